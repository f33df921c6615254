package com.jalririx.message_test.model.message;

import com.jalririx.message_test.model.Snpp;

/**
 * A message case sent through an SNPP gateway.
 */
public class SnppMessageTest extends MessageTest {
    /**
     * The gateway is fixed at construction; the rest of the case is set through MessageTest's
     * setters.
     */
    private final Snpp snpp;

    public SnppMessageTest(String uuid, Snpp snpp) {
        super(uuid);
        this.snpp = snpp;
    }

    public Snpp getSnpp() {
        return snpp;
    }
}
