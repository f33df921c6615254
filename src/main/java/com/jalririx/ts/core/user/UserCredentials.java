/*
 * Mutable holder for customer, user name, dtaUserName and imei strings. Each setter returns the
 * same instance, so calls can be chained, as in new UserCredentials().setCustomer(c).setImei(i).
 */
package com.jalririx.ts.core.user;

/**
 * Stores the username, customer, dta username and imei data
 */
public class UserCredentials {

    private String customer;
    private String userName;
    private String dtaUserName;
    private String imei;

    public UserCredentials() {
        // Every field starts null, matching the defaults the four-argument constructor would get
        // from nulls.
        this.customer = null;
        this.userName = null;
        this.dtaUserName = null;
        this.imei = null;
    }

    public UserCredentials(String customer, String userName, String dtaUserName, String imei) {
        this.customer = customer;
        this.userName = userName;
        this.dtaUserName = dtaUserName;
        this.imei = imei;
    }

    public String getCustomer() {
        return customer;
    }

    public UserCredentials setCustomer(String customer) {
        this.customer = customer;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public UserCredentials setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getDtaUserName() { return dtaUserName; }

    public UserCredentials setDtaUserName(String dtaUserName) {
        this.dtaUserName = dtaUserName;
        return this;
    }
    public String getImei() { return imei; }

    public UserCredentials setImei(String imei) {
        this.imei = imei;
        return this;
    }

}
