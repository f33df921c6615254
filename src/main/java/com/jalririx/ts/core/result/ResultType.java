/*
 * Kinds of result row; a new Result starts as HEADER.
 */
package com.jalririx.ts.core.result;

public enum ResultType {
    HEADER,
    MESSAGE,
    BASIC
}
