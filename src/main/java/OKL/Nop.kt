package OKL

import io.reactivex.disposables.Disposable

/**
 * Marks a disposable that is deliberately not kept; reason says why.
 */
@Suppress("UNUSED_PARAMETER")
fun Disposable.nop(reason: String) {
}
