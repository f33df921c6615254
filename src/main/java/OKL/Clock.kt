package OKL

/**
 * Wall-clock time source. getInstance() and system() hand out the same shared instance, which
 * reads System.currentTimeMillis().
 */
open class Clock {

    /**
     * Open so a subclass can supply another time.
     */
    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    companion object {
        // The one shared instance both factories hand out.
        private val SYSTEM = Clock()

        @JvmStatic
        fun getInstance(): Clock = SYSTEM

        @JvmStatic
        fun system(): Clock = SYSTEM
    }
}
