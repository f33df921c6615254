package com.elvevia.datumcommon;

/**
 * A convenience class to access generated constants in library modules.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
