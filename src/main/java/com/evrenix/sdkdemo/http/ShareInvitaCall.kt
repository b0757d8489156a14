/*
 * Forwards share-invitation responses and errors unchanged to the optional wrapped callback,
 * adding no handling of its own; with a null callback both are dropped.
 */
package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.ShareInvita
import com.evrenix.sdkdemo.interfaces.RequestCall

class ShareInvitaCall internal constructor(private val call: RequestCall<ShareInvita.Response>?) : RequestCall<ShareInvita.Response>() {
    override fun onNext(v: ShareInvita.Response) {
        if (call != null) {
            call.onNext(v)
        }
    }

    override fun onError(t: Throwable) {
        if (call != null) {
            call.onError(t)
        }
    }
}
