package OKL

/**
 * The outcome of a step that gives a value ([ValueOutcome]) or an error ([ErrorOutcome]).
 */
sealed class Outcome<out V, out E>

/**
 * Nothing as the error type lets a ValueOutcome stand for any Outcome<V, E>.
 */
class ValueOutcome<out V>(val value: V) : Outcome<V, Nothing>() {
    override fun toString(): String = "ValueOutcome(value=$value)"
}

class ErrorOutcome<out E>(val value: E) : Outcome<Nothing, E>() {
    override fun toString(): String = "ErrorOutcome(value=$value)"
}
