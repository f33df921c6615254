/*
 * Data class holding a video test's shared Config settings plus player and URL; timeout and
 * videoTimeout (default 0) stay mutable.
 */
package com.jalririx.video_test

import com.jalririx.ts.core.test.Config

data class YouTubeConfig (
    override val enableLog: Boolean,
    override val logLevel: Int,
    override var timeout: Long,
    override val delayBefore: Long,
    override val delayAfter: Long,
    val player: String = "",
    val url: String = "",
    var videoTimeout: Int = 0,
) : Config
