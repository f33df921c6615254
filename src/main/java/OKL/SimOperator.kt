package OKL

/**
 * The operator a SIM is registered with, as a ServiceState names it: the long and short
 * alphanumeric names and the numeric MCC+MNC code. SimListener records the operators it sees and
 * answers SpeedTestSimListener.getAlternateOperator with the other one.
 */
class SimOperator(val longName: String?, val shortName: String?, val numeric: String?) {
    /**
     * The same operator: the numeric codes are equal (the names a network and a SIM give may
     * differ). Null never matches.
     */
    fun matches(other: SimOperator?): Boolean = other != null && numeric == other.numeric

    /** A copy with the same three values. */
    fun duplicate(): SimOperator = SimOperator(longName, shortName, numeric)
}
