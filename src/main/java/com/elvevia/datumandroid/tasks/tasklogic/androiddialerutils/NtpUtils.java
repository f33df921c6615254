package com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils;

/**
 * @deprecated
 */
@Deprecated
public class NtpUtils {

	private static com.jalririx.umx.utils.NtpUtils mInstance = null;

	/**
	 * Hands out the umx NtpUtils instance, so that a sync done through this class is the one the
	 * umx code reads.
	 */
	public static com.jalririx.umx.utils.NtpUtils getInstance() {
		if (mInstance == null) {
			mInstance = com.jalririx.umx.utils.NtpUtils.getInstance();
		}
		return mInstance;
	}
}
