/*
 * Result for a download task, adding nothing to the media server result.
 */
package com.elvevia.datumandroid.tasks.result;

public class HttpDownloadTaskResult extends MediaServerBasedTaskResult
{
}
