/*
 * Abstract and empty; groups bandwidth results under MediaServerBasedTaskResult without adding
 * behaviour.
 */
package com.elvevia.datumandroid.tasks.result;

public abstract class BandwidthTaskResult extends MediaServerBasedTaskResult {
}
