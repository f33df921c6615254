/*
 * Integer ids for data-binding variables; viewModel has id 1.
 */
package com.jalririx.ts.reporting;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
