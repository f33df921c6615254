package OKL

/**
 * Severity of a message written through [Logger]; FATAL goes to the error log.
 */
enum class LogLevel {
    /**
     * Declared from least to most severe, so the ordinal grows with severity.
     */
    DEBUG,
    INFO,
    WARN,
    FATAL
}
