package OKL;

import android.os.Build;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.util.Pair;

import java.util.Date;

/**
 * The legacy signal values of the last signal strength the SignalStrengthMonitor holds for the
 * default subscription, for the report's "network/signal" field. Not available until the platform
 * has reported one.
 */
@SuppressWarnings("deprecation")
public final class SignalSnapshot {
    private static final int UNKNOWN_ASU = 99;

    private final SignalStrength signalStrength;

    private SignalSnapshot(SignalStrength signalStrength) {
        this.signalStrength = signalStrength;
    }

    public static SignalSnapshot forDefaultSubscription(SignalStrengthMonitor monitor) {
        // Below API 24 the snapshot is always unavailable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return new SignalSnapshot(null);
        }
        Pair<SignalStrength, Date> last =
                monitor.getSignalStrengthCallback(SubscriptionManager.getDefaultSubscriptionId());
        return new SignalSnapshot(last == null ? null : last.first);
    }

    /**
     * The getters below read the strength directly, so call them only when this is true.
     */
    public boolean isAvailable() {
        return signalStrength != null;
    }

    /**
     * The GSM strength in dBm from its ASU (dBm = 2 * ASU - 113); the unknown ASU 99 is kept as it
     * is.
     */
    public int getGsmDbm() {
        int asu = signalStrength.getGsmSignalStrength();
        // For example, ASU 31 gives 2 * 31 - 113 = -51 dBm, and ASU 0 gives -113 dBm.
        return asu == UNKNOWN_ASU ? asu : 2 * asu - 113;
    }

    public int getGsmBitError() {
        return signalStrength.getGsmBitErrorRate();
    }

    public int getCdmaDbm() {
        return signalStrength.getCdmaDbm();
    }

    public int getCdmaEcio() {
        return signalStrength.getCdmaEcio();
    }

    public int getEvdoDbm() {
        return signalStrength.getEvdoDbm();
    }

    public int getEvdoEcio() {
        return signalStrength.getEvdoEcio();
    }

    public int getEvdoSnr() {
        return signalStrength.getEvdoSnr();
    }
}
