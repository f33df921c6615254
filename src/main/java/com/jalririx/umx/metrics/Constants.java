/*
 * String labels for network types and for a missing value, plus integer status codes 0 to 3 under
 * the NS prefix; UmxNetworkInfo compares its type against the network labels ignoring case.
 */
package com.jalririx.umx.metrics;

public class Constants{
    public static final String VALUE_NA = "-";

    public static final String NETWORK_WIFI = "WIFI";
    public static final String NETWORK_MOBILE = "MOBILE";
    public static final String NETWORK_UNKNOWN = "UNKNOWN";
    public static final String NETWORK_OTHER = "OTHER";
    public static final String NETWORK_CBRS_ = "Charter-CBRS";

    public static final int NS_NOT_REQUIRED = 0;
    public static final int NS_SUPPORTED = 1;
    public static final int NS_FAILED = 2;
    public static final int NS_SUPPORTED_UNBIND	= 3;
}
