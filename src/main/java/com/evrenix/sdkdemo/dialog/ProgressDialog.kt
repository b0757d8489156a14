/*
 * Shows a dialog holding a single progress bar inflated from dialog_progress, sized through the
 * base class's setFullScreenWidth. Each constructor forwards to the base dialog and then runs
 * initView. After that, callers move the bar with setProNumber.
 */
package com.evrenix.sdkdemo.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.ProgressBar

import com.evrenix.szllx.R

class ProgressDialog : RxDialog {

    var progress: ProgressBar? = null

    constructor(context: Activity) : super(context) {
        initView(context)
    }

    constructor(context: Context) : super(context){
        initView(context)
    }

    constructor(context: Context, alpha: Float, gravity: Int) : super(context, alpha, gravity){
        initView(context)
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener
    ) : super(context, cancelable, cancelListener) {
        initView(context)
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView(context)
    }

    /**
     * Passes the value through unchanged, so 40 sets the bar's progress to 40. The safe call
     * silently drops the update if the progress view was not found.
     */
    fun setProNumber(nu:Int){
        progress?.progress = nu
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)
        progress = view.findViewById(R.id.progress)
        setFullScreenWidth()
        setContentView(view)
    }
}
