/*
 * Wraps whichever call adapter Retrofit would pick next in an RxErrorCallAdapter, together with
 * the supplied error adapter provider.
 */
package com.evsazo.rxerroradapter

import java.lang.reflect.Type

import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Register ahead of RxJava2CallAdapterFactory.
 */
class RxErrorCallAdapterFactory(private val errorAdapterProvider: ErrorAdapterProvider) : CallAdapter.Factory() {
    /**
     * nextCallAdapter searches only the factories after this one, so the delegate comes from them;
     * the cast is unchecked.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> =
        RxErrorCallAdapter(
            retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<in Any, out Any>,
            errorAdapterProvider
        )
}
