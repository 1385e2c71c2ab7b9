/*
 * RxJava Observer that hands each item to a callback; errors and completion trigger nothing, so
 * the callback never hears of a failure.
 */
package com.welrario.ob.http

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class ObServerExt<T>(val onNNext: (data: T) -> Unit) :
    Observer<T> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
        onNNext.invoke(t)

    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
