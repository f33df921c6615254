package com.dranenor.speedtest.sdk.video

/**
 * The outcome of a video test suite.
 */
class VideoSuiteResult
