/*
 * Decides, on subscription, whether the device is E10-authorized and records the answer in
 * UserManager. The check needs a license file, at least one IMEI taken from the device or else
 * from the saved device IDs file, and a verified license. Any exception inside yields false, which
 * is also recorded.
 */
package com.jalririx.ts.core;

import android.content.Context;
import android.text.TextUtils;

import com.jalririx.ts.core.deviceinfo.DeviceIdsRepository;
import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.user.UserManager;
import com.jalririx.ts.core.utils.NetworkUtils;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class E10AuthorizationUseCase {

    private final String TAG = getClass().getSimpleName();
    private final Context context;
    private final UserManager userManager;
    private final LicenseHandler licenseHandler;

    @Inject
    public E10AuthorizationUseCase(Context context, UserManager userManager, LicenseHandler licenseHandler) {
        this.context = context;
        this.userManager = userManager;
        this.licenseHandler = licenseHandler;
    }

    /**
     * fromCallable defers the work until subscription, and doOnSuccess runs after
     * onErrorReturnItem, so setE10Authorized also receives false when the callable throws.
     */
    public Single<Boolean> invoke() {
        return Single.fromCallable(() -> {
            // Step 1: Check if the license file exists
            if (!licenseFileExists()) {
                return false;
            }

            // Step 2: Load device IDs from the file
            DeviceIdsRepository deviceIdsRepository = DeviceIdsRepository.loadFromFile(context);
            List<String> availableImeis = NetworkUtils.getAvailableImeis(context);
            Log.d(TAG, "Available imeis:" + TextUtils.join(",", availableImeis));

            // Step 3: Add the IMEI from the device IDs file if no IMEI is found
            if (availableImeis.isEmpty()) {
                // Example: with no device IMEIs but a stored IMEI present, that single IMEI is
                // used; with neither, the result is false and license verification is never
                // checked.
                String imei = deviceIdsRepository.getImei();
                if (TextUtils.isEmpty(imei)) {
                    return false;
                }
                availableImeis.add(imei);
            }

            String validImei = "";
            if (licenseHandler.isLicenseVerified()) {
                validImei = availableImeis.get(0);
                Log.d(TAG, "License file is valid. Saving IMEI: " + validImei);
            } else {
                Log.d(TAG, "Local license is invalid.");
            }
            // The first IMEI only matters as non-empty text; it is logged but not otherwise saved
            // here.
            return !validImei.isEmpty();

        })
                .onErrorReturnItem(false)
                .doOnSuccess(userManager::setE10Authorized);
    }

    private boolean licenseFileExists() {
        return licenseHandler.isLicenseExists();
    }
}
