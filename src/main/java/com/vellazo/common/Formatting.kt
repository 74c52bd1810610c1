/*
 * Turns the backend's ISO-8601 instants and amounts into the text the screens show.
 */
package com.vellazo.common

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Null when the text is not an ISO-8601 instant such as 2026-12-24T18:00:00Z. */
fun String.parseDate(): Instant? = runCatching { Instant.parse(this) }.getOrNull()

/** Month and day in this device's time zone, like "Dec 24". */
fun Instant.toMonthDay(): String =
    DateTimeFormatter.ofPattern("MMM d", Locale.US).format(atZone(ZoneId.systemDefault()))

/** 25.0 gives "25", 12.5 gives "12.50". */
fun Double.wholeNumberOrRoundTwoDecimalString(): String =
    if (this % 1.0 == 0.0) toLong().toString() else String.format(Locale.US, "%.2f", this)
