package com.dranenor.speedtest.sdk.video

/**
 * The state of a running video test.
 */
class VideoTestState
