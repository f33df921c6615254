package OKL

/**
 * The outcome of a step that gives a value or an error. In this package the value travels as
 * [FailureOutcome] and the error as [SuccessOutcome], the way the callers read them.
 */
sealed class Outcome<out V, out E>

class FailureOutcome<out V>(val value: V) : Outcome<V, Nothing>() {
    override fun toString(): String = "FailureOutcome(value=$value)"
}

class SuccessOutcome<out E>(val value: E) : Outcome<Nothing, E>() {
    override fun toString(): String = "SuccessOutcome(value=$value)"
}
