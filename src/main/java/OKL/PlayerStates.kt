package OKL

object PlayerStates {

    /** Whether the player is loading or playing. */
    fun isActive(state: PlayerState): Boolean = state == Loading || state == Playing

    /** Check whether playback has been suspended or the player reset to initial state. */
    fun isStopped(state: PlayerState): Boolean = state == Stopped || state == Idle
}
