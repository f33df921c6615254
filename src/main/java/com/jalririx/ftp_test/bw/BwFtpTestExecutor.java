package com.jalririx.ftp_test.bw;

import android.content.Context;

import com.jalririx.ts.core.logging.MLog;
import com.jalririx.umx.task.MtaBwTestExecutor;

public abstract class BwFtpTestExecutor extends MtaBwTestExecutor {

	public BwFtpTestExecutor(Context context, int testId) {
		super(context, testId);
	}	



	/**
	 * Wraps up testing by exporting relevant results to the result object.
	 * 
	 * @return the value returned by the superclass wrap-up
	 */
	@Override
	protected boolean wrapUpTesting() {
		MLog.d(LOGTAG, "wrapUpTesting");

		// The superclass wrap-up runs first so scores and byte counts are final before they are
		// exported.
		boolean isNormalEnd = super.wrapUpTesting();		

		//export result
		if (!super.isUmxTest()) {
			BwFtpResult result = (BwFtpResult) test.getTestResult();
			((BwFtpTaskResult)mDataTaskResult).export2(result);
		}

		//free buffer
		clearSharedSendBuffer();		

		return isNormalEnd;
	}



	/**
	 * Logs <text> prefixed with the <signature>
	 * 
	 * @param c the severity for the log message
	 * @param signature the signature prefix
	 * @param text the actual text to be appended
	 */
	protected void logWithSignature(char c, String signature, String text) {
		// Any code other than e, i, w or d logs at verbose level.
		if (c == 'e') {
			MLog.e(LOGTAG, "Thread " + signature + ": " + text);
		} else if (c == 'i') {
			MLog.i(LOGTAG, "Thread " + signature + ": " + text);
		} else if (c == 'w') {
			MLog.w(LOGTAG, "Thread " + signature + ": " + text);
		} else if (c == 'd') {
			MLog.d(LOGTAG, "Thread " + signature + ": " + text);
		} else {
			MLog.v(LOGTAG, "Thread " + signature + ": " + text);
		}
	}	



}
