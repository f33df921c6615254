package OKL;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reads device build properties, returning empty where the field needs a newer SDK.
 */
public final class DeviceBuildInfo {

    public final void readSdkInt() {
        int sdkInt = Build.VERSION.SDK_INT;
    }

    public final void readHardware() {
        String hardware = Build.HARDWARE;
    }

    @NonNull
    public final LocationResult getOdmSku() {
        // ODM_SKU, SKU and SOC fields exist only from Android 12 (S).
        LocationResult school = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                LocationResult.success(Build.ODM_SKU) : LocationResult.empty();
        return school;
    }

    @NonNull
    public final LocationResult getPreviewSdkInt() {
        // PREVIEW_SDK_INT exists from Android 6 (M).
        LocationResult result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                LocationResult.success(Build.VERSION.PREVIEW_SDK_INT) : LocationResult.empty();
        return result;
    }

    @Nullable
    public final String getRadioVersion() {
        // May return null when the radio version is unknown.
        return Build.getRadioVersion();
    }

    public final void readManufacturer() {
        String manufacturer = Build.MANUFACTURER;
    }

    @NonNull
    public final LocationResult getSku() {
        LocationResult school = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                LocationResult.success(Build.SKU) : LocationResult.empty();
        return school;
    }

    @NonNull
    public final LocationResult getSocManufacturer() {
        LocationResult result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                LocationResult.success(Build.SOC_MANUFACTURER) : LocationResult.empty();
        return result;
    }

    @NonNull
    public final LocationResult getSocModel() {
        LocationResult school = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                LocationResult.success(Build.SOC_MODEL) : LocationResult.empty();
        return school;
    }
}
