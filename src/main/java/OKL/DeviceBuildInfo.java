/*
 * Exposes Build fields. Fields added in newer API levels are wrapped in a LocationResult, which is
 * empty on devices older than the level where the field first exists.
 */
package OKL;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DeviceBuildInfo {

    public final void readSdkInt() {
        int sdkInt = Build.VERSION.SDK_INT;
    }

    public final void readHardware() {
        String hardware = Build.HARDWARE;
    }

    @NonNull
    public final LocationResult getOdmSku() {
        // ODM_SKU, SKU, SOC_MANUFACTURER and SOC_MODEL only exist from API 31 (S). On earlier
        // devices these getters return an empty result instead of touching the field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                LocationResult.success(Build.ODM_SKU) : LocationResult.empty();
    }

    @NonNull
    public final LocationResult getPreviewSdkInt() {
        // PREVIEW_SDK_INT was added in API 23, hence the lower M threshold here.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                LocationResult.success(Build.VERSION.PREVIEW_SDK_INT) : LocationResult.empty();
    }

    @Nullable
    public final String getRadioVersion() {
        // Build.getRadioVersion can return null when the radio firmware version is unknown.
        return Build.getRadioVersion();
    }

    public final void readManufacturer() {
        String manufacturer = Build.MANUFACTURER;
    }

    @NonNull
    public final LocationResult getSku() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                LocationResult.success(Build.SKU) : LocationResult.empty();
    }

    @NonNull
    public final LocationResult getSocManufacturer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                LocationResult.success(Build.SOC_MANUFACTURER) : LocationResult.empty();
    }

    @NonNull
    public final LocationResult getSocModel() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                LocationResult.success(Build.SOC_MODEL) : LocationResult.empty();
    }
}
