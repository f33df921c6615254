/*
 * Adds no members; an HTTP uplink result that inherits all its behaviour.
 */
package com.elvevia.datumandroid.tasks.result;

public class BandwidthHttpUplinkTaskResult extends BandwidthHttpTaskResult {
}
