/*
 * Maps a test to the names and tags used for reporting.
 */
package com.jalririx.ts.core;

import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.model.ConfigurationKey;
import com.jalririx.ts.core.test.Test;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TestHelper {
    private final String COMPLETED = "Completed";
    private final String FAILED = "Failed";

    @Inject
    public TestHelper() {
    }

    public String getTASName(Test test) {
        // TestName.valueOf throws IllegalArgumentException if the test name is not a constant. A
        // voice call uses its second alias, and every other test uses its first.
        if(TestName.valueOf(test.getName()).equals(TestName.VOICE_CALL)){
            return TestName.valueOf(test.getName()).getNames()[1];
        }else{
            return TestName.valueOf(test.getName()).getNames()[0];
        }
    }

    public String getTags(Test test){
        // Returns null when the test has no TAGS parameter.
        return test.getParameters().findStringValueBy(ConfigurationKey.TAGS, null);
    }

    public String getIntentOfTestForTAS(Test test) {
        return null;
    }
}
