package OKL;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dranenor.speedtestengine.reporting.models.StringListReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The report's user/permissions section: which of the permissions the app asks for are granted.
 * The requested list comes from the package manifest and is read once; ReportFactory keeps one
 * instance for all its reports, and each report asks the checker again.
 */
public class ReportCache {
    private final PermissionsChecker permissionsChecker;
    private final Context context;
    /**
     * Null until first asked for, and guarded by getRequestedPermissions' lock.
     */
    private List<String> requestedPermissions;

    public ReportCache(PermissionsChecker permissionsChecker, Context context) {
        this.permissionsChecker = permissionsChecker;
        this.context = context;
    }

    public StringListReport getPermissions() {
        List<String> granted = new ArrayList<>();
        // Granted permissions keep the order the manifest lists them in.
        for (String permission : getRequestedPermissions()) {
            if (permissionsChecker.isGranted(permission)) {
                granted.add(permission);
            }
        }
        return StringListReport.create(granted);
    }

    /**
     * Synchronized so that concurrent reports read the manifest only once.
     */
    private synchronized List<String> getRequestedPermissions() {
        if (requestedPermissions == null) {
            requestedPermissions = readRequestedPermissions();
        }
        return requestedPermissions;
    }

    private List<String> readRequestedPermissions() {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // A package that requests no permissions gives null here, which is reported as none
            // granted.
            if (info.requestedPermissions == null) {
                return Collections.emptyList();
            }
            // A fixed-size view over the platform's array; it cannot be added to.
            return Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            DevMetrics.logException(e);
            // The empty list is kept, so a failed read is not tried again by this instance.
            return Collections.emptyList();
        }
    }
}
