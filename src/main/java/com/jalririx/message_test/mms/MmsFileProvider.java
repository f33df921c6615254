package com.jalririx.message_test.mms;

import androidx.core.content.FileProvider;

/**
 * Shares the MMS PDU files with the platform's MMS service, under the authority
 * "<package>.messageperf.MmsFileProvider" that MsgMgr builds the file URIs with.
 */
public class MmsFileProvider extends FileProvider {
}
