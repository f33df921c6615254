/*
 * Publishes the progress of a call test as one XML state file. Each report method fills a fixed
 * template by replacing its $ placeholders with values from the task result. It then overwrites
 * the whole file, so the file holds only the latest state. The constructor removes any file left
 * from an earlier run, and MtaCallTestExecutor calls the matching report method as it handles each
 * call state.
 */
package com.jalririx.call_test.umx;

import android.content.Context;
import android.util.Log;

import com.elvevia.datumandroid.utils.StringUtils;

import java.io.File;
import java.nio.charset.Charset;

import org.apache.commons.io.FileUtils;

public class TSInterface {

    private final String LOGTAG = TSInterface.class.getSimpleName();

    private final String STATE_CALLING = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><results><om></om><state>DIALING</state><message>Calling $rmtmdn ...</message></results>";

    private final String STATE_ACTIVE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><results><om><RemoteMdn>$rmtmdn</RemoteMdn></om><state>ACTIVE</state></results>";

    private final String STATE_PLAYING = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><results><om></om><state>PLAYING</state></results>";

    private final String STATE_DISCONNECTED = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><results><om><CallDuration>$duration</CallDuration><CallDcCode>$dcCode</CallDcCode><CallDcReason>$dcReason</CallDcReason></om><state>DISCONNECTED</state></results>";

    private final String STATE_COMPLETED  = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><results><om>$om</om><state>COMPLETED</state></results>";


    private String mRMTLocation;

    public TSInterface(Context context) {

        File externalStorage = context.getExternalFilesDir(null);
        // The file sits in the parent of the app's external files directory rather than inside it.
        mRMTLocation = externalStorage.getParentFile().getAbsolutePath() + File.separator + "ts_volte_result.ret";


        try {
            //Delete old state
            File f = new File(mRMTLocation);
            // Any failure to delete is ignored, because the first report overwrites the file
            // anyway.
            f.delete();
        } catch (Throwable e) {}

    }

    public void reportCallingState(MtaCallTaskResult taskResult) {
        String rmtmdn = taskResult.getPairedNumber();
        String content = STATE_CALLING.replace( "$rmtmdn", rmtmdn );

        saveStateFile( content );

        Log.i(LOGTAG, "Calling " + rmtmdn);
    }

    public void reportActiveState (MtaCallTaskResult taskResult) {
        String rmtmdn = taskResult.getPairedNumber();
        String content = STATE_ACTIVE.replace( "$rmtmdn", rmtmdn );

        saveStateFile( content );

        Log.i(LOGTAG, "Active");
    }

    public void reportPlayingState (MtaCallTaskResult taskResult) {
        saveStateFile( STATE_PLAYING );

        Log.i(LOGTAG, "Playing");
    }

    public void reportDisconnectedState (MtaCallTaskResult taskResult) {
        String dcCode ;
        String dcReason ;
        // The call termination is considered remote when the call ends before the expected call duration.
        long duration = taskResult.getDeviceCallEndTime() - taskResult.getDeviceCallConnectingTime();
        // The duration is in milliseconds and the expected duration is in seconds, hence the
        // factor 1000. With 30 s expected, a 25000 ms call counts as REMOTE and a 30000 ms call as
        // LOCAL. A negative difference is clamped to 0, which counts as REMOTE unless the expected
        // duration is 0.
        if (duration<0) duration = 0;
        if (duration>=(taskResult.getExpectedCallDuation() *1000 )) {
            dcCode = "LOCAL";
            dcReason = "LOCAL";
        } else {
            dcCode = "REMOTE";
            dcReason = "210, NORMAL";
        }
        String content = STATE_DISCONNECTED.replace( "$dcCode", dcCode );
        content = content.replace( "$dcReason", dcReason );
        // The raw millisecond value, not seconds, goes into CallDuration.
        content = content.replace( "$duration", duration +"" );

        saveStateFile(content);

        Log.i(LOGTAG, "Disconnected");
    }

    public void reportCompletedState (MtaCallTaskResult taskResult) {
        // Values are XML escaped, so the text of the message and the cell ids
        // cannot break the tags.
        String resultStr = formatXmlTag("Msg", taskResult.getQualifiedResultMsg())
                + formatXmlTag("CallStartTimeUTC", formatTimestampUTC(taskResult.getDeviceCallConnectingTime()))
                + formatXmlTag("CallActiveTimeUTC", formatTimestampUTC(taskResult.getDeviceCallActiveTime()))
                + formatXmlTag("CallEndTimeUTC", formatTimestampUTC(taskResult.getDeviceCallEndTime()))
                + formatXmlTag("CallSetupTime", String.valueOf(taskResult.getCallSetupTimeMs()))
                + formatXmlTag("CellIdBeforeCall", taskResult.getCellIdBeforeCall())
                + formatXmlTag("CellIdDuringCall", taskResult.getCellIdDuringCall())
                + formatXmlTag("CellIdAfterCall", taskResult.getCellIdAfterCall());

        String omData = STATE_COMPLETED.replace("$om", resultStr);
        saveStateFile( omData);
        Log.i(LOGTAG, "Completed");
    }


    /**
     * Wraps the escaped value in a start and end tag: tag Msg with value "a<b" gives
     * <Msg>a&lt;b</Msg>.
     */
    private String formatXmlTag (String tag, String value) {
        return "<" + tag + ">" + escapeXml(value) + "</" + tag + ">";
    }

    private String escapeXml (String value) {
        if (value == null) return null;
        // The ampersand is replaced first so that the ampersands added by the later replacements
        // are not escaped a second time.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private String formatTimestampUTC (long timestampNtp) {
        // Uses the same formatting as the result class's formatTimestamp, so unset times produce
        // empty tags.
        return (timestampNtp<=0) ? "" : StringUtils.timestampToReadableString (timestampNtp);
    }

    private void saveStateFile(String content) {
        try {
            // Write errors are only logged, so a failed report never interrupts the call test.
            FileUtils.writeStringToFile(new File(mRMTLocation), content, Charset.defaultCharset());
        } catch (Throwable e) {
            Log.e(LOGTAG, Log.getStackTraceString(e));
        }
    }
}
