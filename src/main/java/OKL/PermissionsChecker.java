package OKL;

/**
 * Answers whether the app holds one Android permission now (PermissionsMonitor asks the
 * platform each time); the readers of location, Wi-Fi and telephony check it before each read
 * that needs the permission.
 */
public interface PermissionsChecker {
    /**
     * The platform is asked on every call, so a later grant or revocation shows at once.
     */
    boolean isGranted(String permission);
}
