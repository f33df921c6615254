package OKL

/**
 * No player could be made for a stage: no view was attached to play in.
 */
class PlayerCreationError(message: String) : ValidationError(message) {
    /**
     * Shows the class name and the message, for logs.
     */
    override fun toString(): String = "PlayerCreationError(message=${getMessage()})"
}
