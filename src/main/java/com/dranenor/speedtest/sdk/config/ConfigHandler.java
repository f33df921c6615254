package com.dranenor.speedtest.sdk.config;

import com.dranenor.speedtest.sdk.model.ServerSelection;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Callbacks of ValidatedConfig.validate: the config fetch, then server selection. A fetch failure
 * arrives as the JSON of an DranenorError.
 */
public interface ConfigHandler {
    void onConfigFetchStarted();

    void onConfigFetchFinished(ValidatedConfig config);

    /**
     * The failure arrives as the JSON bytes of an error object, not as a parsed error.
     */
    void onConfigFetchFailedBinary(ByteBuffer error);

    void onServerSelectionStarted();

    void onSelectionFinished(ArrayList<ServerSelection> result);

    /**
     * Failure also carries a selection list, in the same form as success.
     */
    void onSelectionFailed(ArrayList<ServerSelection> result);
}
