/*
 * Builds a dialog in code and shows it at the bottom of the screen: a vertical column with a
 * centred title, then one tappable row per PromptButton, each row handing its own button to that
 * button's listener. The Builder holds look settings, and showAlertSheet reads only its touchAble
 * flag, which decides whether a tap outside closes the sheet.
 */
package com.evrenix.sdkdemo.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A sheet of buttons under a title, at the bottom of the screen; a tap tells the button's listener.
 */
class PromptDialog(val activity: Activity?) {
    /**
     * Settings shared by every sheet this instance shows; changing them affects the next
     * showAlertSheet call, not a sheet already on screen.
     */
    val defaultBuilder = Builder()
    /**
     * Each showAlertSheet call replaces this with the new sheet, so dismiss closes only the latest
     * one.
     */
    var dialog: Dialog? = null

    /** The look of the sheet. */
    class Builder {
        var touchAble = true
        var round = 0f
        var loadingDuration = 0L

        fun touchAble(touchAble: Boolean): Builder {
            this.touchAble = touchAble
            return this
        }

        fun round(round: Float): Builder {
            this.round = round
            return this
        }

        fun loadingDuration(duration: Long): Builder {
            loadingDuration = duration
            return this
        }
    }

    fun showAlertSheet(title: String, cancelable: Boolean, vararg buttons: PromptButton) {
        // With no activity the call does nothing, and dialog keeps its previous value.
        val context = activity ?: return
        val sheet = LinearLayout(context)
        sheet.orientation = LinearLayout.VERTICAL
        val titleView = TextView(context)
        titleView.text = title
        titleView.gravity = Gravity.CENTER
        sheet.addView(titleView)
        for (button in buttons) {
            val view = TextView(context)
            view.text = button.text
            view.setTextColor(button.textColor)
            view.gravity = Gravity.CENTER
            view.setPadding(0, 24, 0, 24)
            view.setOnClickListener { button.listener?.onClick(button) }
            sheet.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog = Dialog(context).apply {
            setContentView(sheet)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(defaultBuilder.touchAble)
            window?.setGravity(Gravity.BOTTOM)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
