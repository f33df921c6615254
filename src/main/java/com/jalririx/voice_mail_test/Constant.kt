/*
 * String constants for the voice mail test: several key names and one Android application package
 * name.
 */
package com.jalririx.voice_mail_test

const val NTFY_DURATION: String = "NtfyDuration"
const val VNOTE_PACK_NAME: String = "com.coremobility.app.vnotes"
const val DELETE_ATTEMPT: String = "DeleteAttempt"
const val DELETE_SUCCESS: String = "DeleteSuccess"
const val LOCAL_MDN: String = "LocalMdn"
const val REMOTE_MDN: String = "RemoteMdn"
