package com.jalririx.message_test.model.message;

import com.jalririx.message_test.model.Wctp;

/**
 * A message case sent through a WCTP gateway.
 */
public class WctpMessageTest extends MessageTest {
    /**
     * The gateway is fixed at construction; the rest of the case is set through MessageTest's
     * setters.
     */
    private final Wctp wctp;

    public WctpMessageTest(String uuid, Wctp wctp) {
        super(uuid);
        this.wctp = wctp;
    }

    public Wctp getWctp() {
        return wctp;
    }
}
