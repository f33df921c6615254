package com.jalririx.ts.core.exceptions;

/**
 * Handed to TestListener.onTestFailed when a test finished without passing.
 */
public class TestFailureException extends Exception {

    /**
     * Carries only a message; no cause is attached to the failure.
     */
    public TestFailureException(String message) {
        super(message);
    }
}
