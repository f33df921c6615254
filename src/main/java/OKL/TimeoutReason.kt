package OKL

/**
 * Why a stage timed out: no first frame within the start timeout, or stalls longer than the
 * stage's budget.
 */
enum class TimeoutReason {
    FIRST_FRAME_TIMEOUT,
    TOTAL_TIMEOUT_EXCEEDED,
}
