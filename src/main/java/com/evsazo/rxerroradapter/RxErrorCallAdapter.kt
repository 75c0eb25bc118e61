/*
 * Wraps another Retrofit call adapter so that errors from the Completable, Single, Observable or
 * Flowable it returns are replaced before reaching subscribers. The wrapped adapter builds the
 * stream first, then an error-resume step asks the provider for a mapping function for each
 * throwable and re-emits the result.
 */
package com.evsazo.rxerroradapter

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

internal class RxErrorCallAdapter(
    private val wrapped: CallAdapter<in Any, out Any>,
    private val errorAdapterProvider: ErrorAdapterProvider
) : CallAdapter<Any, Any> {

    /**
     * Delegated unchanged, so body conversion stays with the wrapped adapter.
     */
    override fun responseType(): Type = wrapped.responseType()

    override fun adapt(call: Call<Any>): Any {
        // Any other return type throws here when adapt is called, before any subscription happens.
        return when (val adaptedCall = wrapped.adapt(call)) {
            is Completable -> adaptedCall.onErrorResumeNext { Completable.error(adapt(it)) }
            is Single<*> -> adaptedCall.onErrorResumeNext { Single.error(adapt(it)) }
            is Observable<*> -> adaptedCall.onErrorResumeNext { it: Throwable -> Observable.error(adapt(it)) }
            is Flowable<*> -> adaptedCall.onErrorResumeNext { it: Throwable -> Flowable.error(adapt(it)) }
            else -> throw RuntimeException("Type ${adaptedCall.javaClass.simpleName} is not supported")
        }
    }

    // Falls back to the original throwable when no adapter is registered or it yields null.
    private fun adapt(throwable: Throwable): Throwable {
        return errorAdapterProvider.provide(throwable)
            ?.invoke(throwable)
            ?: throwable
    }
}
