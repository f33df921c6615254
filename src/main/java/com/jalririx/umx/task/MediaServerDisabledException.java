package com.jalririx.umx.task;

import java.io.IOException;

/**
 * Indicates that Media Server is in a state of being DISABLED and caller should act accordingly
 */
public class MediaServerDisabledException extends IOException {
    public MediaServerDisabledException(String msg) {
        super(msg);
    }
}
