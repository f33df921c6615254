/*
 * Marks the shared UDP result as upload with task code 16.
 */
package com.elvevia.datumandroid.tasks.result;

public class UdpUploadTaskResult extends UdpTaskResult {

    public UdpUploadTaskResult()
    {
        super.setTaskCode(16);
    }
}
