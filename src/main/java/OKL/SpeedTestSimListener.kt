package OKL

/**
 * Tells whether the device was seen on two SIM operators, and the operator other than the current
 * one. SimListener implements it; the report builder writes the answers into each report.
 */
interface SpeedTestSimListener {
    /**
     * Answered by SimListener from the operators it recorded.
     */
    fun isDualSimDetected(): Boolean

    /** The other SIM's operator, or null when no second one was seen or current matches neither. */
    fun getAlternateOperator(current: SimOperator): SimOperator?
}
