package com.evrenix.sdkdemo.dialog

/**
 * Told which button of a PromptDialog sheet was tapped.
 */
interface PromptButtonListener {
    /**
     * Gets the tapped button, so one listener can tell several apart.
     */
    fun onClick(button: PromptButton?)
}
