// Stand-in for the Pangle (Bytedance) ad SDK, which no registry serves: a loaded express ad; render() makes its plain view and reports it rendered.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final Context context;
    private final String codeId;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /**
     * Pangle renders the served creative and reports its own size, but this stub makes a plain
     * view with a fixed 600 by 300 size.
     */
    public void render() {
        view = StandInView.of(context, codeId);
        if (listener != null) listener.onRenderSuccess(view, 600, 300);
    }

    public void showInteractionExpressAd(Activity activity) {
        if (listener != null) listener.onAdShow(view, 0);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
