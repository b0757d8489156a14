package com.evrenix.sdkdemo.dialog

import android.graphics.Color

/**
 * One button of a PromptDialog sheet: its text, text colour and listener.
 */
class PromptButton(var text: String, var listener: PromptButtonListener?) {
    /**
     * Read when the sheet is built, so change it before showAlertSheet.
     */
    var textColor = Color.BLACK
}
