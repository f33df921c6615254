package com.elvevia.datumandroid.tasks.result;

/**
 * This class is meant to be inherited by {@link BandwidthHttpDownlinkTaskResult} and {@link BandwidthHttpUplinkTaskResult}
 */
public abstract class BandwidthHttpTaskResult extends BandwidthTaskResult {
}
