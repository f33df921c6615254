/*
 * Keeps tests in two insertion-ordered maps keyed by primary id, one for exclusive tests and one
 * for the rest, and answers lookups by primary id, test id, name and status. Every search that
 * walks getAllTestsByPriority visits the exclusive map first, so an exclusive test is found before
 * a regular one in the same state. addTest publishes each stored test on a change subject, while
 * removeTest publishes nothing. getTests and getExclusiveTests hand out the live maps, so changes
 * made through them are seen by every later query.
 */
package com.jalririx.ts.test_runner;

import com.jalririx.ts.core.test.Status;
import com.jalririx.ts.core.test.Test;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TestRepository {
    @Inject
    public TestRepository() {
    }

    /**
     * Keyed by primary id; adding a test whose id is already present replaces the earlier test but
     * keeps the entry's original place in iteration order.
     */
    private Map<String, Test> tests = new LinkedHashMap<>();
    private Map<String, Test> exclusiveTests = new LinkedHashMap<>();
    /**
     * Emits only after the test is stored, so a subscriber can already look it up by id.
     */
    private PublishSubject<Test> testsChangeSubject = PublishSubject.create();

    public void addTest(Test test) {
        if (test.isExclusive()) {
            exclusiveTests.put(test.getPrimaryId(), test);
        } else {
            tests.put(test.getPrimaryId(), test);
        }

        // Emits for both exclusive and regular tests, and also when an existing entry was
        // replaced.
        testsChangeSubject.onNext(test);
    }

    public void removeTest(String primaryId) {
        // Removes from both maps, so an id present in each is dropped from each.
        for (Map<String, Test> n : getAllTestsByPriority()) {
            n.remove(primaryId);
        }
    }

    public Test getTestByPrimaryId(String primaryId) {
        // Exclusive map first, so if the same id sits in both maps the exclusive test is returned;
        // null when neither holds it.
        for (Map<String, Test> n : getAllTestsByPriority()) {
            if (n.containsKey(primaryId)) {
                return n.get(primaryId);
            }
        }

        return null;
    }

    public Test getTestByTestId(String testId) {
        // Linear scan over a merged copy; tests with a null test id never match, and the result is
        // null when nothing matches.
        for (Test test : getAllTests().values()) {
            String tId = test.getTestId();
            if (tId != null && tId.equals(testId)) {
                return test;
            }
        }

        return null;
    }

    public Map<String, Test> getTests() {
        return tests;
    }

    public List<Test> getActiveTests() {
        List<Test> activeTests = new ArrayList<>();
        // CREATED, QUEUED and RUNNING all count as active.
        Status.State[] stateList = {Status.State.CREATED, Status.State.QUEUED, Status.State.RUNNING};

        // Result lists exclusive active tests before regular ones, each group in insertion order.
        for (Map<String, Test> n : getAllTestsByPriority()) {
            activeTests.addAll(findTestsByState(n.values(), stateList));
        }

        return activeTests;
    }

    public List<Test> getActiveTestsByName(String name) {
        List<Test> testList = new ArrayList<>();

        for (Test t: getActiveTests()) {
            // Each active test needs a non-null name for this comparison.
            if (t.getName().equals(name)) {
                testList.add(t);
            }
        }

        return testList;

    }

    public List<Test> getScheduledTests() {
        List<Test> scheduledTests = new ArrayList<>();

        for (Map<String, Test> n : getAllTestsByPriority()) {
            scheduledTests.addAll(findTestsByState(n.values(), Status.State.SCHEDULED));
        }

        return scheduledTests;
    }

    public Map<String, Test> getExclusiveTests() {
        return exclusiveTests;
    }

    public synchronized Map<String, Test> getAllTests() {
        // A fresh copy, so callers can change it without touching the repository; exclusive
        // entries go in first, and if an id is in both maps the regular test overwrites the value
        // while the exclusive entry's position is kept.
        Map<String, Test> allTests = new LinkedHashMap<>();

        allTests.putAll(exclusiveTests);
        allTests.putAll(tests);

        return allTests;
    }

    public synchronized List<Map<String, Test>> getAllTestsByPriority() {
        // Fixed-size list view over the live maps; its order, exclusive then regular, is what
        // gives exclusive tests priority everywhere it is walked.
        return Arrays.asList(exclusiveTests, tests);
    }

    public synchronized long getAllTestsCount() {
        long count = 0;
        // Sums both map sizes, so an id present in both maps is counted twice, unlike the merged
        // map from getAllTests.
        for (Map<String, Test> m : getAllTestsByPriority()) {
            count += m.size();
        }

        return count;
    }

    public PublishSubject<Test> getTestsChangeSubject() {
        return testsChangeSubject;
    }

    public synchronized Test findTestByNameAndStatus(String name, Status.State state) {
        // Returns the first test with that name in the given state, or null.
        List<Test> list = findTestsByName(name);
        return findTestByState(list, state);
    }

    public synchronized List<Test> findTestsByName(String name) {
        List<Test> testList = new ArrayList<>();

        for (Test t: getAllTests().values()) {
            if (t.getName().equals(name)) {
                testList.add(t);
            }
        }

        return testList;
    }

    public synchronized Test findTestToStart() {
        return findTestByState(Status.State.CREATED);
    }

    public synchronized Test findTestByState(Status.State... statuses) {
        // States form the outer loop, so argument order outranks map priority: called with QUEUED
        // then CREATED, a regular QUEUED test is returned before an exclusive CREATED one.
        for (Status.State n : statuses) {
            for (Map<String, Test> m : getAllTestsByPriority()) {
                Test t = findTestByState(m.values(), n);

                if (t != null) {
                    return t;
                }
            }
        }

        return null;
    }

    private Test findTestByState(Collection<Test> testCollection, Status.State state) {
        Iterator<Test> it = testCollection.iterator();

        while (it.hasNext()) {
            Test s = it.next();

            // First match in the collection's iteration order, or null.
            if (s.getStatus().getState() == state) {
                return s;
            }
        }

        return null;
    }

    public List<Test> findTestsByState(Collection<Test> testCollection, Status.State... states) {
        List<Test> testList = new ArrayList<>();
        Iterator<Test> it = testCollection.iterator();

        while (it.hasNext()) {
            Test s = it.next();
            // The break adds each test at most once, even if a state is listed twice.
            for (Status.State n : states) {
                if (s.getStatus().getState() == n) {
                    testList.add(s);
                    break;
                }
            }
        }

        return testList;
    }

}
