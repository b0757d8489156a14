/*
 * Shows an app-update prompt from the dialog_updateapk layout. On confirmation it starts an APK
 * download through UpdatedApk, using the stored url, file, name, listener and update data.
 * Constructors run initView, which sets the window content, finds the views and wires three click
 * handlers. setContext must then fill in url, text and mode before a download can start. Mode 1
 * shows only the single button and blocks cancelling; mode 2 shows the type_a row and allows it.
 */
package com.evrenix.sdkdemo.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.evrenix.sdkdemo.enty.http.base.AppUpdate
import com.evrenix.sdkdemo.interfaces.OnDownloadListener
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.UpdatedApk
import com.evrenix.szllx.R

class UpdateApkDialog : RxDialog {

    var no_updated: TextView? = null
    var type_a: LinearLayout? = null
    /**
     * Filled from data.url in setContext; a download starts only when AllUtlis.isNullString
     * returns false for it.
     */
    var url: String = ""

    var contentText: TextView? = null
    var updated: TextView? = null
    var button: TextView? = null

    var call: OnDownloadListener? = null
    var data: AppUpdate.Data? = null

    constructor(context: Activity): super(context) {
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
    ) : super(context, cancelable, cancelListener){
        initView(context)
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Content is set on the window directly, so every view below is found through window, and
        // this call has to come before those lookups.
        window!!.setContentView(R.layout.dialog_updateapk)

        no_updated = window!!.findViewById(R.id.no_updated)
        type_a = window!!.findViewById(R.id.type_a)

        contentText = window!!.findViewById(R.id.contentText)
        updated = window!!.findViewById(R.id.updated)
        button = window!!.findViewById(R.id.button)

        // Closes the prompt without downloading or calling the listener.
        no_updated!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }

        })

        updated!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!AllUtlis.isNullString(url)) {
                    UpdatedApk.get().download(
                        url,
                        AllUtlis.apkFile,
                        AllUtlis.apkName,
                        call,
                        data
                    )
                }
                dismiss()
            }
        })

        // Same handling as updated: download if url is set, then dismiss either way.
        button!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!AllUtlis.isNullString(url)) {
                    UpdatedApk.get().download(
                        url,
                        AllUtlis.apkFile,
                        AllUtlis.apkName,
                        call,
                        data
                    )
                }
                dismiss()
            }
        })
    }

    fun setContext(data: AppUpdate.Data){
        this.data = data
        url = data.url
        contentText!!.text = data.des

        // Any mstup value other than 1 or 2 leaves visibility and cancelability unchanged.
        if (data.mstup ==1){
            button!!.visibility = View.VISIBLE
            type_a!!.visibility = View.GONE
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        if (data.mstup ==2){
            type_a!!.visibility = View.VISIBLE
            button!!.visibility = View.GONE
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }
}
