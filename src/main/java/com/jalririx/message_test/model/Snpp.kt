/*
 * Holds SNPP server connection settings, with defaults used when configuration omits them.
 */
package com.jalririx.message_test.model

class Snpp(val server: String = "snpp.messaging.example",
           val port: Int = 444,
           val user: String = "probe-user",
           val password: String = "PASSWORD_PLACEHOLDER")
