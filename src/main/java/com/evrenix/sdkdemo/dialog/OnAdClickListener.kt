package com.evrenix.sdkdemo.dialog

/**
 * Told when the button of an AdvertDialog is tapped.
 */
interface OnAdClickListener {
    /**
     * Has no arguments, since the dialog has a single button.
     */
    fun onAdClick()
}
