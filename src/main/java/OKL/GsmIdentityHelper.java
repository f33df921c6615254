package OKL;

import android.os.Build;
import android.telephony.CellIdentityGsm;

/**
 * API-gated reads of a GSM cell identity. CellIdentity2.fromGsm takes the BSIC from it.
 */
public final class GsmIdentityHelper {
    private final CellIdentityGsm identity;

    private GsmIdentityHelper(CellIdentityGsm identity) {
        this.identity = identity;
    }

    public static GsmIdentityHelper forIdentity(CellIdentityGsm identity) {
        return new GsmIdentityHelper(identity);
    }

    /**
     * The base station identity code; null below API 24, which has no getter for it.
     */
    public Integer bsic() {
        // The version check comes first, so getBsic is never called where it does not exist; on
        // API 24 and up the platform may still return CellInfo.UNAVAILABLE.
        return AndroidVersion.sdkInt() >= Build.VERSION_CODES.N ? identity.getBsic() : null;
    }
}
