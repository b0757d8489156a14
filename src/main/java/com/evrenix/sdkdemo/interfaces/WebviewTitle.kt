/*
 * Passes a possibly null page title to implementers via onTitle.
 */
package com.evrenix.sdkdemo.interfaces

interface WebviewTitle {
    /**
     * 标题回调
     */
    fun onTitle(name: String?)
}
