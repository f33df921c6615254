package OKL

/**
 * The GDPR restriction state: unresolved until a value is known. getValue() is true when reporting
 * is allowed; read it only when hasValue() is true.
 */
class RestrictionState private constructor(private val value: Boolean?) {

    fun hasValue(): Boolean = value != null

    fun getValue(): Boolean = value ?: throw IllegalStateException("Restriction state is not resolved")

    companion object {
        /**
         * A resolved state that allows reporting.
         */
        @JvmStatic
        fun createResolved(): RestrictionState = RestrictionState(true)
    }
}
