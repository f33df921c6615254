/*
 * Shares result codes and dialog tags for dismissal callbacks: a dialog reports its tag with
 * RESULT_OK (1), RESULT_CANCEL (0) or RESULT_UNKNOWN (-1). Interface fields are implicitly public
 * static final, so callers read them directly through the interface name.
 */
package com.elvevia.datumandroid.datumui;

/**
 * Notified when a dialog identified by a tag is dismissed with a result.
 */
public interface IUmxDialogListener {

    static final int RESULT_CANCEL = 0;
    static final int RESULT_OK = 1;
    static final int RESULT_UNKNOWN = -1;

    static final String TAG_CANCEL_ALL = "cancel_all";
    static final String TAG_AUTO_ACTIVATION = "auto_activation";
    static final String TAG_OTP = "otp";
    static final String TAG_CONFIG_PROJECT = "configure_project";
    static final String TAG_CONFIG_TEST = "configure_test";
    static final String TAG_LICENSE_EXPIRATION = "license_validation";
    static final String TAG_LICENSE_EXPIRATION_RESET = "license_validation_reset";
    static final String TAG_LOCATION_SERVICES_NAG = "loc_svc_nag";
    static final String TAG_LOCATION_SERVICES_REDIRECT = "loc_svc_redirect";

	void dialogDidDismiss(String tag, int result);

}
