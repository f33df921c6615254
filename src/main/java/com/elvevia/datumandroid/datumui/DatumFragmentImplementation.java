/*
 * Lets a fragment receive the DatumFragmentController it reports to.
 */
package com.elvevia.datumandroid.datumui;

public interface DatumFragmentImplementation {
	public void setFragmentController(DatumFragmentController fragmentController);
}
