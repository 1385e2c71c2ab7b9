/*
 * RxJava Observer that passes each item to one callback and, on error, calls that same callback
 * with null; subscription and completion are ignored.
 */
package com.welrario.ob.http

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class MyObServer<T>(val onNext: (data: T?) -> Unit) :
    Observer<T?> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T?) {
        onNext.invoke(t)
    }

    override fun onError(e: Throwable) {
        onNext.invoke(null)
    }

    override fun onComplete() {
    }
}
