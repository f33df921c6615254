package OKL

/**
 * Owns the player resources of the test.
 */
interface ResourceManager {
    fun stop()

    /**
     * Frees the player resources the test holds.
     */
    fun release()
}
