/*
 * Holds the settings for a message test run: which channels (SMS, MMS, email, SNPP, WCTP) are on,
 * how each routes, per-channel timeouts, server and login details, a list of phone targets and a
 * list of MMSC entries. The constructor gives most fields a default, and callers then adjust them
 * through setters, each of which logs what it stores and masks passwords. Targets and MMSC entries
 * are appended rather than replaced, so repeated setToTarget or setMmsc calls build up lists that
 * getToTarget and getMmsc hand back directly. getTimeout turns an integer type code into the
 * matching channel timeout.
 */
package com.jalririx.message_test;

import com.jalririx.ts.core.logging.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MsgConfig {
    /**
     * Log tag used by every setter, the simple class name.
     */
    private final static String TAG = MsgConfig.class.getSimpleName();

    public final static String MMSC_SEP = "#";

    /**
     * One MMSC entry: a server string plus a proxy and port. A null proxy and a port of -1 are
     * what the constructors leave when only a server is given.
     */
    public static class MMSC {
        public String server;
        public String proxy;
        public int port;

        /**
         * Entry with no server yet; fields are filled in afterwards, as setMmsc(String) does.
         */
        public MMSC() {
            this(null);
        }

        public MMSC(String server) {
            this.server = server;
            this.proxy = null;
            this.port = -1;
        }

        @Override
        public String toString() {
            // Formats with Locale.US so the port digits don't change with the device locale; a
            // null server or proxy prints as "null".
            return String.format(Locale.US, "Server: %s, Proxy: %s, Port: %d", this.server, this.proxy, this.port);
        }
    }

    public MsgConfig() {
        // Both lists are created empty here, so a new config starts with no targets and no MMSC
        // entries.
        if (toTarget != null) {
            toTarget.clear();
        } else {
            toTarget = new ArrayList<>();
        }

        if (mmsc != null) {
            mmsc.clear();
        } else {
            mmsc = new ArrayList<>();
        }

        wctpEn = false;
        snppEn = false;
        emailEn = false;
        mmsEn = false;
        smsEn = false;

        smsToEmail = false;
        smsToTarget = false;
        smsToSelf = false;
        // Timeouts are in milliseconds: 80000 is 80 s for SMS.
        smsTimeoutMs = 80000;

        mmsToEmail = false;
        mmsToTarget = false;
        mmsToSelf = false;
        // 1800000 ms is 30 min for MMS.
        mmsTimeoutMs = 1800000;


        emailToSelfMms = false;
        emailToSelfSms = false;
        // 180000 ms is 3 min for email, the same value getTimeout falls back to.
        emailTimeoutMs = 180000;
        emailSmsGwDomain = "sms-gateway.carrier.example";
        emailMmsGwDomain = "mms-gateway.carrier.example";

        // Email ports start at -1 as the not-yet-set value; the account, password, IMAP and SMTP
        // server strings are not set here and stay null until their setters run.
        emailOutSmtpPort = -1;
        emailInImapPort = -1;

        emailOutSmtpTlsEn = false;
        emailOutSmtpSslEn = false;
        emaillInImapTlsEn = false;
        emailInImapSslEn = false;

        // SNPP and WCTP start with sample server, URL, user and placeholder password values, which
        // the setters below replace.
        snppTimeout = 80000;
        snppPort = 444;
        snppServer = "snpp.carrier.example";
        snppUser = "test_user";
        snppPassword = "PASSWORD_PLACEHOLDER";

        wctpTimeout = 80000;
        wctpUrl = "http://wctp.carrier.example/servlet/wctp";
        wctpUser = "test_user";
        wctpPassword = "PASSWORD_PLACEHOLDER";
    }

    /**
     * Maps a type code to a timeout in ms: 1 SMS, 2 MMS, 4 email, 5 SNPP, 6 WCTP. Any other code,
     * 3 or 0 for example, matches no case and gets the 180000 default. With constructor defaults,
     * getTimeout(2) returns 1800000 and getTimeout(5) returns 80000.
     */
    public int getTimeout(int type) {
        int timeout = 180000;

        switch (type) {
        case 1:
            timeout = getSmsTimeoutMs();
            break;
        case 2:
            timeout = getMmsTimeoutMs();
            break;
        case 4:
            timeout = getEmailTimeoutMs();
            break;
        case 5:
            timeout = getSnppTimeout();
            break;
        case 6:
            timeout = getWctpTimeout();
            break;
        }

        return timeout;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in this config.
     */
    public List<String> getToTarget() {
        return toTarget;
    }

    /**
     * Appends one number after checking only its shape: no '@' and a length of 10 or 11, so
     * letters still pass. An 11-character value starting with '1' loses that digit, so
     * "15551234567" is stored as "5551234567", while an 11-character value with another first
     * digit is kept whole. Rejected input is logged and dropped, duplicates are added again, and a
     * null argument throws at the contains call.
     */
    public void setToTarget(String toTarget) {
        if (toTarget.contains("@") ||
            toTarget.length() > 11 || toTarget.length() < 10) {
            Log.e(TAG, "setToRemote(): Invalid target format: '" + toTarget + "'");
            return;
        }
        if (toTarget.length() == 11 && toTarget.charAt(0) == '1') {
            toTarget = toTarget.substring(1);
        }
        Log.d(TAG, "Remote: " + toTarget);
        this.toTarget.add(toTarget);
    }

    /**
     * Same live-list behavior as getToTarget.
     */
    public List<MMSC> getMmsc() {
        return mmsc;
    }

    /**
     * Wraps a bare server string in a new MMSC entry, leaving proxy null and port -1, and appends
     * it.
     */
    public void setMmsc(String mmsc) {
        MMSC entry = new MMSC();

        entry.server = mmsc;
        Log.d(TAG, "MMSC: " + entry.toString());
        this.mmsc.add(entry);
    }

    /**
     * Stores the caller's object itself, so later changes to it are seen through getMmsc; a null
     * entry throws when toString is called for the log.
     */
    public void setMmsc(MMSC entry) {
        Log.d(TAG, "MMSC: " + entry.toString());
        this.mmsc.add(entry);
    }

    public boolean isSmsEn() {
        return smsEn;
    }

    /**
     * This and the setters below store their argument unchanged and log it; none checks ranges or
     * nulls.
     */
    public void setSmsEn(boolean smsEn) {
        this.smsEn = smsEn;
        Log.d(TAG, "SMS Enable: " + this.smsEn);
    }

    public boolean isMmsEn() {
        return mmsEn;
    }

    public void setMmsEn(boolean mmsEn) {
        this.mmsEn = mmsEn;
        Log.d(TAG, "MMS Enable: " + this.mmsEn);
    }

    public boolean isEmailEn() {
        return emailEn;
    }

    public void setEmailEn(boolean emailEn) {
        this.emailEn = emailEn;
        Log.d(TAG, "EMAIL Enable: " + this.emailEn);
    }

    public boolean isSnppEn() {
        return snppEn;
    }

    public void setSnppEn(boolean snppEn) {
        this.snppEn = snppEn;
        Log.d(TAG, "SNPP Enable: " + this.snppEn);
    }

    public boolean isWctpEn() {
        return wctpEn;
    }

    public void setWctpEn(boolean wctpEn) {
        this.wctpEn = wctpEn;
        Log.d(TAG, "WCTP Enable: " + this.wctpEn);
    }

    public boolean isSmsToSelf() {
        return smsToSelf;
    }

    public void setSmsToSelf(boolean smsToSelf) {
        this.smsToSelf = smsToSelf;
        Log.d(TAG, "SMS Loopback: " + this.smsToSelf);
    }

    public boolean isSmsToTarget() {
        return smsToTarget;
    }

    public void setSmsToTarget(boolean smsToTarget) {
        this.smsToTarget = smsToTarget;
        Log.d(TAG, "SMS Remote: " + this.smsToTarget);
    }

    public boolean isSmsToEmail() {
        return smsToEmail;
    }

    public void setSmsToEmail(boolean smsToEmail) {
        this.smsToEmail = smsToEmail;
        Log.d(TAG, "SMS to Email: " + this.smsToEmail);
    }

    public int getSmsTimeoutMs() {
        return smsTimeoutMs;
    }

    public void setSmsTimeoutMs(int smsTimeoutMs) {
        this.smsTimeoutMs = smsTimeoutMs;
        Log.d(TAG, "SMS Timeout: " + this.smsTimeoutMs);
    }

    public boolean isMmsToSelf() {
        return mmsToSelf;
    }

    public void setMmsToSelf(boolean mmsToSelf) {
        this.mmsToSelf = mmsToSelf;
        Log.d(TAG, "MMS Loopback: " + this.mmsToSelf);
    }

    public boolean isMmsToTarget() {
        return mmsToTarget;
    }

    public void setMmsToTarget(boolean mmsToTarget) {
        this.mmsToTarget = mmsToTarget;
        Log.d(TAG, "MMS Remote: " + this.mmsToTarget);
    }

    public boolean isMmsToEmail() {
        return mmsToEmail;
    }

    public void setMmsToEmail(boolean mmsToEmail) {
        this.mmsToEmail = mmsToEmail;
        Log.d(TAG, "MMS to Email: " + this.mmsToEmail);
    }

    public int getMmsTimeoutMs() {
        return mmsTimeoutMs;
    }

    public void setMmsTimeoutMs(int mmsTimeoutMs) {
        this.mmsTimeoutMs = mmsTimeoutMs;
        Log.d(TAG, "MMS Timeout: " + this.mmsTimeoutMs);
    }

    public boolean isEmailToSelfSms() {
        return emailToSelfSms;
    }

    public void setEmailToSelfSms(boolean emailToSelfSms) {
        this.emailToSelfSms = emailToSelfSms;
        Log.d(TAG, "Email to SMS: " + this.emailToSelfSms);
    }

    public boolean isEmailToSelfMms() {
        return emailToSelfMms;
    }

    public void setEmailToSelfMms(boolean emailToSelfMms) {
        this.emailToSelfMms = emailToSelfMms;
        Log.d(TAG, "Email to MMS: " + this.emailToSelfMms);
    }

    public int getEmailTimeoutMs() {
        return emailTimeoutMs;
    }

    public void setEmailTimeoutMs(int emailTimeoutMs) {
        this.emailTimeoutMs = emailTimeoutMs;
        Log.d(TAG, "Email Timeout: " + this.emailTimeoutMs);
    }

    public String getEmailSmsGwDomain() {
        return emailSmsGwDomain;
    }

    public void setEmailSmsGwDomain(String emailSmsGwDomain) {
        this.emailSmsGwDomain = emailSmsGwDomain;
        Log.d(TAG, "Email SMS GW: " + this.emailSmsGwDomain);
    }

    public String getEmailMmsGwDomain() {
        return emailMmsGwDomain;
    }

    public void setEmailMmsGwDomain(String emailMmsGwDomain) {
        this.emailMmsGwDomain = emailMmsGwDomain;
        Log.d(TAG, "Email MMS GW: " + this.emailMmsGwDomain);
    }

    public String getEmailAccount() {
        return emailAccount;
    }

    public void setEmailAccount(String emailAccount) {
        this.emailAccount = emailAccount;
        Log.d(TAG, "Email Account: " + this.emailAccount);
    }

    public String getEmailPassword() {
        return emailPassword;
    }

    /**
     * The password is kept as given but logged as asterisks; the SNPP and WCTP password setters do
     * the same.
     */
    public void setEmailPassword(String emailPassword) {
        this.emailPassword = emailPassword;
        Log.d(TAG, "Email Password: ********");
    }

    public String getEmailInImapServer() {
        return emailInImapServer;
    }

    public void setEmailInImapServer(String emailInImapServer) {
        this.emailInImapServer = emailInImapServer;
        Log.d(TAG, "Email IMAP Server: " + this.emailInImapServer);
    }

    public String getEmailOutSmtpServer() {
        return emailOutSmtpServer;
    }

    public void setEmailOutSmtpServer(String emailOutSmtpServer) {
        this.emailOutSmtpServer = emailOutSmtpServer;
        Log.d(TAG, "Email SMTP Server: " + this.emailOutSmtpServer);
    }

    public int getEmailInImapPort() {
        return emailInImapPort;
    }

    public void setEmailInImapPort(int emailInImapPort) {
        this.emailInImapPort = emailInImapPort;
        Log.d(TAG, "Email IMAP Port: " + this.emailInImapPort);
    }

    public boolean getEmailInImapSslEn() {
        return emailInImapSslEn;
    }

    public void setEmailInImapSslEn(boolean emailInImapSslEn) {
        this.emailInImapSslEn = emailInImapSslEn;
        Log.d(TAG, "Email IMAP SSL En: " + this.emailInImapSslEn);
    }

    public boolean getEmaillInImapTlsEn() {
        return emaillInImapTlsEn;
    }

    public void setEmaillInImapTlsEn(boolean emaillInImapTlsEn) {
        this.emaillInImapTlsEn = emaillInImapTlsEn;
        Log.d(TAG, "Email IMAP TLS En: " + this.emaillInImapTlsEn);
    }

    public int getEmailOutSmtpPort() {
        return emailOutSmtpPort;
    }

    public void setEmailOutSmtpPort(int emailOutSmtpPort) {
        this.emailOutSmtpPort = emailOutSmtpPort;
        Log.d(TAG, "Email SMTP Port: " + this.emailOutSmtpPort);
    }

    public boolean getEmailOutSmtpSslEn() {
        return emailOutSmtpSslEn;
    }

    public void setEmailOutSmtpSslEn(boolean emailOutSmtpSslEn) {
        this.emailOutSmtpSslEn = emailOutSmtpSslEn;
        Log.d(TAG, "Email SMTP SSL En: " + this.emailOutSmtpSslEn);
    }

    public boolean getEmailOutSmtpTlsEn() {
        return emailOutSmtpTlsEn;
    }

    public void setEmailOutSmtpTlsEn(boolean emailOutSmtpTlsEn) {
        this.emailOutSmtpTlsEn = emailOutSmtpTlsEn;
        Log.d(TAG, "Email SMTP TLS En: " + this.emailOutSmtpTlsEn);
    }

    public int getSnppTimeout() {
        return snppTimeout;
    }

    public void setSnppTimeout(int snppTimeout) {
        this.snppTimeout = snppTimeout;
        Log.d(TAG, "SNPP Timeout: " + this.snppTimeout);
    }

    public int getSnppPort() {
        return snppPort;
    }

    public void setSnppPort(int snppPort) {
        this.snppPort = snppPort;
        Log.d(TAG, "SNPP Port: " + this.snppPort);
    }

    public String getSnppServer() {
        return snppServer;
    }

    public void setSnppServer(String snppServer) {
        this.snppServer = snppServer;
        Log.d(TAG, "SNPP Server: " + this.snppServer);
    }

    public String getSnppUser() {
        return snppUser;
    }

    public void setSnppUser(String snppUser) {
        this.snppUser = snppUser;
        Log.d(TAG, "SNPP User: " + this.snppUser);
    }

    public String getSnppPassword() {
        return snppPassword;
    }

    public void setSnppPassword(String snppPassword) {
        this.snppPassword = snppPassword;
        Log.d(TAG, "SNPP Password: ********");
    }

    public int getWctpTimeout() {
        return wctpTimeout;
    }

    public void setWctpTimeout(int wctpTimeout) {
        this.wctpTimeout = wctpTimeout;
        Log.d(TAG, "WCTP Timeout: " + this.wctpTimeout);
    }

    public String getWctpUrl() {
        return wctpUrl;
    }

    public void setWctpUrl(String wctpUrl) {
        this.wctpUrl = wctpUrl;
        Log.d(TAG, "WCTP Url: " + this.wctpUrl);
    }

    public String getWctpUser() {
        return wctpUser;
    }

    public void setWctpUser(String wctpUser) {
        this.wctpUser = wctpUser;
        Log.d(TAG, "WCTP User: " + this.wctpUser);
    }

    public String getWctpPassword() {
        return wctpPassword;
    }

    public void setWctpPassword(String wctpPassword) {
        this.wctpPassword = wctpPassword;
        Log.d(TAG, "WCTP Password: ********");
    }

    /**
     * The remote delays get no value in the constructor, so they read 0 until set.
     */
    public int getSmsRmtDelayMs() {
        return smsRmtDelayMs;
    }

    public void setSmsRmtDelayMs(int smsRmtDelayMs) {
        this.smsRmtDelayMs = smsRmtDelayMs;
        Log.d(TAG, "SMS Remote Delay: " + this.smsRmtDelayMs);
    }

    public int getMmsRmtDelayMs() {
        return mmsRmtDelayMs;
    }

    public void setMmsRmtDelayMs(int mmsRmtDelayMs) {
        this.mmsRmtDelayMs = mmsRmtDelayMs;
        Log.d(TAG, "MMS Remote Delay: " + this.mmsRmtDelayMs);
    }

    /**
     * Per-channel enable switches; the constructor sets all of them to false.
     */
    private boolean wctpEn;
    private boolean snppEn;
    private boolean emailEn;
    private boolean mmsEn;
    private boolean smsEn;

    // to-Remote
    private List<String> toTarget;

    /**
     * SMS routing flags, read through the isSmsTo* getters, and the SMS timeout that getTimeout(1)
     * returns.
     */
    private boolean smsToEmail;
    private boolean smsToTarget;
    private boolean smsToSelf;
    private int smsTimeoutMs;

    /**
     * MMS routing flags and the MMS timeout that getTimeout(2) returns.
     */
    private boolean mmsToEmail;
    private boolean mmsToTarget;
    private boolean mmsToSelf;
    private int mmsTimeoutMs;

    private boolean emailToSelfMms;
    private boolean emailToSelfSms;

    /**
     * Email timeout returned by getTimeout(4), plus the two gateway domains, which start as the
     * example carrier domains set in the constructor.
     */
    private int emailTimeoutMs;
    private String emailSmsGwDomain;
    private String emailMmsGwDomain;

    private String emailAccount;
    private String emailPassword;
    private String emailInImapServer;
    private String emailOutSmtpServer;

    /**
     * Both ports start at -1 and are stored as given by their setters.
     */
    private int emailOutSmtpPort;
    private int emailInImapPort;

    private boolean emailOutSmtpTlsEn;
    private boolean emailOutSmtpSslEn;
    private boolean emaillInImapTlsEn;
    private boolean emailInImapSslEn;

    /**
     * getTimeout(5) returns snppTimeout; the port starts at 444.
     */
    private int snppTimeout;
    private int snppPort;
    private String snppServer;
    private String snppUser;
    private String snppPassword;

    /**
     * getTimeout(6) returns wctpTimeout.
     */
    private int wctpTimeout;
    private String wctpUrl;
    private String wctpUser;
    private String wctpPassword;

    // remote delays
    private int smsRmtDelayMs;
    private int mmsRmtDelayMs;

    /**
     * MMSC entries from both setMmsc overloads, kept in call order.
     */
    private List<MMSC> mmsc;
}
