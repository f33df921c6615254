package OKL

/**
 * A change of the app's permissions: the names of the permissions whose grant changed.
 */
data class PlaybackEvent(val changedPermissions: Set<String>)
