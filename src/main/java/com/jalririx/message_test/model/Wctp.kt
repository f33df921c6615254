/*
 * Holds a WCTP endpoint URL and credentials, with defaults when configuration omits them.
 */
package com.jalririx.message_test.model

class Wctp(val url: String = "http://wctp.messaging.example/servlet/wctp",
           val user: String = "probe-user",
           val password: String = "PASSWORD_PLACEHOLDER")
