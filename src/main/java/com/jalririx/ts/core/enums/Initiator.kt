package com.jalririx.ts.core.enums

/**
 * Who started a test: the VTA app itself, the TS config file or the UDS server.
 */
enum class Initiator {
    /**
     * valueOf needs the exact upper-case constant name.
     */
    VTA,
    TS,
    UDS
}
