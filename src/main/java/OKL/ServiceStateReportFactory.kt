/*
 * Builds a NetworkRecord from an Android ServiceState by copying public getters, getters gated on
 * SDK level, values read by name through Reflect, and mapped registration-info entries. create is
 * the null-tolerant entry point; buildReport fills one builder in a fixed order and builds it at
 * the end. The permissions checker is used only when passing entries to RegistrationInfoMapper.
 */
package OKL

import android.os.Build
import android.telephony.ServiceState
import com.dranenor.speedtestengine.reporting.models.telephony.NetworkRecord
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateRecord

open class ServiceStateReportFactory
constructor(private val permissionsChecker: PermissionsChecker) {
    open fun create(serviceState: ServiceState?): NetworkRecord? {
        // A null state gives a null record; otherwise this delegates to buildReport.
        return serviceState?.let(::buildReport)
    }
    
    open fun buildReport(serviceState: ServiceState): NetworkRecord {
        // These setters run at every SDK level, each taking the value of the getter written beside
        // it.
        val builder = NetworkRecord
            .builder()
            .setSourceClass(ServiceState::class.java)
            .setMobileDataOn(serviceState.getIsManualSelection())
            .setOperatorCode(serviceState.getOperatorAlphaLong())
            .setSimOperator(serviceState.getOperatorAlphaShort())
            .setMccMnc(serviceState.getOperatorNumeric())
            .setNetworkSharing(serviceState.getRoaming())
            .setLac(serviceState.getState())
            .setDescription(serviceState.toString())
        // From Android P: each entry of getCellBandwidths, when that array is non-null, goes to
        // addCellId, and four more getters are copied.
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.P) {
            serviceState.getCellBandwidths()?.forEach {
                builder.addCellId(it)
            }
            builder.setCid(serviceState.getCdmaNetworkId())
                .setTac(serviceState.getCdmaSystemId())
                .setPci(serviceState.getChannelNumber())
                .setFrequency(serviceState.getDuplexMode())
        }
        // From Android R: isSearching is applied only when it is non-null.
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.R) {
            serviceState.isSearching()?.let(builder::setRoamingState)
        }
        // These reflective reads run at every SDK level; each result is cast to a nullable type,
        // so a null value reaches its setter as null.
        builder.setBandCount(Reflect.getField(serviceState, Int::class.javaObjectType, "mVoiceRoamingType").value() as Int?)
        builder.setRat(Reflect.getField(serviceState, Int::class.javaObjectType, "mDataRoamingType").value() as Int?)
        builder.setCountryIso(Reflect.getField(serviceState, String::class.java, "mOperatorAlphaLongRaw").value() as String?)
        builder.setProviderName(Reflect.getField(serviceState, String::class.java, "mOperatorAlphaShortRaw").value() as String?)
        builder.setDataCapable(Reflect.getField(serviceState, Boolean::class.javaObjectType, "mIsEmergencyOnly").value() as Boolean?)
        builder.setBandwidth(Reflect.getField(serviceState, Int::class.javaObjectType, "mRilVoiceRadioTechnology").value() as Int?)
        builder.setRsrp(Reflect.getField(serviceState, Int::class.javaObjectType, "mRilDataRadioTechnology").value() as Int?)
        builder.setArfcn(Reflect.getField(serviceState, Int::class.javaObjectType, "mLteEarfcnRsrpBoost").value() as Int?)
        // Methods looked up by name, with results passed on as nullable Int.
        val nrFreqRange: Int? = Reflect.invokeMethod(serviceState, Int::class.javaObjectType, "getNrFrequencyRange").value() as Int?
        builder.setTimeOffset(nrFreqRange)
        val nrState: Int? = Reflect.invokeMethod(serviceState, Int::class.javaObjectType, "getNrState").value() as Int?
        builder.setSignalQuality(nrState)
        val nrStatus: Int? = Reflect.invokeMethod(serviceState, Int::class.javaObjectType, "getNrStatus").value() as Int?
        builder.setRssi(nrStatus)
        builder.setVoiceCapable(Reflect.getField(serviceState, Boolean::class.javaObjectType, "mIsIwlanPreferred").value() as Boolean?)
        builder.setIdle(Reflect.getField(serviceState, Boolean::class.javaObjectType, "mIsDataRoamingFromRegistration").value() as Boolean?)
        builder.setLteAvailable(Reflect.getField(serviceState, Boolean::class.javaObjectType, "mIsUsingCarrierAggregation").value() as Boolean?)
        builder.setNetworkType(Reflect.getField(serviceState, Int::class.javaObjectType, "mDataRegState").value() as Int?)
        // Set only when the utility returns a list; entries the mapper turns into null are
        // dropped, so a list that maps entirely to null still sets an empty list.
        ServiceStateUtils.getNetworkRegistrationInfoList(serviceState)?.let { list ->
            val networkRegistrationInfoList: MutableList<ServiceStateRecord> = ArrayList()
            list.forEach {
                val record: ServiceStateRecord? = RegistrationInfoMapper.map(networkRegistrationInfo = it, permissionsChecker = permissionsChecker)
                record?.let(networkRegistrationInfoList::add)
            }
            builder.setServiceStates(networkRegistrationInfoList)
        }
        return builder.build()
    }
}
