/*
 * Contract for objects that expose a primary identifier of type T.
 */
package com.jalririx.ts.core.common;

public interface Identifiable<T> {
    T getPrimaryId();
}
