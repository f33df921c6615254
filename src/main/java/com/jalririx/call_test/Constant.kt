/*
 * Shared retry counts, delays, intervals and poll limits, plus key strings for playback, recording
 * and RTT timestamps, and a fixed ten-digit number pattern.
 */
package com.jalririx.call_test

const val DEFAULT_RETRY: Short = 5
const val DEFAULT_DELAY: Short = 1000
const val DEFAULT_INTERVAL = 10000L
/**
 * Short.MAX_VALUE, so polling allows up to 32767 retries.
 */
const val POLL_RETRY: Short = Short.MAX_VALUE
const val POLL_INTERVAL: Short = 1000
const val PLAYBACK_START_TIME_TS = "PlaybackStartTime"
const val PLAYBACK_STOP_TIME_TS = "PlaybackStopTime"
const val RECORD_STOP_TIME_TS = "RecordStopTime"
const val NUMBER_EMPTY_PATTERN = "1111111111"
const val RTT_MSG_SENT = "RttMsgSent"
const val RTT_MSG_RCVD = "RttMsgRcvd"
const val POST_DELAY = 2000L
const val MIN_POST_DELAY = 300L
