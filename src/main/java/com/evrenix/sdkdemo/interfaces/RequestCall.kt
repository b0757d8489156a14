/*
 * Gives all four HttpData callbacks empty bodies, so a subclass overrides only those it needs.
 */
package com.evrenix.sdkdemo.interfaces

import io.reactivex.disposables.Disposable

abstract class RequestCall<V> : HttpData<V> {
    override fun onStart(disposable: Disposable) {

    }

    @Throws(Exception::class)
    override fun onNext(t: V) {
    }

    override fun onAction() {
    }

    override fun onError(t: Throwable) {
    }
}
