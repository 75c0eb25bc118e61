package com.evsazo.rxerroradapter

import com.evsazo.rxerroradapter.utils.EmptyStackThrowable

/**
 * No stack trace is captured; equality rests on the wrapped exception's equals.
 */
data class UnexpectedError(val exception: HttpResponseError) :
    EmptyStackThrowable(), HttpError
