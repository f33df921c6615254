/*
 * Screen orientations, each paired with its lowercase text form.
 */
package com.jalririx.ts.http_web_test

enum class DisplayMode(val string: String) {
    Portrait("portrait"),
    Landscape("landscape")
}
