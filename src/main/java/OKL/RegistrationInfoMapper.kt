/*
 * Turns an untyped registration object into a ServiceStateRecord, or null when given null. Fields
 * come from two sources: the shared reader and reflective invokeMethod calls on the raw object.
 * All of them go into one builder. addCellIdentity then adds a registration state only when the
 * API level, the location permission and the runtime type of the read cell identity allow it, and
 * the object's toString becomes the description before the record is built.
 */
package OKL

import android.Manifest
import android.os.Build
import android.telephony.CellIdentity
import android.telephony.CellIdentityCdma
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityNr
import android.telephony.CellIdentityTdscdma
import android.telephony.CellIdentityWcdma
import com.dranenor.speedtestengine.reporting.models.CellIdentity2
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateRecord

internal class RegistrationInfoMapper {
    companion object {
        /**
         * A getter, not a stored field, so each use reads Defaults.NETWORK_REGISTRATION_READER
         * again rather than a copy taken when the companion loads.
         */
        private val reader
            get() = Defaults.NETWORK_REGISTRATION_READER

        @Suppress(
            "DetektUnsafeCallOnNullableType" // networkRegistrationInfo checked to be != null before calls
        )
        /**
         * The whole body is one if/else expression, so the return type is nullable: a null input
         * yields null without touching the reader or the permissions checker.
         */
        fun map(
            networkRegistrationInfo: Any?,
            permissionsChecker: PermissionsChecker
        ) = if (networkRegistrationInfo == null) {
            null
        } else {
            // The source class string is fixed. It does not depend on the runtime class of
            // networkRegistrationInfo.
            val serviceStateBuilder = ServiceStateRecord
                .builder()
                .setSourceClass("android.telephony.NetworkRegistrationInfo")
                .setDataRat(reader.dataRat(networkRegistrationInfo))
                .setRoamingType(reader.roamingType(networkRegistrationInfo))
                .setBandwidth(
                    networkRegistrationInfo.invokeMethod<Int?>("getRegistrationState")
                        .value()
                )
                .setSystemId(networkRegistrationInfo.invokeMethod<Int?>("getRoamingType").value())
                .setCellId(reader.subtype(networkRegistrationInfo))
                .setNetworkId(networkRegistrationInfo.invokeMethod<Int?>("getRejectCause").value())
            // The return values of these setter calls are not kept, so the code relies on each
            // setter updating serviceStateBuilder itself.
            serviceStateBuilder.setChannelNumber(
                networkRegistrationInfo.invokeMethod<Int?>("getNrState").value()
            )
            serviceStateBuilder
                .setEmergencyOnly(
                    networkRegistrationInfo.invokeMethod<Boolean?>("isEmergencyEnabled").value()
                )
                .setOperatorName(reader.operatorName(networkRegistrationInfo).value())
                .setRoaming(reader.roaming(networkRegistrationInfo).value())
                .setDataAllowed(reader.dataAllowed(networkRegistrationInfo).value())
                .setVoiceRegistered(reader.voiceRegistered(networkRegistrationInfo).value())

            // When the reader returns null, available networks stay unset. Otherwise only Int
            // entries are kept, so a list of 1, "x", 3 becomes an ArrayList of 1 and 3.
            reader.availableServices(networkRegistrationInfo)?.let { additionalPlmns ->
                serviceStateBuilder.setAvailableNetworks(
                    additionalPlmns
                        .filterIsInstance<Int>().toCollection(ArrayList())
                )
            }
            // The cell identity, when it can be read, goes in the registration state.
            addCellIdentity(
                networkRegistrationInfo = networkRegistrationInfo,
                builder = serviceStateBuilder,
                permissionsChecker = permissionsChecker
            )

            // The description is taken from the raw object last, after every field and the cell
            // identity have been set.
            serviceStateBuilder.setDescription(networkRegistrationInfo.toString())
            serviceStateBuilder.build()
        }

        /**
         * Adds the cell identity of the registration to [builder], when it can be read.
         */
        @Suppress(
            "UnsafeCast"
        )
        private fun addCellIdentity(
            networkRegistrationInfo: Any,
            builder: ServiceStateRecord.ServiceStateBuilder,
            permissionsChecker: PermissionsChecker
        ) {
            // cellIdentity is only read from Android P on
            if (AndroidVersion.sdkInt() < Build.VERSION_CODES.P) {
                return
            }
            // cellIdentity is only read with fine location permission
            if (!permissionsChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                return
            }

            // The value is cast with "as", so null passes through as null, but a non-null value
            // that is not a CellIdentity would throw ClassCastException here.
            val cellIdentity = reader.cellIdentity(networkRegistrationInfo).value() as CellIdentity?
            val cellIdentity2: CellIdentity2? =
                when (cellIdentity) {
                    is CellIdentityCdma -> CellIdentity2.fromCdma(cellIdentity)
                    is CellIdentityGsm -> CellIdentity2.fromGsm(cellIdentity)
                    is CellIdentityLte -> CellIdentity2.fromLte(cellIdentity)
                    is CellIdentityWcdma -> CellIdentity2.fromWcdma(cellIdentity)
                    else -> null
                }
                    ?: if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.Q) {
                        // CellIdentityNr and CellIdentityTdscdma exist from Android Q on
                        when (cellIdentity) {
                            is CellIdentityNr -> CellIdentity2.fromNr(cellIdentity)
                            is CellIdentityTdscdma -> CellIdentity2.fromTdscdma(cellIdentity)
                            else -> null
                        }
                    } else {
                        null
                    }

            // An unrecognised or unreadable identity leaves the registration state unset instead
            // of clearing it.
            cellIdentity2?.let {
                builder.setRegistrationState(it)
            }
        }
    }
}
