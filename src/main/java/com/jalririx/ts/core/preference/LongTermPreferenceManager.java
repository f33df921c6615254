/*
 * Keeps the customer name and IMEI in the "LongTerm" preference file, which PreferenceBackupAgent
 * also backs up, with an in-memory copy of each value. Getters read the file only while their
 * field is null, and setters write the field and the file together.
 */
package com.jalririx.ts.core.preference;

import android.content.Context;

import com.jalririx.ts.core.base.BasePreferenceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LongTermPreferenceManager extends BasePreferenceManager {
    public static final String LONG_TERM_PREF = "LongTerm";

    private final String CUSTOMER = "Customer";
    private final String IMEI = "Imei";

    private String customer;
    private String imei;

    @Inject
    LongTermPreferenceManager(android.content.Context context,
                              PreferenceBackupManager backupManager) {
        super(context, LONG_TERM_PREF, backupManager);
    }

    /**
     * To return String name of the customer
     *
     * @return - customer name
     */
    public String getCustomer() {
        // A missing key gives "", so later calls skip the file until resetLocalData runs or
        // setCustomer(null) clears the field again.
        if (customer == null) {
            customer = getString(CUSTOMER, "");
        }
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
        putString(CUSTOMER, customer);
    }

    /**
     * To return String IMEI for device
     *
     * @return - imei
     */
    public String getImei() {
        if (imei == null) {
            imei = getString(IMEI, "");
        }
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
        putString(IMEI, imei);
    }

    /**
     * Clears only the cached copies, not the stored values, so the next getters reread the file.
     */
    public void resetLocalData() {
        customer = null;
        imei = null;
    }

}
