/*
 * Holds the reply of the email and code checks. accountStatus, msg and statusCode come from XML
 * attributes, while the verification flag, the auto-config URL and the success flag have no
 * annotation and are set through their setters. toActivationError turns a failed response into an
 * ActivationServer.ActivationError that carries msg.
 */
package com.elvevia.datumandroid.xml;

import com.selvara.mobileclienttools.activation.ActivationServer;
import com.selvara.mobileclienttools.activation.exceptions.ActivationException;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class EmailVerificationResponse implements Serializable {
    @Attribute(required = false)
    private String accountStatus;

    /**
     * Kept when the reply has no msg attribute, so a failure still carries readable text.
     */
    @Attribute(required = false)
    private String msg = "Failed to verify the email address";

    /**
     * Stays -1 when the reply has no statusCode attribute.
     */
    @Attribute(name = "statusCode", required = false)
    private int statusCode = -1;

    private boolean emailVerificationEnabled;

    private String autoConfigUrl;

    /**
     * False until setSucceed(true) is called, so toActivationError reports an error for any
     * response not marked as succeeded.
     */
    private boolean succeed = false;

    public EmailVerificationResponse() {

    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isEmailVerificationEnabled() {
        return emailVerificationEnabled;
    }

    public void setEmailVerificationEnabled(boolean emailVerificationEnabled) {
        this.emailVerificationEnabled = emailVerificationEnabled;
    }

    public String getAutoConfigUrl() {
        return autoConfigUrl;
    }

    public void setAutoConfigUrl(String autoConfigUrl) {
        this.autoConfigUrl = autoConfigUrl;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public ActivationServer.ActivationError toActivationError() {
        // Success yields null, meaning there is no error to report.
        if (this.isSucceed()) {
            return null;
        }

        String message = this.getMsg();

        return new ActivationServer.ActivationError(message, new ActivationException(0));
    }
}
