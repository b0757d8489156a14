package com.evrenix.sdkdemo.enty

/**
 * The common part of every server reply: code 0 for success, msg for the message.
 */
open class IResponse {
    /**
     * A fresh instance reads as success, since code starts at 0.
     */
    var code = 0
    var msg = ""
}
