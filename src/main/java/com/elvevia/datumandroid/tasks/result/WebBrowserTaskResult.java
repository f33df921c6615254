/*
 * Stores the outcome of a web page load test, set field by field through setters, and writes it as
 * one comma-separated row through toCsvSubtask. It extends the base result directly rather than
 * the media server one, so no server fields appear, and it sets task code 21.
 */
package com.elvevia.datumandroid.tasks.result;

import com.elvevia.datumandroid.utils.StringUtils;

public class WebBrowserTaskResult extends BaseTaskResult {

    private String url;
    private String browserVersion;
    private long webPageLoadTime;
    private long webTaskEndTime;
    private long totalBytesDownloaded;
    private int preFlightResultCode;

    public WebBrowserTaskResult()
    {
        super.setTaskCode(21);
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setBrowserVersion(String browserVersion)
    {
        this.browserVersion = browserVersion;
    }

    public void setWebPageLoadTime(long time)
    {
        this.webPageLoadTime = time;
    }

    public long getWebPageLoadTime()
    {
        return webPageLoadTime;
    }

    public void setWebTaskEndTime(long time)
    {
        this.webTaskEndTime = time;
    }

    public void setTotalBytesDownloaded(long bytes)
    {
        this.totalBytesDownloaded = bytes;
    }

    public void setPreFlightResultCode(int code)
    {
        this.preFlightResultCode = code;
    }

    /**
     * Both times pass through timestampToReadableString, so they are treated as timestamps rather
     * than durations; a null url or browser version is written as the text null by StringBuilder.
     */
    public String toCsvSubtask(String parentTaskType)
    {
        StringBuilder csv = new StringBuilder();

        csv.append(getQualifiedResultCode());
        csv.append(",");
        csv.append(getQualifiedResultMsg());
        csv.append(",");
        csv.append(url);
        csv.append(",");
        csv.append(browserVersion);
        csv.append(",");
        csv.append(StringUtils.timestampToReadableString(webPageLoadTime));
        csv.append(",");
        csv.append(StringUtils.timestampToReadableString(webTaskEndTime));
        csv.append(",");
        csv.append(totalBytesDownloaded);
        csv.append(",");
        csv.append(preFlightResultCode);

        return csv.toString();
    }
}
