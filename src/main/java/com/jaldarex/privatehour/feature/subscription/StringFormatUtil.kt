/*
 * Joins prefix and value; for example concat(5, "¥") gives "¥5", and a null value adds the text
 * null.
 */
package com.jaldarex.privatehour.feature.subscription

object StringFormatUtil {
    /** prefix followed by the value's text. */
    @JvmStatic
    fun concat(value: Any?, prefix: String): String = prefix + value
}
