// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: loads self-rendered ads.
package com.qq.e.ads.nativ;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        List<NativeUnifiedADData> ads = new ArrayList<>();
        // This stub never reports onNoAD, unlike the GDT SDK.
        for (int i = 0; i < Math.max(1, count); i++) ads.add(new NativeUnifiedADData(posId));
        listener.onADLoaded(ads);
    }
}
