package com.jalririx.ts.core.test;

import android.text.TextUtils;
import android.util.Pair;

import com.jalririx.ts.core.Crashlytics;
import com.jalririx.ts.core.MobileTestResult;
import com.jalririx.ts.core.common.Identifiable;
import com.jalririx.ts.core.enums.Initiator;
import com.jalririx.ts.core.location.Location;
import com.jalririx.ts.core.logging.log.LogList;
import com.jalririx.ts.core.model.Parameter;
import com.jalririx.ts.core.result.ResultList;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Test class.
 */
public class Test implements Comparable<Test>, Identifiable<String> {

    /**
     * Held as the general TestResult; getNetworkMonitoringResult gives a typed view of the same
     * object.
     */
    private TestResult testResult;

    public TestResult getTestResult(){
        return testResult;
    }

    /**
     * Returns null whenever the stored result is not a NetworkMonitoringResult, including when
     * none has been set.
     */
    public NetworkMonitoringResult getNetworkMonitoringResult() {
        if (testResult instanceof NetworkMonitoringResult) {
            return (NetworkMonitoringResult) testResult;
        }

        return null;
    }

    public void setTestResult(TestResult result){
        this.testResult = result;
    }

    private String primaryId;

    private long testCreationTime;

    /**
     * Unique ID of the test from the server.
     */
    private String testId;

    /**
     * Run ID of the test from the server.
     */
    private long runId;

    /**
     * Correlation ID of the test.
     */
    private int corrId;

    /**
     * Whether the test is exclusive.
     */
    private boolean isExclusive;

    /**
     * Starting date of the test.
     */
    private long startDate;

    /**
     * Ending date of the test.
     */
    private long endDate;

    /**
     * MTS user from which the request came.
     */
    private String fromMtsUser;

    private String fromUserName;

    /**
     * Stopped by user.
     */
    private String stoppedByUser;

    /**
     * Name of the test.
     */
    private String name;

    /**
     * State of the test (scheduled, queued, executing,...)
     */
    private Status status;

    /**
     * Test result.
     */
    private com.jalririx.ts.core.enums.TestResult result;

    /**
     * This test should be delayed by this date.
     */
    private long scheduledExecutionAt;

    /**
     * General info of the test.
     */
    private ResultList generalInfo;

    /**
     * Whether status of the test was already sent to server.
     */
    private boolean isStatusSent;

    /**
     * Observable subject, when status is changed, this will be propagate among every observer
     */
    private PublishSubject<Status> statusSubject;

    /**
     * General results.
     */
    private ResultList generalResults;

    /**
     * Result lists.
     */
    private List<ResultList> results;

    /**
     * We maintain the network types in sequence order for later processing.
     */
    private List<Pair<String, Long>> networkTypes;

    /**
     * We maintain the bands used in sequence order for later processing.
     */
    private List<Pair<String, Long>> bands;

    /**
     * Observable subject, when results is changed, this will be propagate among every observer
     */
    private PublishSubject<List<ResultList>> resultsSubject;

    /**
     * List of logs.
     */
    private List<LogList> logs;

    /**
     * Locations with position and date if any are received.
     */
    private List<Location> locations;

    /**
     * Test parameters which are needed for test executing.
     */
    private Parameter parameters;

    /**
     * Set explicitly; it is not carried over by the copy constructor.
     */
    private boolean notifyStopped = false;

    /**
     * Who initiated the test
     */
    private Initiator initiator;

    /**
     * What was the size of the test
     */
    private long testSize;

    /**
     * Whether this test is a result container.
     */
    private boolean resultContainer;

    private MobileTestResult parsedResults;

    private boolean isUploadedOnServer;

    private Config config;

    /**
     * Constructor.
     */
    public Test() {
        // Leaves both testId and name null.
        this(null, null);
    }

    /**
     * Constructor.
     * @param name name/type of test (e.g. downlink, latency)
     */
    public Test(final String name) {
        // Without a server id a random UUID is used as testId, so two such tests never share one.
        this(UUID.randomUUID().toString(), name);
    }

    /**
     * Constructor
     * @param testId test id
     * @param name test name
     */
    public Test(final String testId, final String name) {
        this.resultContainer = false;
        // primaryId is always a fresh UUID, also in the copy constructor, so a copy never shares
        // its identity with the source.
        this.primaryId = UUID.randomUUID().toString();
        this.testCreationTime = System.currentTimeMillis();
        this.testId = testId;
        this.runId = 0;
        this.isExclusive = false;
        this.name = name;
        this.startDate = 0;
        this.endDate = 0;
        // -1 marks that no scheduled execution time has been set.
        this.scheduledExecutionAt = -1;
        this.generalInfo = new ResultList();
        this.isStatusSent = false;
        this.statusSubject = PublishSubject.create();
        this.generalResults = new ResultList();
        this.results = new ArrayList<>();
        this.resultsSubject = PublishSubject.create();
        // Assigned directly, without emitting on statusSubject, so subscribers see only later
        // setStatus calls.
        this.status = Status.created();
        this.logs = new ArrayList<>();
        this.bands = new ArrayList<>();
        this.networkTypes = new ArrayList<>();
        this.locations = new ArrayList<>();
        this.testSize = 0;
        this.parsedResults = null;
        this.isUploadedOnServer = false;
        this.resultContainer = false;
    }

    /**
     * Copy constructor
     * @param test test to copy
     */
    public Test(final Test test) {
        // Only the fields listed below are copied; status, results, logs, locations, dates and
        // runId start fresh.
        this(test.testId, test.name);

        this.corrId = test.corrId;
        this.isExclusive = test.isExclusive;
        this.isStatusSent = test.isStatusSent;
        this.fromMtsUser = test.fromMtsUser;
        this.fromUserName = test.fromUserName;
        this.stoppedByUser = test.stoppedByUser;
        this.initiator = test.initiator;
        this.resultContainer = test.resultContainer;
        try {
            // A source without parameters leaves parameters null. On
            // CloneNotSupportedException the error is reported and parameters stays null.
            this.parameters = test.parameters != null ? test.parameters.clone() : null;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            Crashlytics.recordException(e);
        }
    }

    /**
     * Get primary id of the test.
     * Primary id has to be unique, so it is generated in the constructor.
     * Testid can be returned multiple times by the server.
     * For the test identification, is should be used primary is of the test.
     * @return primary id
     */
    @Override
    public String getPrimaryId() {
        return this.primaryId;
    }

    /**
     * Set primary id of the test.
     * @param primaryId primary id of the test
     */
    public void setPrimaryId(final String primaryId) {
        this.primaryId = primaryId;
    }

    public void setTestCreationTime(final long testCreationTime) {
        this.testCreationTime = testCreationTime;
    }

    public long getTestCreationTime() {
        return this.testCreationTime;
    }

    /**
     * Set id of the test from the server.
     * @param testId id of the test from the server.
     */
    public void setTestId(final String testId) {
        this.testId = testId;
    }

    /**
     * Get test id as it is on the server.
     * It is not unique, it can return Test ID which was send multiple times.
     * @return test id
     */
    public String getTestId() {
        return this.testId;
    }

    /**
     * Set run of id of the test.
     * @param runId run id
     */
    public void setRunId(final long runId) {
        this.runId = runId;
    }

    /**
     * Get corelation ID of the test.
     * @return correlation ID
     */
    public int getCorrId() {
        return this.corrId;
    }

    /**
     * Set correlation ID of the test.
     * @param corrId correlation ID
     */
    public void setCorrId(final int corrId) {
        this.corrId = corrId;
    }

    /**
     * Whether this test is exclusive.
     * @return is exclusive
     */
    public boolean isExclusive() {
        return this.isExclusive;
    }

    /**
     * Set if this test is exclusive.
     * @param isExclusive true if exclusive
     */
    public void setExclusive(final boolean isExclusive) {
        this.isExclusive = isExclusive;
    }

    /**
     * Status of the test was sent.
     * @return true if status was sent on the server
     */
    public boolean isStatusSent() {
        return this.isStatusSent;
    }

    /**
     * Mark that test status was send to server
     * @param isStatusSent true if status was sent
     */
    public void setStatusSent(final boolean isStatusSent) {
        this.isStatusSent = isStatusSent;
    }

    /**
     * Run of id of test from the server.
     * @return run of id
     */
    public long getRunId() {
        return this.runId;
    }

    /**
     * Set MTS user from which the request came.
     * @param fromUser MTS user
     */
    public void setFromMtsUser(final String fromUser) {
        this.fromMtsUser = fromUser;
    }

    /**
     * Get MTS user from which the request came.
     * @return MTS user
     */
    public String getFromMtsUser() {
        return this.fromMtsUser;
    }

    /**
     * Set name of the user from which the request came.
     * @param fromUserName user name
     */
    public void setFromUserName(final String fromUserName) {
        this.fromUserName = fromUserName;
    }

    /**
     * Get name of the user from which the request came.
     * @return user name
     */
    public String getFromUserName() {
        return this.fromUserName;
    }

    /**
     * Get stopped by user, falling back to the requesting user name.
     * @return stopped by user name
     */
    public String getStoppedByUser() {
        // An empty or null value falls back to the user name of the requester.
        if (TextUtils.isEmpty(this.stoppedByUser)) {
            return this.getFromUserName();
        } else {
            return this.stoppedByUser;
        }
    }

    /**
     * Set stopped by user
     * @param stoppedByUser stopped by user name
     */
    public void setStoppedByUser(final String stoppedByUser) {
        this.stoppedByUser = stoppedByUser;
    }

    /**
     * Set name of the test.
     * @param name name of the test
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Get name of the test.
     * @return name of the test
     */
    public String getName() {
        return this.name;
    }

    /**
     * Set general info of the test.
     * @param result general info
     */
    public void setGeneralInfo(final ResultList result) {
        this.generalInfo = result;
    }

    /**
     * Get general info of the test.
     * @return general info of the test
     */
    public ResultList getGeneralInfo() {
        return this.generalInfo;
    }

    /**
     * Set status of the test and emit it to the status subject.
     * @param status status of the test
     */
    public void setStatus(final Status status) {
        // Subscribers receive the new status at the time of this call and on the calling thread; a
        // PublishSubject does not replay it to later subscribers.
        this.status = status;
        this.statusSubject.onNext(this.status);
    }

    /**
     * Get status of the test.
     * @return status of the test
     */
    public Status getStatus() {
        return this.status;
    }

    /**
     * @return true if this test is a result container
     */
    public boolean isResultContainer() {
        return this.resultContainer;
    }

    /**
     * @param resultContainer true if this test is a result container
     */
    public void setResultContainer(final boolean resultContainer) {
        this.resultContainer = resultContainer;
    }

    public PublishSubject<Status> getStatusSubject() {
        return this.statusSubject;
    }

    /**
     * Get result of the test
     * @return result
     */
    public com.jalririx.ts.core.enums.TestResult getResult() {
        return this.result;
    }

    /**
     * Set result.
     * @param result result
     */
    public void setResult(final com.jalririx.ts.core.enums.TestResult result) {
        this.result = result;
    }

    /**
     * Get general results.
     * @return general results as result list
     */
    public ResultList getGeneralResults() {
        return this.generalResults;
    }

    public MobileTestResult getParsedResults() {
        return this.parsedResults;
    }

    public void setParsedResults(final MobileTestResult parsedResults) {
        this.parsedResults = parsedResults;
    }

    /**
     * Set general results
     * @param generalResults general results
     */
    public void setGeneralResults(final ResultList generalResults) {
        this.generalResults = generalResults;
    }

    /**
     * Get track results.
     * @return track results
     */
    public List<ResultList> getResults() {
        return this.results;
    }

    /**
     * Set track results.
     * When track results are set, they are emitted to the results subject.
     * @param results track results
     */
    public void setResults(final List<ResultList> results) {
        // The list itself is stored and emitted, so later changes to it are visible to holders but
        // not emitted again.
        this.results = results;
        this.resultsSubject.onNext(this.results);
    }

    /**
     * Get test logs.
     * @return logs
     */
    public List<LogList> getLogs() {
        return this.logs;
    }

    /**
     * Set test logs.
     * @param logs test logs.
     */
    public void setLogs(final List<LogList> logs) {
        this.logs = logs;
    }

    /**
     * Get observable subject which will be emitted when test results are changed.
     * @return observable subject
     */
    public PublishSubject<List<ResultList>> getResultsSubject() {
        return this.resultsSubject;
    }

    /**
     * Set scheduled time.
     * @param scheduledAt date to which test has to be scheduled.
     */
    public void setScheduledExecutionAt(final long scheduledAt) {
        this.scheduledExecutionAt = scheduledAt;
    }

    /**
     * Get scheduled day.
     * @return scheduled day
     */
    public long getScheduledExecutionAt() {
        return this.scheduledExecutionAt;
    }

    /**
     * Sets test parameters.
     * Test parameters are important for test execution.
     * @param parameters test parameters
     */
    public void setParameters(final Parameter parameters) {
        this.parameters = parameters;
    }

    /**
     * Gets parameters defined for test.
     * @return test parameters
     */
    public Parameter getParameters() {
        return this.parameters;
    }

    /**
     * Gets test start date.
     * @return test start date
     */
    public long getStartDate() {
        return this.startDate;
    }

    /**
     * Sets test start date.
     * @param startDate
     *        date of the tests start
     */
    public void setStartDate(final long startDate) {
        this.startDate = startDate;
    }

    /**
     * Test end date.
     * @return test end date
     */
    public long getEndDate() {
        return this.endDate;
    }

    /**
     * Sets test end date.
     * @param endDate
     *        date of the tests end
     */
    public void setEndDate(final long endDate) {
        this.endDate = endDate;
    }

    /**
     * Get locations for test.
     * @return locations
     */
    public List<Location> getLocations() {
        return this.locations;
    }

    /**
     * Set locations for tests.
     * @param locations locations
     */
    public void setLocations(final List<Location> locations) {
        this.locations = locations;
    }

    /**
     * Gets information about who initiated the test.
     * @return {@link Initiator}
     */
    public Initiator getInitiator() {
        return this.initiator;
    }

    /**
     * Sets information about who initiated the test.
     * @param initiator {@link Initiator}
     */
    public void setInitiator(final Initiator initiator) {
        this.initiator = initiator;
    }

    /**
     * Gets test size
     * @return test size
     */
    public long getTestSize() {
        return this.testSize;
    }

    /**
     * Sets test size of test
     * @param testSize test size
     */
    public void setTestSize(final long testSize) {
        this.testSize = testSize;
    }

    /**
     * Returns true when test was uploaded on the server.
     * @return true if test was uploaded on the server
     */
    public boolean isUploadedOnServer() {
        return this.isUploadedOnServer;
    }

    /**
     * Marks, if test was uploaded on the server.
     * @param isUploadedOnServer true if uploaded
     */
    public void setUploadedOnServer(final boolean isUploadedOnServer) {
        this.isUploadedOnServer = isUploadedOnServer;
    }

    /**
     * Returns true when test stop should be notified.
     * @return true if test stop should be notified
     */
    public boolean shouldNotifyStopped() {
        return this.notifyStopped;
    }

    /**
     * Sets true to be notified of test stopped, otherwise false.
     * @param notifyStopped true to be notified
     */
    public void setNotifyStopped(final boolean notifyStopped) {
        this.notifyStopped = notifyStopped;
    }

    public List<Pair<String,Long>> getNetworkTypes() {
        return networkTypes;
    }

    public void setNetworkTypes(List<Pair<String, Long>> list){
        this.networkTypes = list;
    }

    public List<Pair<String,Long>> getBandChanges() {
        return bands;
    }

    public void setBandChanges(List<Pair<String, Long>> list){
        this.bands = list;
    }

    public Config getConfig() {
        return this.config;
    }

    public void setConfig(final Config config) {
        this.config = config;
    }

    @Override
    public boolean equals(final Object o) {
        boolean isEqual;
        if (o == this) {
            return true;
        } else if (!(o instanceof Test)) {
            return false;
        }

        final Test t = (Test) o;
        // Names are compared so that a null name does not throw.
        isEqual = (TextUtils.equals(this.name, t.name));
        // A null testId makes the test unequal to every other test.
        isEqual = (isEqual && (this.testId != null && this.testId.equals(t.testId)));
        isEqual = (isEqual && (this.testCreationTime == t.testCreationTime));
        isEqual = (isEqual && (this.startDate == t.startDate) && (this.endDate == t.endDate));
        // Status is compared by reference, not with Status.equals, so two separate status objects
        // with the same state differ here.
        isEqual = (isEqual && (this.status == t.status));
        // hashCode is not overridden to match this equals.
        return isEqual;
    }

    @Override
    public int compareTo(final Test test) {
        // Tests that have not started come before started ones and are ordered by creation time;
        // started tests are ordered by start date.
        if (this.startDate == 0 && test.startDate == 0) {
            return Long.compare(this.testCreationTime, test.testCreationTime);
        } else {
            return Long.compare(this.startDate, test.startDate);
        }
    }

    @Override
    public String toString() {
        // Prints both subjects and every result, log and location list, so the output can be long.
        return "Test{" +
                "primaryId='" + primaryId + '\'' +
                ", testCreationTime=" + testCreationTime +
                ", testId='" + testId + '\'' +
                ", runId=" + runId +
                ", corrId=" + corrId +
                ", isExclusive=" + isExclusive +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", fromMtsUser='" + fromMtsUser + '\'' +
                ", fromUserName='" + fromUserName + '\'' +
                ", stoppedByUser='" + stoppedByUser + '\'' +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", result=" + result +
                ", scheduledExecutionAt=" + scheduledExecutionAt +
                ", generalInfo=" + generalInfo +
                ", isStatusSent=" + isStatusSent +
                ", statusSubject=" + statusSubject +
                ", resultsSubject=" + resultsSubject +
                ", generalResults=" + generalResults +
                ", results=" + results +
                ", networkTypes=" + networkTypes +
                ", bands=" + bands +
                ", logs=" + logs +
                ", locations=" + locations +
                ", parameters=" + parameters +
                ", initiator=" + initiator +
                ", testSize=" + testSize +
                ", isUploadedOnServer=" + isUploadedOnServer +
                ", notifyStopped=" + notifyStopped +
                ", config=" + config +
                '}';
    }
}
