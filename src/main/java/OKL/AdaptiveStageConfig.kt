package OKL

/**
 * The adaptive stage: the player picks the rendition.
 */
object AdaptiveStageConfig : StageState() {
    /**
     * An object has no generated toString; this keeps log output readable.
     */
    override fun toString(): String = "AdaptiveStageConfig"
}
