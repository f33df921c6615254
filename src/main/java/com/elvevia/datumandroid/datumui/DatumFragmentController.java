/*
 * Lets fragments ask their host to switch tabs or fragments, report testing, and reset state.
 */
package com.elvevia.datumandroid.datumui;

public interface DatumFragmentController {
	public void setActiveTab(int position);
	public void setActiveFragment(int newTab, int oldTab);
	public void onTestingStartEnd(boolean starting);
	public void resetApplication();
	public void resetActivation(boolean wasValidationAttempt);
}
