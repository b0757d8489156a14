/*
 * Defines four request callbacks: onStart receiving a Disposable, onNext, onAction, onError.
 */
package com.evrenix.sdkdemo.interfaces

import io.reactivex.disposables.Disposable

interface HttpData<V>{
    fun onStart(disposable: Disposable)

    @Throws(Exception::class)
    fun onNext(t: V)

    fun onAction()

    fun onError(t: Throwable)
}
