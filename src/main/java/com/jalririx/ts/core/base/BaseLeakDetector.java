package com.jalririx.ts.core.base;

/**
 * Contract for a leak detector: a setup step, and registering an object under a name.
 */
public interface BaseLeakDetector {

    void setup();

    void watch(Object obj, String name);
}
