/*
 * Helpers for a messaging test. They read the device's own number and its network operator, pull a
 * sender and a four-field payload out of received SMS text, and build or take apart MMS PDUs.
 * buildPdu composes a send request whose body holds one plain-text part, preceded by a SMIL layout
 * part that points at it by file name. getRecipients, getSubject and getMessageText read the
 * matching fields back out of a retrieved MMS. getRecipients yields a space-separated list, which
 * is the same shape buildPdu splits its recipient argument on. All members are static and keep no
 * state between calls.
 */
package com.jalririx.message_test;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.google.android.mms.ContentType;
import com.google.android.mms.InvalidHeaderValueException;
import com.google.android.mms.pdu_alt.CharacterSets;
import com.google.android.mms.pdu_alt.EncodedStringValue;
import com.google.android.mms.pdu_alt.PduBody;
import com.google.android.mms.pdu_alt.PduComposer;
import com.google.android.mms.pdu_alt.PduPart;
import com.google.android.mms.pdu_alt.RetrieveConf;
import com.google.android.mms.pdu_alt.SendReq;
import com.jalririx.ts.core.deviceinfo.DeviceIdsRepository;
import com.jalririx.ts.core.logging.Log;

import java.text.DateFormat;

public class MsgUtils {

    private static final String TAG = MsgUtils.class.getSimpleName();

    public static final String EXTRA_RECV_TIMESTAMP = "extra_recv_timestamp";
    public static final String EXTRA_RECV_CODE = "extra_recv_code";
    public static final String EXTRA_UUID = "extra_uuid";
    public static final String EXTRA_FILE_ID_KEY = "extra_file_id_key";

    /**
     * The two received actions are the platform's broadcast names for an incoming SMS and a WAP
     * push. The sent and download actions are private to this package.
     */
    public static final String SMS_ACTION_SENT = "com.jalririx.networkanalyzer.messageperf.SMS_ACTION_SENT";
    public static final String SMS_ACTION_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    public static final String MMS_ACTION_SENT = "com.jalririx.networkanalyzer.messageperf.MMS_ACTION_SENT";
    public static final String MMS_ACTION_DLL = "com.jalririx.networkanalyzer.messageperf.MMS_ACTION_DLL";
    public static final String MMS_ACTION_RECEIVED = "android.provider.Telephony.WAP_PUSH_RECEIVED";
    /**
     * MIME type carried by a WAP push that announces an MMS.
     */
    public static final String MMS_ACTION_TYPE = "application/vnd.wap.mms-message";

    /**
     * Returns the line number that the telephony service reports. When READ_PHONE_STATE is not
     * granted, it returns a fixed digit string at once without querying. When the service reports
     * null or empty, it falls back to the number stored by DeviceIdsRepository, or to an empty
     * string if nothing could be loaded. buildPdu and getRecipients both call this, so the
     * permission state affects the From header and the self-filtering of recipients.
     */
    public static String getSimNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            return "000000000";
        }
        String number = tm.getLine1Number();
        if (number == null || number.isEmpty()) {
            DeviceIdsRepository devices = DeviceIdsRepository.loadFromFile(context);
            number = devices != null ? devices.getPhoneNumber() : "";
        }
        return number;
    }

    /**
     * Returns the name of the network operator the device is registered on, as the telephony
     * service reports it, rather than a name read from the SIM.
     */
    public static String getSimCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkOperatorName();
    }

    /**
     * Formats with the default locale's full date and full time styles and appends the raw
     * milliseconds, as in '<full date and time> (1700000000000)', so the exact value is kept
     * alongside the readable one.
     */
    public static String getTimestampBeautify(long timestamp) {
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
        return dateFormat.format(timestamp) + " (" + timestamp + ")";
    }

    /**
     * Markers searched for in received text. If either one appears, parseBody takes the
     * gateway-style path that may also yield a sender.
     */
    public static final String TEXT_SMS_SUBJECT = "sms.msgtest.example";
    public static final String TEXT_MMS_SUBJECT = "mms.msgtest.example";
    /**
     * Payload layout of four colon-separated fields. MsgWctpMgr fills it with uuid, carrier,
     * network and build timestamp.
     */
    public static final String TEXT_BODY_FORMAT = "%s:%s:%s:%s";
    public static final String TEXT_BODY_DELIMITER = "^";
    /**
     * Evaluates to 4. parseBody accepts a line as a payload only when it splits on ':' into
     * exactly this many pieces. A field containing a colon fails that test, and so does an empty
     * last field, because split drops trailing empty strings: 'a:b:c:' gives 3.
     */
    public static final int TEXT_BODY_FORMAT_COUNT = TEXT_BODY_FORMAT.split(":").length;

    public static final String SPRINT_SMS_TO_EMAIL = "6245";

    /**
     * Returns a two-element array {sender, payload}. The text is cut into pieces and scanned in
     * order, and later matches overwrite earlier ones. A sender is only looked for when a subject
     * marker is present; otherwise it is null. The payload comes back without leading characters
     * at or below space or above 127, and without trailing whitespace.
     */
    public static String[] parseBody(String from) {
        String to = "";
        String body = "";
        String[] data = from.split("\n|\r");
        // The '/' split replaces the line-break split instead of adding to it. Pieces can
        // therefore still hold line breaks, which are stripped from each piece below.
        if (from.contains("/")) data = from.split("/");
        if (from.contains(TEXT_SMS_SUBJECT) || from.contains(TEXT_MMS_SUBJECT)) {
            for (String item : data) {
                String line = item.replaceAll("\\r\\n|\\r|\\n", "");
                Log.d(TAG, "parseBody() " + line);
                // Blank pieces and dashed separator lines carry nothing to parse.
                if (line.length() <= 0 || line.contains("----")) continue;
                // Everything up to and including the first ')' is dropped, so '(x) rest' becomes '
                // rest'.
                if (line.contains("(") && line.contains(")")) {
                    line = line.substring(line.indexOf(")") + 1);
                }
                if (line.contains("@") && line.contains("ubject:")) {
                    String data2[] = line.split("\\s+");
                    if (data2.length > 1 && data2[0].contains("@")) {
                        to = data2[0];
                        // ignore body
                    }
                } else if (line.contains("@") && line.contains("S:") && line.contains("M:")) {
                    to = line.substring(0, line.indexOf("S:"));
                    body = line.substring(line.indexOf("M:") + 2);
                } else if (line.contains("@")) {
                    // A line with an address counts only when it splits into exactly two
                    // whitespace tokens, sender then payload. A leading space produces an extra
                    // empty first token, so such a line fails this test.
                    String[] data2 = line.split("\\s+");
                    if (data2.length == 2) {
                        to = data2[0];
                        body = data2[1];
                    }
                } else {
                    // Any other line is taken whole as the payload when it has the four-field
                    // shape.
                    if (line.split(":").length == TEXT_BODY_FORMAT_COUNT) {
                        body = line;
                    }
                }
            }
            // Terminate spaces even on first
            if (body.length() > 0) {
                while (body.length() > 0 && (body.charAt(0) > 127 || body.charAt(0) <= 32)) {
                    body = body.substring(1);
                }
            }
            body = body.replaceAll("\\s+$", "");
        } else {
            // No sender is parsed from these formats
            to = null;
            // Shortcut: if the whole text has the four-field shape, its line breaks are removed
            // and it is returned without scanning the pieces. For example, 'u1:c:n:17\n' splits
            // into four fields and returns {null, 'u1:c:n:17'}.
            if (from.split(":").length == TEXT_BODY_FORMAT_COUNT) {
                body = from.replaceAll("\\r\\n|\\r|\\n", "");
                // Terminate spaces even on first
                while ((body.length() > 0 && body.charAt(0) > 127) || (body.charAt(0) <= 32)) {
                    body = body.substring(1);
                }
                body = body.replaceAll("\\s+$", "");
                Log.d(TAG, "parseBody() from=" + to + " body=" + body);
                return new String[]{to, body};
            }
            for (String item : data) {
                String line = item.replaceAll("\\r\\n|\\r|\\n", "");
                Log.d(TAG, "parseBody() 148 -" + line);
                // A piece with both a space and a colon keeps its last whitespace token that
                // contains ':' and no dashes, so 'Msg: u1:c:n:17' gives 'u1:c:n:17'. Any other
                // piece becomes the payload whole, which means the last piece decides the result.
                if (line.contains(" ") && line.contains(":")) {
                    String data2[] = line.split("\\s+");
                    for (String item2 : data2) {
                        Log.d(TAG, "parseBody() 152 -" + item2);
                        String line2 = item2.replaceAll(" ", "");
                        if (line2.length() > 0 && !line2.contains("----")) {
                            if (line2.contains(":")) body = line2;
                        }
                    }
                } else {
                    body = line;
                }
            }
            // Terminate spaces even on first
            try {
                while ((body.length() > 0 && body.charAt(0) > 127) || (body.charAt(0) <= 32)) {
                    body = body.substring(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            body = body.replaceAll("\\s+$", "");
        }
        Log.d(TAG, "parseBody() from=" + to + " body=" + body);
        return new String[]{to, body};
    }

    /**
     * Builds an encoded MMS send request and returns whatever PduComposer.make() yields. The From
     * header is set only when the own number is non-empty. Recipients come from splitting 'to' on
     * single spaces, which is the form getRecipients produces.
     */
    public static byte[] buildPdu(Context context, String to, String subject, String body) {
        SendReq request = new SendReq();
        // From
        String address = getSimNumber(context);
        if (!TextUtils.isEmpty(address)) {
            request.setFrom(new EncodedStringValue(address));
        }
        // To
        EncodedStringValue[] sendTo = EncodedStringValue.encodeStrings(to.split(" "));
        if (sendTo != null) {
            request.setTo(sendTo);
        }
        // Subject
        if (!TextUtils.isEmpty(subject)) {
            request.setSubject(new EncodedStringValue(subject));
        }
        // Date
        request.setDate(System.currentTimeMillis() / 1000);
        // Body
        PduBody pb = new PduBody();
        // Add text part together with a smil part
        int size = addTextPart(pb, body, true);
        request.setBody(pb);
        // Message size
        request.setMessageSize(size);
        // Message class
        request.setMessageClass("personal".getBytes());
        // Expiry
        request.setExpiry(DEFAULT_EXPIRY_TIME);
        // Priority
        try {
            // The same constant is passed to all three headers. If one of these calls throws
            // InvalidHeaderValueException, the headers after it stay unset and the request is
            // still composed.
            request.setPriority(DEFAULT_PRIORITY);
            request.setDeliveryReport(DEFAULT_PRIORITY);
            request.setReadReport(DEFAULT_PRIORITY);
        } catch (InvalidHeaderValueException e) {
            // use default
        }
        // Compose
        PduComposer composer = new PduComposer(context, request);
        return composer.make();
    }

    /**
     * 7 × 24 × 60 × 60 = 604800 seconds, i.e. seven days.
     */
    private static final long DEFAULT_EXPIRY_TIME = 7 * 24 * 60 * 60;
    private static final int DEFAULT_PRIORITY = 129;

    /**
     * Builds a space-separated list headed by the sender. It then adds every To and Cc address
     * that PhoneNumberUtils.compare does not match to the own number, so a reply reaches the other
     * parties but not this device. Example: sender '5550001' with To {'5550002', own number} gives
     * '5550001 5550002'.
     */
    public static String getRecipients(Context context, RetrieveConf conf) {
        String from = getSimNumber(context);
        StringBuilder recipients = new StringBuilder();
        if (conf.getFrom() != null) {
            recipients.append(conf.getFrom().getString());
        }
        if (conf.getTo() != null) {
            for (EncodedStringValue value : conf.getTo()) {
                if (!PhoneNumberUtils.compare(value.getString(), from)) {
                    recipients.append(" ").append(value.getString());
                }
            }
        }
        if (conf.getCc() != null) {
            for (EncodedStringValue value : conf.getCc()) {
                if (!PhoneNumberUtils.compare(value.getString(), from)) {
                    recipients.append(" ").append(value.getString());
                }
            }
        }
        return recipients.toString();
    }

    public static String getSubject(RetrieveConf conf) {
        EncodedStringValue value = conf.getSubject();
        // Returns an empty string rather than null when the message has no subject.
        return (value != null) ? value.getString() : "";
    }

    /**
     * Concatenates, in part order, the data of every part whose content type is a text type. Each
     * part is decoded with the platform default charset. Parts without a content type are skipped,
     * and the result is empty when there is no body.
     */
    public static String getMessageText(RetrieveConf conf) {
        StringBuilder body = new StringBuilder();
        PduBody pb = conf.getBody();
        if (pb != null) {
            for (int i = 0; i < pb.getPartsNum(); i++) {
                PduPart part = pb.getPart(i);
                if (part != null && part.getContentType() != null) {
                    String type = new String(part.getContentType());
                    if (ContentType.isTextType(type)) {
                        body.append(new String(part.getData()));
                    }
                }
            }
        }
        return body.toString();
    }

    /**
     * The SMIL text's src attribute refers to this name. addTextPart derives the content id
     * 'text_0' from it by dropping the extension.
     */
    private static final String TEXT_PART_FILENAME = "text_0.txt";
    /**
     * This is a String.format pattern: '%%' becomes a literal percent sign, and '%s' takes the
     * text part's file name. The layout is one full-size region shown for 8000 ms.
     */
    private static final String sSmilText = "<smil>"
            + "<head><layout><root-layout/><region height=\"100%%\" id=\"Text\" left=\"0%%\" "
            + "top=\"0%%\" width=\"100%%\"/></layout></head>"
            + "<body><par dur=\"8000ms\"><text src=\"%s\" region=\"Text\"/></par></body>"
            + "</smil>";

    /**
     * Adds the text as a text/plain part with charset UTF-8 and, when asked, a SMIL part that
     * references it. Returns the text part's data length in bytes.
     */
    private static int addTextPart(PduBody pb, String message, boolean addTextSmil) {
        PduPart part = new PduPart();
        // Set Charset.
        // Set Content-Type.
        part.setCharset(CharacterSets.UTF_8);
        part.setContentType(ContentType.TEXT_PLAIN.getBytes());
        part.setContentLocation(TEXT_PART_FILENAME.getBytes());
        int index = TEXT_PART_FILENAME.lastIndexOf(".");
        String contentId = (index == -1) ? TEXT_PART_FILENAME
                : TEXT_PART_FILENAME.substring(0, index);
        part.setContentId(contentId.getBytes());
        part.setData(message.getBytes());
        pb.addPart(part);

        if (addTextSmil) {
            String smil = String.format(sSmilText, TEXT_PART_FILENAME);
            addSmilPart(pb, smil);
        }

        return part.getData().length;
    }

    private static void addSmilPart(PduBody pb, String smil) {
        PduPart smilPart = new PduPart();
        smilPart.setContentId("smil".getBytes());
        smilPart.setContentLocation("smil.xml".getBytes());
        smilPart.setContentType(ContentType.APP_SMIL.getBytes());
        smilPart.setData(smil.getBytes());
        // Index 0 places the layout part ahead of the text part, which was added first.
        pb.addPart(0, smilPart);
    }
}
