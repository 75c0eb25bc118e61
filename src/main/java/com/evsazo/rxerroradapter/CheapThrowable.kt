package com.evsazo.rxerroradapter

/**
 * Base class for optimized Throwables. Suppression is disabled and the
 * stack trace is not writable.
 */
abstract class CheapThrowable : Throwable(null, null, false, false)
