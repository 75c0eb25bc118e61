package com.evsazo.rxerroradapter

/**
 * Null where no adapter is registered; the adapter may yield null too.
 */
fun interface ErrorAdapterProvider {
    fun provide(throwable: Throwable): ((Throwable) -> Throwable?)?
}
