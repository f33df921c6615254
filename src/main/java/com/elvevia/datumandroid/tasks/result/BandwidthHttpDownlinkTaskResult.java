/*
 * Adds no members; an HTTP downlink result that inherits all its behaviour.
 */
package com.elvevia.datumandroid.tasks.result;

public class BandwidthHttpDownlinkTaskResult extends BandwidthHttpTaskResult {
}
