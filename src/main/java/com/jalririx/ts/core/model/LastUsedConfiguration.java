package com.jalririx.ts.core.model;

/**
 * Consists of a test ID and its configuration parameters
 */
public class LastUsedConfiguration {
    /**
     * Pairs a test id with the root of its parameter tree.
     */
    private String testId;
    private Parameter parameters;

    public LastUsedConfiguration(String id, Parameter parameters) {
        this.testId = id;
        this.parameters = parameters;
    }

    public String getTestId() {
        return testId;
    }

    public Parameter getParameters() {
        return parameters;
    }
}
