/*
 * Supplies a Cronet upload body in multipart/form-data form: a part header, mDataLength bytes of
 * random payload, then the closing boundary. Cronet calls read repeatedly, and each call writes
 * one piece: first the header, then payload slices until mDataLength is reached, then the footer.
 * All payload bytes come from one array filled with random data in the constructor and copied from
 * a random offset on each call. In chunked mode the length is reported as unknown, and the sink is
 * told the body ends with the footer read.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Random;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public class UmxDataProvider extends UploadDataProvider {
    private final String remoteFileName="test.bin";
    private final String lineEnd = "\r\n";
    private final String twoHyphens = "--";
    private final String boundary =  "*****";
    private long mDataLength;
    private long mPosition;
    private int mBufferSize;
    private boolean mChunked;
    private int mChunkSize;
    private Random random;
    private byte[] mByteArray;

    private String header;
    private String footer;
    private boolean headerSent;
    private boolean footerSent;
    private boolean done;
    private String errMsg;



    public UmxDataProvider(long contentLength, int bufferSize, boolean chunked, int chunkSize) {
        mDataLength = contentLength;
        mPosition = 0;
        mBufferSize = bufferSize;
        mChunked = chunked;
        mChunkSize = chunkSize;
        random = new Random();
        // The array holds bufferSize plus 16*1024 bytes, so any offset below 16*1024 plus a slice
        // of at most mBufferSize stays inside it.
        mByteArray = new byte[mBufferSize+16*1024];
        random.nextBytes(mByteArray);
        header =  twoHyphens + boundary + lineEnd +
                "Content-Disposition: form-data; name=\"upfile\";filename=\"" + remoteFileName + "\"" + lineEnd +
                "Content-type: text/plain" + lineEnd +
                lineEnd;
        footer = lineEnd + twoHyphens + boundary + twoHyphens + lineEnd;

    }


    public long getContentLength(){
        // Header and footer are ASCII, so their character counts equal their byte counts.
        return mDataLength+header.length()+footer.length(); }

    public String getContentType(){
        return "multipart/form-data; boundary="+ boundary;
    }

    /**
     * Counts payload bytes only, without the header or footer.
     */
    public long getBytesSent(){
        return mPosition;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    @Override
    public long getLength(){
        return (mChunked) ? -1 : getContentLength();
    }

    @Override
    public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {

        if(!headerSent){
            headerSent=true;
            byteBuffer.put(header.getBytes(),0,header.length());
        }
        else if(mPosition < mDataLength){
            int randomIndex;
            int toRead=0;
            // The slice is the smallest of mBufferSize, the sink buffer's free space, the payload
            // left and, when chunked, mChunkSize. Example: mBufferSize 8192, 65536 bytes free and
            // 10000 payload with 8192 already sent gives 1808.
            if(byteBuffer.remaining()>mBufferSize){
                toRead = mBufferSize;
            }
            else{
                toRead = byteBuffer.remaining();
            }

            if(toRead > (mDataLength-mPosition)){
                toRead = (int)(mDataLength-mPosition);
            }
            if(mChunked){
                if(toRead > mChunkSize){
                    toRead = mChunkSize;
                }
            }
            randomIndex = random.nextInt(16*1024);
            byteBuffer.put(mByteArray,randomIndex,toRead);
            mPosition+=toRead;
        }
        else if(!footerSent){
            footerSent=true;
            byteBuffer.put(footer.getBytes(),0,footer.length());

        }

        // Non-chunked uploads always pass false; only in chunked mode does the footer read mark
        // the final chunk. A call after the footer writes nothing but still reports success.
        uploadDataSink.onReadSucceeded(mChunked ? footerSent : false);

    }

    @Override
    public void rewind(UploadDataSink uploadDataSink) throws IOException {
        // Rewind resets the payload position and the header and footer flags, so a rewound
        // upload sends the whole body again.
        mPosition = 0;
        headerSent = false;
        footerSent = false;
        uploadDataSink.onRewindSucceeded();
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
