package OKL

import com.dranenor.speedtest.sdk.result.video.VideoResult

/**
 * The report of a video test, as it is sent with the test's result.
 */
typealias VideoReport = VideoResult
