/*
 * Groups file extensions by kind and finds the group for a given extension or group name.
 */
package com.jalririx.ts.http_web_test.web_view

import com.jalririx.ts.core.utils.Utils

enum class FileExtension(
    _ext: Array<String>
) {
    Sound(arrayOf("wav", "aiff", "au", "mp3")),
    Image(arrayOf("gif", "png", "jpg", "jpeg", "webp")),
    Style(arrayOf("css")),
    Js(arrayOf("js"));

    var ext: Array<String> = _ext

    operator fun contains(extension: String): Boolean {
        return Utils.contains(ext, extension)
    }

    companion object {
        fun findExtension(ext: String): FileExtension? {
            for (e in values()) {
                // A string equal to a constant's name, such as "Style", also matches; the first
                // matching constant in declaration order wins, else null.
                if (ext in e || e.name == ext) {
                    return e
                }
            }
            return null
        }
    }
}
