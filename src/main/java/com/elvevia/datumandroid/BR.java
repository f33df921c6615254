package com.elvevia.datumandroid;

/**
 * A generated class to hold constants for each variable used in data binding.
 */
public class BR {
  /**
   * Id 0 stands for every bound variable at once, so it must not be reused for a named variable.
   */
  public static final int _all = 0;
  public static final int viewModel = 1;
}
