package com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils;

/**
 * @deprecated
 */
@Deprecated
public class NtpUtils {

	private static com.jalririx.umx.utils.NtpUtils mInstance = null;

	/**
	 * Lazily creates one shared instance on first call; the null check is not synchronized, so
	 * concurrent first calls can each construct one.
	 */
	public static com.jalririx.umx.utils.NtpUtils getInstance() {
		if (mInstance == null) {
			mInstance = new com.jalririx.umx.utils.NtpUtils();
		}
		return mInstance;
	}
}
