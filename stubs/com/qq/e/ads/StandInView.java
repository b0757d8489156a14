// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: the plain view that stands for an ad's creative.
package com.qq.e.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class StandInView {
    public static TextView of(Context context, String posId) {
        TextView view = new TextView(context);
        view.setText("AD " + posId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x15, 0x65, 0xc0));
        view.setMinimumHeight(120);
        return view;
    }
}
