/*
 * The result of a call to the backend: Success hands back its value when invoked, Fail carries the
 * error.
 */
package com.vellazo.common

sealed class Outcome<out T>

class Success<out T>(private val value: T) : Outcome<T>() {
    operator fun invoke(): T = value
}

class Fail(val error: Throwable) : Outcome<Nothing>()
