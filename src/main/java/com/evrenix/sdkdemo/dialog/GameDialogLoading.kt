/*
 * Shows a full-screen loading dialog that cannot be cancelled and has no title. Its navigation bar
 * is hidden, and its content is inflated from dialog_game_loading. Every constructor forwards to
 * the base dialog and then runs initView. initView configures the window first, then inflates the
 * content, looks up the image, progress bar and frame views, and finally sets the content view.
 */
package com.evrenix.sdkdemo.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import com.evrenix.szllx.R

class GameDialogLoading : RxDialog {

    private var image: ImageView? = null
    var progressBar: ProgressBar? = null
    var view: FrameLayout? = null
    var mDialogContentView: View? = null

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

    private fun initView(context: Context) {

        // requestFeature has to be called before setContentView, which is why window setup comes
        // first and setContentView comes last in initView.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        val decorView = window!!.decorView
        // Immersive full screen with hidden navigation bar
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_game_loading, null)
        image = mDialogContentView!!.findViewById(com.meishu.sdk.R.id.image)
        progressBar = mDialogContentView!!.findViewById(R.id.progressBar)
        view = mDialogContentView!!.findViewById(R.id.view)

        // With both cancel paths turned off, only a call to dismiss closes the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setFullScreen()

        setContentView(mDialogContentView)
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the base dismiss. Because initView runs only from the constructors,
        // progressBar stays null for the rest of this instance's life.
        progressBar = null
    }
    fun setSrc(url: String){
    }
}
