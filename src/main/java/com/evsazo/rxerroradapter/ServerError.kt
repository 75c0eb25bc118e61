/*
 * Error value pairing an HTTP status code with a message, without capturing a stack trace.
 */
package com.evsazo.rxerroradapter

import com.evsazo.rxerroradapter.utils.EmptyStackThrowable

data class ServerError(val httpCode: Int, override val message: String) :
    EmptyStackThrowable(), HttpError
