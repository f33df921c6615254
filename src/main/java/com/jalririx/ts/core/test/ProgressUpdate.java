/*
 * Declares an empty class whose instances carry no data or behavior.
 */
package com.jalririx.ts.core.test;

public class ProgressUpdate {
}
