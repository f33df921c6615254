package com.jalririx.message_test.model

import com.jalririx.message_test.enums.MailingServiceType

/**
 * A mail server (IMAP or SMTP) of the e-mail tests: host, port (-1 when not given) and its
 * connection type.
 */
class MailingService(val server: String, val port: Int, val type: MailingServiceType?)
