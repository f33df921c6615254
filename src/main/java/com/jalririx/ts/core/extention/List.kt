/*
 * Keeps each element whose key differs from the previous element's key, collapsing runs of equal
 * keys to their first element.
 */
package com.jalririx.ts.core.extention

fun <T, K> List<T>.distinctUntilChangedBy(predicate: (T) -> K): List<T> {
    val result = mutableListOf<T>()
    var prevKey: K? = null

    this.forEach {
        val key: K = predicate(it)

        if (key != prevKey) {
            result.add(it)
        }

        prevKey = key
    }

    return result
}
