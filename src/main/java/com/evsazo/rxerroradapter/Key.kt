/*
 * Declares a contract for types that produce a string key.
 */
package com.evsazo.rxerroradapter

interface Key {
    fun generateKey(): String
}
