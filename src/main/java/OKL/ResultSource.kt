/*
 * Declares an asynchronous load that yields one LocationState or an error.
 */
package OKL

import io.reactivex.Single

interface ResultSource {
    fun load(): Single<LocationState>
}
