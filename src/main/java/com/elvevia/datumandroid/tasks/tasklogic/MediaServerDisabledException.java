/*
 * Checked exception signalling that a media server is disabled; carries only a message.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import java.io.IOException;

public class MediaServerDisabledException extends IOException {
    public MediaServerDisabledException(String message) {
        super(message);
    }
}
