/*
 * Implements BaseLeakDetector with empty methods, so setup and watch have no effect.
 */
package com.jalririx.ts.core;

import com.jalririx.ts.core.base.BaseLeakDetector;

public class LeakDetector implements BaseLeakDetector {
    @Override
    public void setup() {

    }

    @Override
    public void watch(Object objectToWatch, String referenceKey) {

    }
}
