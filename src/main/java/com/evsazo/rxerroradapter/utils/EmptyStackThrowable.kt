package com.evsazo.rxerroradapter.utils

// Suppression and stack trace capture are disabled.
abstract class EmptyStackThrowable: Throwable(null, null, false, false)
