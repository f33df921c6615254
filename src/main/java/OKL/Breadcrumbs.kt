package OKL

/**
 * Leaves a recovered fault as a breadcrumb in the developer metrics (the log) instead of throwing
 * it, so the caller goes on with a fallback value.
 */
fun recordBreadcrumb(throwable: Throwable) {
    // Logged, not thrown; the caller carries on.
    DevMetrics.logException(throwable)
}
