/*
 * Holds integer data-binding ids: _all is 0 and viewModel is 1.
 */
package com.jalririx.ts.config_listener;

public class BR {
  public static final int _all = 0;
  public static final int viewModel = 1;
}
