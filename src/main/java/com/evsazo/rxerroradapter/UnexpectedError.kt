/*
 * Error wrapping a Retrofit HttpException, without capturing a stack trace of its own.
 */
package com.evsazo.rxerroradapter

import com.evsazo.rxerroradapter.utils.EmptyStackThrowable
import retrofit2.HttpException

data class UnexpectedError(val exception: HttpException) :
    EmptyStackThrowable(), HttpError
