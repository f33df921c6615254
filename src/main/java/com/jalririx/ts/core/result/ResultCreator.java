/*
 * Creates a result for a given key through setupResult.
 */
package com.jalririx.ts.core.result;

public interface ResultCreator {
    Result setupResult(String key);
}
