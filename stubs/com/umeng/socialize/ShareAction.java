// Stand-in for the Umeng share part (com.umeng.socialize), which no registry serves: a share: it is logged and reported started, then done, to its listener.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private UMShareListener listener;
    private String text = "";
    private Object media;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }
    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }
    public ShareAction withText(String text) { this.text = text; return this; }
    public ShareAction withMedia(UMImage image) { this.media = image; return this; }
    public ShareAction withMedia(UMWeb web) { this.media = web; return this; }

    public void share() {
        Log.i("ShareAction", platform + " " + text + " " + media);
        if (listener == null) return;
        // Unlike Umeng, reports start and then success at once, without sending anything, and
        // never reports an error or a cancel.
        listener.onStart(platform);
        listener.onResult(platform);
    }
}
