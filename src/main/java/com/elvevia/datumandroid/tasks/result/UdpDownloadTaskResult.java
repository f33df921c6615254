/*
 * Marks the shared UDP result as download with task code 15.
 */
package com.elvevia.datumandroid.tasks.result;

public class UdpDownloadTaskResult extends UdpTaskResult {

    public UdpDownloadTaskResult()
    {
        super.setTaskCode(15);
    }
}
