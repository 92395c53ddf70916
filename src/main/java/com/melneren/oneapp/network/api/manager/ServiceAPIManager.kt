/*
 * Gives subclasses one RxJava pipeline for API calls. Emissions are delayed, and failures
 * resubscribe up to retryAttempts times, so 2 allows three tries. Work runs on the io scheduler
 * and results reach the callback on the Android main thread.
 */
package com.melneren.oneapp.network.api.manager

import app.network.ResultObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

open class ServiceAPIManager {
    protected open val defaultRetryAttempts: Long = 0

    constructor()

    @JvmOverloads
    protected fun <T> executeSubscriber(
        observable: Observable<T>,
        callback: ResultObserver<T>,
        retryAttempts: Long = defaultRetryAttempts,
        delay: Long = 0
    ) {
        observable.delay(delay, TimeUnit.MILLISECONDS)
            .retry(retryAttempts)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }
}
