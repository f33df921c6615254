package com.jalririx.ts.http_web_test.lookup

import org.xbill.DNS.Lookup

/**
 * Holds a DNS lookup together with its record type.
 */
class LookupHolder(val lookup: Lookup?, val type: Int)
