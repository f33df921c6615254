package com.elvevia.datumandroid.tasks.services;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/* *
    Holds a test set's results together with the url and mobile id they belong to,
    and writes them to or reads them back from a data stream as a single record.
 */


public class PersistedResult {
    public  String testsetName;
    public  String csvData;
    public  String url;
    public  String mobileId;
    /**
     * Fields are joined with this token, so a value that itself contains it would shift the split
     * and put text in the wrong field on reading back.
     */
    private static final String FILE_TOKEN = "%%~%%";

    /**
     * Constructor builds PersistedResult member from the provided parameters.
     *
     * @param testsetName name of the test set
     * @param csvData     results in CSV form
     * @param url         url the results belong to
     * @param mobileId    id of the mobile device
     */
    public PersistedResult( String testsetName, String csvData, String url, String mobileId) {
        this.testsetName = testsetName;
        this.csvData = csvData;
        this.url = url;
        this.mobileId = mobileId;
    }

    /**
     * Constructor builds PersistedResult member from a record written by {@link #save(DataOutputStream)}
     *
     * @param target stream to read the record from
     */
    public PersistedResult(DataInputStream target) throws IOException {
        // A record is a four-byte length followed by that many bytes of token-joined text,
        // matching what save writes.
        int bytesSaved = target.readInt();
        byte[] myBytes = new byte[bytesSaved];
        // A single read may return fewer bytes than requested, leaving the tail of the buffer as
        // zeros.
        target.read(myBytes);
        // Decodes with the platform default charset while save encodes UTF-8; the two match only
        // when the default is UTF-8.
        String completeRecord = new String(myBytes);
        // Limit 4 keeps any extra tokens inside mobileId; a record with fewer than three tokens
        // makes parts too short and indexing throws.
        String[] parts = completeRecord.split(FILE_TOKEN, 4);
        this.testsetName = parts[0];
        this.csvData = parts[1];
        this.url = parts[2];
        this.mobileId = parts[3];
        System.gc();
    }
    public void save(DataOutputStream target) throws IOException {
        // A null field makes concat throw before anything is written.
        byte[] completeRecord = (new String()).concat(this.testsetName).concat(FILE_TOKEN).
                concat(this.csvData).concat(FILE_TOKEN).
                concat(this.url).concat(FILE_TOKEN).
                concat(this.mobileId).getBytes("UTF-8");
        // The length counts encoded bytes, not characters, so multi-byte text is sized correctly.
        target.writeInt(completeRecord.length);
        target.write(completeRecord, 0, completeRecord.length);
        target.flush();
        System.gc();
    }
}
