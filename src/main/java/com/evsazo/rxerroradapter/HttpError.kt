package com.evsazo.rxerroradapter

/**
 * Marks the library's error types.
 */
interface HttpError
