/*
 * Key whose generated key is exactly the wrapped string, returned unchanged.
 */
package com.evsazo.rxerroradapter

data class StringKey(val code: String) : Key {
    override fun generateKey(): String = code
}
