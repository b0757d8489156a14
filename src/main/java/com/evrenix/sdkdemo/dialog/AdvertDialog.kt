/*
 * Shows a dialog built from the advert_dialog layout that back press and outside touches cannot
 * cancel. It closes only through its button, which first notifies the optional click listener and
 * then dismisses. Every constructor forwards to the base dialog and then runs initView.
 */
package com.evrenix.sdkdemo.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.evrenix.szllx.R

class AdvertDialog : RxDialog {

    /**
     * Set by the caller after construction; while it is null, a button click only dismisses.
     */
    var call: OnAdClickListener? = null
    var advert: TextView? = null
    var activity: Activity? = null

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView(context)
    }

    constructor(context: Context) : super(context){
        initView(context)
    }

    constructor(context: Context, alpha: Float, gravity: Int) : super(context, alpha, gravity){
        initView(context)
    }

    constructor(context: Context, activity: Activity) : super(context){
        this.activity = activity
        initView(context)
    }

    private  fun initView(context: Context){

        val view = LayoutInflater.from(context).inflate(R.layout.advert_dialog, null, )
        advert = view.findViewById(R.id.button)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setFullScreen()
        // Must run after advert is assigned above, because setView dereferences it with !!.
        setView()
        setContentView(view)
    }




    private fun setView() {
        advert!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                call?.onAdClick();
                dismiss()
            }
        })
    }

}
