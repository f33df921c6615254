package com.dranenor.speedtest.sdk.internal

import android.Manifest
import android.content.Context
import android.os.Build
import OKL.PermissionUtils
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Chooses a provider-name inspector by Android API level and offers a READ_PHONE_STATE permission
 * check. Below LOLLIPOP_MR1 the returned inspector's Single always errors, and each higher range
 * of levels gets its own implementation.
 */
internal object SubscriptionInspectors {

    private const val COMPAT_INVALID_SUBSCRIPTION_ID = -1

    fun compatSubscriptionInspector(context: Context, sdkInt: Int): SubscriptionInspector {
        return when {
            sdkInt < Build.VERSION_CODES.LOLLIPOP_MR1 -> unsupportedInspector()
            sdkInt < Build.VERSION_CODES.N -> {
                // On API 22 and 23, the emergency-only label found by resource name is passed as a
                // one-item set. The set is empty when the lookup returns null.
                BaseSubscriptionInspector(
                    context,
                    TelephonyHelperV21(),
                    InternalResourceTool.bestEffortString(
                        context.applicationContext,
                        "emergency_calls_only"
                    )?.let { setOf(it) } ?: emptySet()
                )
            }
            // Covers API 24 through 27.
            sdkInt < Build.VERSION_CODES.P -> {
                DefaultSubscriptionInspector(
                    context,
                    TelephonyHelperV24()
                )
            }
            else -> {
                SimCarrierIdSubscriptionInspector(context)
            }
        }
    }

    /**
     * Completes when the permission is granted and errors with IllegalStateException otherwise.
     * Because the body is inside Completable.create, the check runs on each subscription rather
     * than when this method is called.
     */
    internal fun checkPermission(context: Context): Completable {
        return Completable.create { emitter ->
            if (PermissionUtils.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)) {
                emitter.onComplete()
            } else {
                emitter.tryOnError(IllegalStateException("permission check failed"))
            }
        }
    }

    private fun unsupportedInspector(): SubscriptionInspector {
        return object : SubscriptionInspector {
            override fun discoverProviderName(): Single<Pair<String, Int>> {
                return Single.create { emitter ->
                    emitter.tryOnError(IllegalStateException("Provider name discovery not supported"))
                }
            }
        }
    }

}
