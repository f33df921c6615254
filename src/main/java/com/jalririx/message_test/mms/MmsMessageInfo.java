package com.jalririx.message_test.mms;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.android.mms.MMSPart;
import com.google.android.mms.pdu_alt.EncodedStringValue;
import com.google.android.mms.pdu_alt.PduBody;
import com.google.android.mms.pdu_alt.PduComposer;
import com.google.android.mms.pdu_alt.PduPart;
import com.google.android.mms.pdu_alt.SendReq;
import com.jalririx.ts.core.logging.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * One outgoing MMS of the messaging test: build() encodes the M-Send.req PDU (bytes) and writes it
 * to a cache file shared through the file provider (location), as SmsManager.sendMultimediaMessage
 * and the MMSC HTTP post need it.
 */
public class MmsMessageInfo {

    private static final String TAG = "MmsMessageInfo";

    private final String uuid;
    public Uri location;
    public byte[] bytes;

    public MmsMessageInfo(String uuid) {
        this.uuid = uuid;
    }

    /**
     * @return the PDU file, or null when the PDU could not be built or written; location stays
     * null when the file provider cannot share the file
     */
    public File build(Context context, String from, String to, String subject, String fileProviderAuthority,
                      MMSPart[] parts) {
        try {
            SendReq sendReq = new SendReq();
            sendReq.setFrom(new EncodedStringValue(from));
            // The whole to string is handed to EncodedStringValue.extract to build the recipient
            // list.
            sendReq.setTo(EncodedStringValue.extract(to));
            sendReq.setSubject(new EncodedStringValue(subject));
            // The PDU date is in seconds, so 1234567 ms becomes 1234 s.
            sendReq.setDate(System.currentTimeMillis() / 1000L);
            PduBody body = new PduBody();
            for (MMSPart part : parts) {
                PduPart pduPart = new PduPart();
                pduPart.setName(part.Name.getBytes());
                // The content id is the part name in angle brackets: "image.jpg" becomes
                // "<image.jpg>".
                pduPart.setContentId(("<" + part.Name + ">").getBytes());
                pduPart.setContentLocation(part.Name.getBytes());
                pduPart.setContentType(part.MimeType.getBytes());
                pduPart.setData(part.Data);
                body.addPart(pduPart);
            }
            sendReq.setBody(body);
            bytes = new PduComposer(context, sendReq).make();
            // A failed encode returns null before any file is written.
            if (bytes == null) {
                return null;
            }

            // The uuid in the name keeps each message's PDU in its own cache file.
            File file = new File(context.getCacheDir(), "send." + uuid + ".dat");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            try {
                location = FileProvider.getUriForFile(context, fileProviderAuthority, file);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "build(): [" + uuid + "] file not shareable: " + e.getMessage());
            }
            return file;
        } catch (Exception e) {
            Log.e(TAG, "build(): [" + uuid + "] " + e.getMessage());
            return null;
        }
    }
}
