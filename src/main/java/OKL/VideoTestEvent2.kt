package OKL

/**
 * An event of a video test run (progress, stage change, failure) handed to the test handler.
 */
interface VideoTestEvent2
