package com.welrario.mp.dr.http

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ObServerExt<T>(val onNNext: (t: T) -> Unit) : Observer<T> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
        onNNext.invoke(t)
    }

    /**
     * The callback receives null on failure, so callers must treat null as a failed request.
     */
    override fun onError(e: Throwable) {
        // errors are reported to the callback as a null value
        onNNext.invoke(null as T)
        println("-------onError---" + e.message)
    }

    override fun onComplete() {
    }


}
