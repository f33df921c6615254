/*
 * Converts a Celsius number string to Fahrenheit text; e.g. "25" gives "77.00".
 */
package com.jalririx.ts.core.utils

fun String.celsiusToFahrenheit(): String {
    return String.format("%.2f", (this.toFloat() * 9/ 5) + 32)
}
