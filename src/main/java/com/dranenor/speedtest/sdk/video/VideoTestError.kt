package com.dranenor.speedtest.sdk.video

/**
 * Why a video test failed.
 */
class VideoTestError
