/*
 * Counts messaging outcomes per message type and direction, for SMS, MMS, MMS download, e-mail,
 * SNPP and WCTP. Callers report each event through pegOmSend or pegOmRecv with a MsgReport type
 * code and an OmType. These dispatch to a private per-type method that increments one counter. The
 * counters are read through public getters, or rendered together either as a labelled multi-line
 * summary by toString or as a compact comma-separated line by output.
 */
package com.jalririx.message_test

import java.util.Locale

class MsgStat {
    // SMS
    var smsSendAttempt = 0
        /**
         * Every counter has a private setter, so it changes only through the peg methods, which
         * only increment it; nothing in this class decrements or resets a counter, so values grow
         * from zero for the life of the instance.
         */
        private set
    var smsSendSuccess = 0
        private set
    var smsSendFailed = 0
        private set
    var smsSendTimeout = 0
        private set
    var smsSendPending = 0
        private set
    var smsRecvSuccess = 0
        private set
    var smsRecvFailed = 0
        private set
    var smsRecvTimeout = 0
        private set
    var smsRecvPending = 0
        private set

    // MMS
    var mmsSendAttempt = 0
        private set
    var mmsSendSuccess = 0
        private set
    var mmsSendFailed = 0
        private set
    var mmsSendTimeout = 0
        private set
    var mmsSendPending = 0
        private set
    var mmsRecvSuccess = 0
        private set
    var mmsRecvFailed = 0
        private set
    var mmsRecvTimeout = 0
        private set
    var mmsRecvPending = 0
        private set

    // MMS Download
    var mmsRecvDllSuccess = 0
        private set
    var mmsRecvDllFailed = 0
        private set
    var mmsRecvDllTimeout = 0
        private set

    // SNPP
    var snppSendAttempt = 0
        private set
    var snppSendSuccess = 0
        private set
    var snppSendFailed = 0
        private set
    var snppSendTimeout = 0
        private set
    var snppSendPending = 0
        private set

    // WCTP
    var wctpSendAttempt = 0
        private set
    var wctpSendSuccess = 0
        private set
    var wctpSendFailed = 0
        private set
    var wctpSendTimeout = 0
        private set
    var wctpSendPending = 0
        private set

    // EMAIL
    var emailSendAttempt = 0
        private set
    var emailSendSuccess = 0
        private set
    var emailSendFailed = 0
        private set
    var emailSendTimeout = 0
        private set
    var emailSendPending = 0
        private set
    var emailRecvSuccess = 0
        private set
    var emailRecvFailed = 0
        private set
    var emailRecvTimeout = 0
        private set
    var emailRecvPending = 0
        private set

    /**
     * Locale.US keeps the digits ASCII whatever the device locale. Groups print in the order SMS,
     * MMS, e-mail, SNPP, WCTP, and the argument list follows that same order, so a new counter
     * needs both a placeholder and an argument in the matching position.
     */
    override fun toString(): String {
        return String.format(Locale.US, "MsgStat {" +
                "\n   SMS    [ send:<a:%d s:%d f:%d t:%d p:%d> recv:<s:%d f:%d t:%d p:%d> ]" +
                "\n   MMS    [ send:<a:%d s:%d f:%d t:%d p:%d> recv:<s:%d f:%d t:%d p:%d> dll:<s:%d f:%d t:%d> ]" +
                "\n   E-MAIL [ send:<a:%d s:%d f:%d t:%d p:%d> recv:<s:%d f:%d t:%d p:%d> ]" +
                "\n   SNPP   [ send:<a:%d s:%d f:%d t:%d p:%d> ]" +
                "\n   WCTP   [ send:<a:%d s:%d f:%d t:%d p:%d> ] }",
                smsSendAttempt, smsSendSuccess, smsSendFailed, smsSendTimeout, smsSendPending,
                smsRecvSuccess, smsRecvFailed, smsRecvTimeout, smsRecvPending,
                mmsSendAttempt, mmsSendSuccess, mmsSendFailed, mmsSendTimeout, mmsSendPending,
                mmsRecvSuccess, mmsRecvFailed, mmsRecvTimeout, mmsRecvPending,
                mmsRecvDllSuccess, mmsRecvDllFailed, mmsRecvDllTimeout,
                emailSendAttempt, emailSendSuccess, emailSendFailed, emailSendTimeout, emailSendPending,
                emailRecvSuccess, emailRecvFailed, emailRecvTimeout, emailRecvPending,
                snppSendAttempt, snppSendSuccess, snppSendFailed, snppSendTimeout, snppSendPending,
                wctpSendAttempt, wctpSendSuccess, wctpSendFailed, wctpSendTimeout, wctpSendPending)
    }

    /**
     * Each read formats a fresh string of "S:" followed by every counter separated by commas, in
     * the same order as toString and with no labels, so a consumer must rely on position; a new
     * MsgStat yields "S:0,0,...,0". Inserting or reordering a counter shifts every later position.
     */
    val output: String
        get() = String.format(Locale.US, "S:%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d",
                smsSendAttempt, smsSendSuccess, smsSendFailed, smsSendTimeout, smsSendPending,
                smsRecvSuccess, smsRecvFailed, smsRecvTimeout, smsRecvPending,
                mmsSendAttempt, mmsSendSuccess, mmsSendFailed, mmsSendTimeout, mmsSendPending,
                mmsRecvSuccess, mmsRecvFailed, mmsRecvTimeout, mmsRecvPending,
                mmsRecvDllSuccess, mmsRecvDllFailed, mmsRecvDllTimeout,
                emailSendAttempt, emailSendSuccess, emailSendFailed, emailSendTimeout, emailSendPending,
                emailRecvSuccess, emailRecvFailed, emailRecvTimeout, emailRecvPending,
                snppSendAttempt, snppSendSuccess, snppSendFailed, snppSendTimeout, snppSendPending,
                wctpSendAttempt, wctpSendSuccess, wctpSendFailed, wctpSendTimeout, wctpSendPending)

    // message type: 1 = SMS, 2 = MMS, 4 = e-mail, 5 = SNPP, 6 = WCTP
    fun pegOmSend(type: Int, om: OmType) {
        // Only SMS, MMS, SNPP, WCTP and e-mail have send counters; any other type code, including
        // MMS download, matches no branch and the event is dropped silently.
        when (type) {
            MsgReport.SMS -> pegSmsSend(om)
            MsgReport.MMS -> pegMmsSend(om)
            MsgReport.SNPP -> pegSnppSend(om)
            MsgReport.WCTP -> pegWctpSend(om)
            MsgReport.EMAIL -> pegEmailSend(om)
        }
    }

    // message type: 1 = SMS, 2 = MMS, 3 = MMS download, 4 = e-mail
    fun pegOmRecv(type: Int, om: OmType) {
        // Receive counters exist only for SMS, MMS, e-mail and MMS download; SNPP, WCTP or any
        // unknown code is dropped without effect.
        when (type) {
            MsgReport.SMS -> pegSmsRecv(om)
            MsgReport.MMS -> pegMmsRecv(om)
            MsgReport.EMAIL -> pegEmailRecv(om)
            MsgReport.MMS_DLL -> pegMmsRecvDll(om)
        }
    }

    /**
     * Covers all five OmType values, so every send outcome for SMS lands in exactly one counter.
     */
    private fun pegSmsSend(omType: OmType) {
        when (omType) {
            OmType.ATTEMPT -> smsSendAttempt++
            OmType.SUCCESS -> smsSendSuccess++
            OmType.FAILED -> smsSendFailed++
            OmType.TIMEOUT -> smsSendTimeout++
            OmType.PENDING -> smsSendPending++
        }
    }

    /**
     * Receive has no attempt counter, so ATTEMPT falls into the empty else and is ignored; for
     * example pegOmRecv(MsgReport.SMS, OmType.ATTEMPT) changes nothing.
     */
    private fun pegSmsRecv(omType: OmType) {
        when (omType) {
            OmType.SUCCESS -> smsRecvSuccess++
            OmType.FAILED -> smsRecvFailed++
            OmType.TIMEOUT -> smsRecvTimeout++
            OmType.PENDING -> smsRecvPending++
            else -> {
            }
        }
    }

    /**
     * Same shape as the SMS send method: each OmType value increments exactly one MMS send
     * counter.
     */
    private fun pegMmsSend(omType: OmType) {
        when (omType) {
            OmType.ATTEMPT -> mmsSendAttempt++
            OmType.SUCCESS -> mmsSendSuccess++
            OmType.FAILED -> mmsSendFailed++
            OmType.TIMEOUT -> mmsSendTimeout++
            OmType.PENDING -> mmsSendPending++
        }
    }

    private fun pegMmsRecv(omType: OmType) {
        when (omType) {
            OmType.SUCCESS -> mmsRecvSuccess++
            OmType.FAILED -> mmsRecvFailed++
            OmType.TIMEOUT -> mmsRecvTimeout++
            OmType.PENDING -> mmsRecvPending++
            else -> {
            }
        }
    }

    /**
     * Downloads count only SUCCESS, FAILED and TIMEOUT; ATTEMPT and PENDING reach the empty else
     * and are ignored.
     */
    private fun pegMmsRecvDll(omType: OmType) {
        when (omType) {
            OmType.SUCCESS -> mmsRecvDllSuccess++
            OmType.FAILED -> mmsRecvDllFailed++
            OmType.TIMEOUT -> mmsRecvDllTimeout++
            else -> {
            }
        }
    }

    private fun pegEmailSend(omType: OmType) {
        when (omType) {
            OmType.ATTEMPT -> emailSendAttempt++
            OmType.SUCCESS -> emailSendSuccess++
            OmType.FAILED -> emailSendFailed++
            OmType.TIMEOUT -> emailSendTimeout++
            OmType.PENDING -> emailSendPending++
        }
    }

    private fun pegEmailRecv(omType: OmType) {
        when (omType) {
            OmType.SUCCESS -> emailRecvSuccess++
            OmType.FAILED -> emailRecvFailed++
            OmType.TIMEOUT -> emailRecvTimeout++
            OmType.PENDING -> emailRecvPending++
            else -> {
            }
        }
    }

    private fun pegSnppSend(omType: OmType) {
        when (omType) {
            OmType.ATTEMPT -> snppSendAttempt++
            OmType.SUCCESS -> snppSendSuccess++
            OmType.FAILED -> snppSendFailed++
            OmType.TIMEOUT -> snppSendTimeout++
            OmType.PENDING -> snppSendPending++
        }
    }

    private fun pegWctpSend(omType: OmType) {
        when (omType) {
            OmType.ATTEMPT -> wctpSendAttempt++
            OmType.SUCCESS -> wctpSendSuccess++
            OmType.FAILED -> wctpSendFailed++
            OmType.TIMEOUT -> wctpSendTimeout++
            OmType.PENDING -> wctpSendPending++
        }
    }

    /**
     * Outcome kinds pegged against a message type: ATTEMPT is counted only on the send side, and
     * PENDING is not counted for MMS downloads.
     */
    enum class OmType {
        ATTEMPT, SUCCESS, FAILED, TIMEOUT, PENDING
    }
}
