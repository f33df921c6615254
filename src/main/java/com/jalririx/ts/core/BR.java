/*
 * Holds two fixed integer identifiers: _all as zero and viewModel as one.
 */
package com.jalririx.ts.core;

public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
