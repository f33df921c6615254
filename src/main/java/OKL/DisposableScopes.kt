package OKL

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Named holders of subscriptions that live as long as what the name says (e.g. "Application
 * scoped stream": the process); keeping them here ties each subscription to its scope.
 */
object DisposableScopes {
    private val scopes: MutableMap<String, CompositeDisposable> = mutableMapOf()

    @JvmStatic
    fun scope(name: String): CompositeDisposable = synchronized(scopes) {
        // Locking on the map makes concurrent first requests for one name share a single
        // CompositeDisposable.
        scopes.getOrPut(name) { CompositeDisposable() }
    }
}

/** Adds this subscription to the named scope and returns it. */
fun <T : Disposable> T.disposedBy(scope: String): T {
    // If the scope is already disposed, CompositeDisposable disposes this subscription at once.
    DisposableScopes.scope(scope).add(this)
    return this
}
