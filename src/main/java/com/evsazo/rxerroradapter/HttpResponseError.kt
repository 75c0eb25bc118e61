package com.evsazo.rxerroradapter

/**
 * Retrofit's exception for a non-2xx response.
 */
typealias HttpResponseError = retrofit2.HttpException
