package OKL

/**
 * An event that the player hands to its stage.
 */
abstract class PlayerEvent
