package OKL

/**
 * The platform listener a ServiceStateListener registered with: a PhoneStateListener below
 * API 31, a TelephonyCallback from 31.
 */
sealed class ListenerHolder
