/*
 * Upload variant of UdpTaskConfig; all fields and parsing are inherited.
 */
package com.elvevia.datumandroid.tasks.config;

public class UdpUploadTaskConfig extends UdpTaskConfig {
}
