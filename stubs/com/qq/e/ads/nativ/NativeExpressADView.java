// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: an express ad's view; render() fills it with a plain creative.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.StandInView;

public class NativeExpressADView extends FrameLayout {
    private final String posId;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    public void render() {
        removeAllViews();
        addView(StandInView.of(getContext(), posId));
        listener.onRenderSuccess(this);
        listener.onADExposure(this);
    }
}
