package com.jalririx.message_test.model.message;

import com.jalririx.message_test.MsgConfig;
import com.jalririx.message_test.enums.Mode;

/**
 * One message case of the messaging test: sent from one mode and address to another, waited for
 * up to timeout seconds, delay seconds after the previous case; MMS cases carry their MMSC.
 */
public class MessageTest {
    private final String uuid;
    /**
     * Both modes default to SMS; timeout and delay default to 0 seconds.
     */
    private Mode fromMode = Mode.SMS;
    private Mode toMode = Mode.SMS;
    private long timeout;
    private long delay;
    /**
     * Addresses and content start empty, not null.
     */
    private String from = "";
    private String to = "";
    private String msgContent = "";
    private boolean remote;
    /**
     * Null unless the case is an MMS case.
     */
    private MsgConfig.MMSC mmsc;

    public MessageTest(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public Mode getFromMode() {
        return fromMode;
    }

    public void setFromMode(Mode fromMode) {
        this.fromMode = fromMode;
    }

    public Mode getToMode() {
        return toMode;
    }

    public void setToMode(Mode toMode) {
        this.toMode = toMode;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public boolean isRemote() {
        return remote;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public MsgConfig.MMSC getMmsc() {
        return mmsc;
    }

    public void setMmsc(MsgConfig.MMSC mmsc) {
        this.mmsc = mmsc;
    }
}
