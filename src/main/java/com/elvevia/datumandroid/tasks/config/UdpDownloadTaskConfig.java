/*
 * Download variant of UdpTaskConfig, adding nothing to its fields or parsing.
 */
package com.elvevia.datumandroid.tasks.config;

public class UdpDownloadTaskConfig extends UdpTaskConfig {
}
