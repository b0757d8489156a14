/*
 * Every constructor makes the window background transparent and then sets the window's alpha and
 * gravity, so the content view alone decides what shows. Only the three-argument form lets a
 * caller choose alpha and gravity; the others use fully opaque and centred. The two size methods
 * widen the window after construction.
 */
package com.evrenix.sdkdemo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * The base of the app's dialogs: a dialog on a transparent window, whose size and place the
 * subclasses set.
 */
public class RxDialog extends Dialog {
    public RxDialog(Context context) {
        super(context);
        initWindow(1f, Gravity.CENTER);
    }

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        initWindow(1f, Gravity.CENTER);
    }

    public RxDialog(Context context, float alpha, int gravity) {
        super(context);
        initWindow(alpha, gravity);
    }

    public RxDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initWindow(1f, Gravity.CENTER);
    }

    private void initWindow(float alpha, int gravity) {
        Window window = getWindow();
        // Without a window there is nothing to style, so the dialog keeps the platform defaults.
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Window alpha runs from 0 for invisible to 1 for opaque and applies to the whole window,
        // content included.
        params.alpha = alpha;
        params.gravity = gravity;
        window.setAttributes(params);
    }

    /** The dialog fills the screen. */
    public void setFullScreen() {
        Window window = getWindow();
        if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** The dialog is as wide as the screen. */
    public void setFullScreenWidth() {
        Window window = getWindow();
        if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
