package OKL;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.Nullable;

/**
 * Looks up the platform's connectivity service for the SDK's network readers.
 */
final class ConnectivityManagers {
    private ConnectivityManagers() {
    }

    /**
     * Null where the device has no connectivity service.
     */
    @Nullable
    static ConnectivityManager getConnectivityManager(Context context) {
        // A missing service casts to null rather than throwing.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
