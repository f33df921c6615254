/*
 * Turns Datum commands arriving by SMS, MMS WAP push or an explicit AUTO broadcast into markup
 * commands for DatumMarkupExecutor. Each incoming text is cut down to what lies between "<Datum"
 * and ">", joined with its tag and source, and put on a static queue, and the receiver then
 * broadcasts "action_handle_sms_trigger" to itself. The trigger branch makes sure the DatumAndroid
 * UI is up, takes one queued message, parses it into slash-letter commands, maps each to a markup
 * string and hands the whole group to the executor under one shared tag. The queue, the group
 * counter and handlingSms are static, so they are shared across receiver instances.
 */
package com.elvevia.datumandroid.datumsmshandler;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.datumui.DatumAndroid;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.remotelaunch.DatumMarkupCommand;
import com.elvevia.datumandroid.remotelaunch.DatumMarkupConstants;
import com.elvevia.datumandroid.remotelaunch.DatumMarkupExecutor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class DatumSmsReceiver extends BroadcastReceiver {

    /**
     * Carries "force=true" on the re-sent trigger so that the second delivery skips the UI-running
     * check.
     */
    public static String EXTRA_INFO = "extra_info";

    // Datum SMS/MMS command tokens
    public static final String DATUM_TAG                = "Datum";

    /**
     * A message body is whatever follows the first "<Datum" up to the next ">"; for example, "hi
     * <Datum /p /u> bye" yields " /p /u".
     */
    public static final String MESSAGE_START_TAG        = "<";
    private static final String MESSAGE_DATUM_START_TAG = MESSAGE_START_TAG + DATUM_TAG;
    public static final String MESSAGE_END_TAG          = ">";

    /**
     * Each command is "/" plus one character. Matching below uses equalsIgnoreCase, so "/P" and
     * "/p" are the same command, except that activation also checks for the exact upper-case "/A".
     */
    public static final String POLLING_TAG              = "/p";
    public static final String ACTIVATION_TAG           = "/a";
    public static final String CONFIG_ID_TAG            = "/i";
    public static final String PROJECT_TAG              = "/n";
    public static final String LOAD_TESTSET             = "/l";
    public static final String TESTSET_TAG              = "/t";
    public static final String CYCLES_TAG               = "/c";
    public static final String CHANGE_CYCLES_TAG        = "/#";
    public static final String RUN_TEST_TAG             = "/r";
    public static final String UPLOAD_RESULTS_TAG       = "/u";
    public static final String QUERY_TAG                = "/?";
    public static final String SHUTDOWN_TAG             = "/q";
    public static final String STOP_TAG                 = "/x";
    public static final String PAUSE_TAG                = "/-";
    public static final String RESUME_TAG               = "/+";
    public static final String EXIT_AUTOMATION_TAG      = "/e";

    /**
     * Only WAP pushes with this MIME type are read as MMS commands; other pushes are ignored.
     */
    private static final String MMS_DATA_TYPE = "application/vnd.wap.mms-message";

    /**
     * Set while the trigger branch runs and reset at every exit of onReceive; it is public so
     * other code can read it.
     */
    public static boolean handlingSms = false;
    Context myParentContext;

    /**
     * Overwritten by each SMS PDU's originating address, so it holds the sender of the last PDU
     * handled. The AUTO and trigger branches use local variables of the same name instead.
     */
    static String source="";


    // pending messages, each stored as content, tag and source joined by DELIMITER
    private static Queue<String> msgQueue = new LinkedList<String>();
    /**
     * Counts command groups handed to the executor during this process's lifetime. While it is
     * zero, the next group gets validate and auto-configure commands prepended.
     */
    private static int cmdGroupsReceived = 0;

    /**
     * Dispatches on the intent action. The three input actions only queue a message and relay a
     * trigger, and the trigger action does the parsing and execution, so each queued message is
     * handled in its own later broadcast.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {

        myParentContext = context;

        // When SMS triggering is disabled, every action is dropped, including the internal
        // trigger, so anything already queued stays queued.
        if (!ActivationSettings.getInstance().isSmsTriggerEnabled())
            return;

        String action = intent.getAction();
        Log.d(LOGTAG, "action: " + action);

        // A long SMS arrives split across several PDUs, so the bodies are concatenated in order
        // before looking for the Datum frame.
        if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equalsIgnoreCase(action)) {

            Bundle extras = intent.getExtras();
            Object[] pdus = (Object[]) extras.get("pdus");
            String smsBody = "";

            for (int i = 0; i < pdus.length; i++) {
                SmsMessage message = SmsMessage.createFromPdu((byte[])pdus[i]);
                source=message.getOriginatingAddress();
                smsBody += message.getMessageBody();
                System.out.println("************ SMS pdu " + i + "  " + message.getMessageBody());
                System.out.println("************ SMS pdu " + i + "  " + message.getDisplayMessageBody());
            }

            // Only a message with a valid "<Datum ... >" frame is queued, and only then is a
            // trigger broadcast.
            if (queueMessage(smsBody, null, "sms_mms_automation")) {
                relayBroadcast(context, "action_handle_sms_trigger");
            }
        } else if (Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION.equals(action)) {
            // The push intent's payload is not parsed; instead the text is read from the newest
            // MMS in the inbox.
            final String type = intent.getType();
            if (MMS_DATA_TYPE.equals(type)) {
                if (queueMessage(getMMSTextContent(context), null, "sms_mms_automation")) {
                    relayBroadcast(context, "action_handle_sms_trigger");
                }
            }
        }
        else if ("com.elvevia.datumandroid.AUTO".equalsIgnoreCase(action)) {
            // Lets adb or another app send a bare command string, which is wrapped to form a
            // frame: "/p" becomes "<Datum /p>". Text that already starts with "<" is not prefixed,
            // so it queues only if "<Datum" occurs in it.
            String smsContent = intent.getStringExtra("sms");
            String tag = intent.getStringExtra("tag");
            if (TextUtils.isEmpty(smsContent)) {
                return;
            }

            if (!smsContent.startsWith(MESSAGE_START_TAG)) {
                smsContent = MESSAGE_DATUM_START_TAG + " " + smsContent;
            }

            if (!smsContent.endsWith(MESSAGE_END_TAG)) {
                smsContent += MESSAGE_END_TAG;
            }

            String src=intent.getStringExtra("src");
            // Defaults the source to "adb_automation"; the source later feeds the activation
            // options.
            String source = src==null?"adb_automation":src;

            if (queueMessage(smsContent, tag, source)) {
                relayBroadcast(context, "action_handle_sms_trigger");
            }
        } else if ("action_handle_sms_trigger".equalsIgnoreCase(action)) {
            handlingSms = true;
            // Switches to Automation only from the TBD or Normal launch modes, leaving any other
            // mode unchanged.
            if("TBD".equalsIgnoreCase(DatumAndroidApplication.getLaunchMode()) || "Normal".equalsIgnoreCase(DatumAndroidApplication.getLaunchMode()) ) {
                DatumAndroidApplication.setLaunchMode("Automation");
            }

            String extra = "";
            // With no extras, extra stays "". A missing EXTRA_INFO gives null, which
            // "force=true".equals treats as not forced.
            if (intent.getExtras() != null) {
                extra = intent.getStringExtra(EXTRA_INFO);
            }

            boolean forceTrigger = "force=true".equals(extra);

            // If the UI is not running, the activity is started and the trigger is re-sent 2000 ms
            // later with force=true, and the message is left on the queue. The forced delivery
            // skips this check, so the message is then processed even if the UI is still not up,
            // rather than looping.
            if (!DatumAndroid.isSimpleUiRunning() && !forceTrigger) {
                Intent startIntent = new Intent(Intent.ACTION_MAIN);
                startIntent.setComponent(new ComponentName("com.elvevia.datumandroid", "com.elvevia.datumandroid.datumui.DatumAndroid"));
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startIntent);

                // The timer cancels itself after its single run so its thread does not linger.
                final Timer forceTriggerTimer = new Timer();
                final Context finalContext = context;

                // re-send the trigger once the UI has had time to start
                forceTriggerTimer.schedule( new TimerTask(){public void run(){
                    Intent forceTriggerIntent = new Intent("action_handle_sms_trigger");
                    forceTriggerIntent.putExtra(EXTRA_INFO, "force=true");
                    relayBroadcast(finalContext, forceTriggerIntent);
                    try {
                        forceTriggerTimer.cancel();
                        forceTriggerTimer.purge();
                    } catch(Exception e) {
                    }
                }}, 2000);
                handlingSms = false;
                return;
            }

            // One message is taken per trigger, matching the one trigger relayed when it was
            // queued. A trigger that finds the queue empty just ends.
            String s = dequeueMessage();
            if (s == null) {
                handlingSms = false;
                return;
            }

            // Recovers the three fields in the order queueMessage joined them.
            String[] array = s.split(DELIMITER);
            String msgContent = array[0];
            String tag = array[1];
            String source = array[2];

            ArrayList<SmsCmd> cmdList = parseMessage(msgContent);
            String lastTestCmd = null;
            boolean reboot = false;
            boolean prj = false;
            // First pass over the commands. lastTestCmd becomes the name of the last /t or /c
            // command, reboot marks any /r, and prj marks any /n anywhere in the message, so a /i
            // before a /n still sees it.
            for (SmsCmd cmd : cmdList) {
                if(TESTSET_TAG.equalsIgnoreCase(cmd.getName()) ||
                   CYCLES_TAG.equalsIgnoreCase(cmd.getName())) {
                    lastTestCmd = cmd.getName();
                }
                if(RUN_TEST_TAG.equalsIgnoreCase(cmd.getName())) {
                    reboot = true;
                }
                if(PROJECT_TAG.equalsIgnoreCase(cmd.getName())) {
                    prj = true;
                } 
            }


            // An explicit /r supplies its own run, so no automatic run is appended after the test
            // set or cycle command.
            if (reboot == true) {
                lastTestCmd = null;
            }

            List<String> cmdMsg = new ArrayList<String>(16);
            boolean activated = false;
            boolean configured = false;

            // concatenation of all command names, used to build a default tag
            String actionName = null;

            // Second pass builds the markup strings in message order. actionName collects the
            // command names, so "/n ... /t ..." gives "/n/t".
            for (SmsCmd cmd : cmdList) {
                String cmdName = cmd.getName();
                if(actionName == null) {
                    actionName = cmdName;
                } else {
                    actionName += cmdName;
                }

                if(SHUTDOWN_TAG.equalsIgnoreCase(cmdName)) {
                    cmdMsg.add("<DatumShutdown />");
                } else if(UPLOAD_RESULTS_TAG.equalsIgnoreCase(cmdName)) {
                    cmdMsg.add("<DatumUpload />");
                } else if(ACTIVATION_TAG.equalsIgnoreCase(cmdName)) {
                    // argument is <user>;<email>, the email being optional
                    String[] specs = cmd.getArgument().split(";");
                    // Argument form is user;email: "bob;x@y" gives user "bob" and email "x@y",
                    // while "bob" or "bob;" gives no second field, so the default email is used.
                    String user = specs[0];

                    String email = null;
                    if(specs.length > 1) {
                        email = specs[1];
                    }
                    if(email == null || email.isEmpty()) {
                        email = "default@mail.example";
                    }

                    // an upper-case tag requests smart activation
                    boolean smart = ACTIVATION_TAG.toUpperCase().equals(cmdName);

                    // The activation options are derived from the message source by
                    // DatumMarkupConstants.formatMode.
                    String options = DatumMarkupConstants.formatMode(source);
                    cmdMsg.add("<DatumActivate " + formatArgument("user", user) + " " +
                            formatArgument("email", email) + " " + formatArgument("options", options) +
                            " " + formatArgument("smart", String.valueOf(smart)) + "/>");
                    activated = true;
                } else if(CONFIG_ID_TAG.equalsIgnoreCase(cmdName)) {
                    // The project attribute is the prj flag from the first pass, written as "true"
                    // or "false".
                    cmdMsg.add("<DatumConfigure imei=\"" + cmd.getArgument() + "\" project=\"" + prj + "\"/>");
                    configured = true;
                } else if(POLLING_TAG.equalsIgnoreCase(cmdName)) {
                    cmdMsg.add("<DatumPolling />");
                } else if(STOP_TAG.equalsIgnoreCase(cmdName)) {
                    cmdMsg.add("<DatumCancelAll />");
                } else if(PAUSE_TAG.equalsIgnoreCase(cmdName)){
                    cmdMsg.add("<DatumPause />");
                } else if(RESUME_TAG.equalsIgnoreCase(cmdName)) {
                    cmdMsg.add("<DatumResume options=\"" + cmd.getArgument() + "\"/>");
                } else {
                    //split cmd.getArgument() into PROJECT and options
                    if (PROJECT_TAG.equalsIgnoreCase(cmd.getName())) {
                        // Splits at the first semicolon only when it is past index 0. "Proj;fast"
                        // gives project "Proj" and options "fast", while ";x" keeps the whole ";x"
                        // as the project name with empty options.
                        int semicolonIndex = cmd.getArgument()!=null?cmd.getArgument().indexOf(";"):-1;
                        String project = cmd.getArgument();
                        project = semicolonIndex>0?project.substring(0, semicolonIndex):project;
                        String options = semicolonIndex>0?cmd.getArgument().substring(semicolonIndex+1):"";

                        cmdMsg.add("<DatumProject name=\"" + project + "\" options=\"" + options +"\"/>");
                        configured = true;
                    }
                    else if (TESTSET_TAG.equalsIgnoreCase(cmdName)) {
                        cmdMsg.add("<DatumTestSet name=\"" + cmd.getArgument() + "\"/>");
                    }
                    else if (LOAD_TESTSET.equalsIgnoreCase(cmdName)) {
                        cmdMsg.add("<DatumLocalTestSet name=\"" + cmd.getArgument() + "\"/>");
                    }
                    else if(CYCLES_TAG.equalsIgnoreCase(cmdName)) {
                        // A non-numeric cycle count becomes 0 here and -1 for a cycle change,
                        // through getArgumentAsInt.
                        cmdMsg.add("<DatumTestCycle cycle=\"" + cmd.getArgumentAsInt(0) + "\"/>");
                    }
                    else if(CHANGE_CYCLES_TAG.equalsIgnoreCase(cmdName)) {
                        cmdMsg.add("<DatumChangeCycle cycle=\"" + cmd.getArgumentAsInt(-1) + "\"/>");
                    }
                    else if(RUN_TEST_TAG.equalsIgnoreCase(cmdName)) {
                        // An explicit run is preceded by a guard, in the same way as the automatic
                        // run added below.
                        cmdMsg.add("<DatumGuard/>");
                        cmdMsg.add("<DatumRunTest options=\"" + cmd.getArgument() + "\"/>");
                    }
                    else if (QUERY_TAG.equalsIgnoreCase(cmdName)) {
                        cmdMsg.add("<DatumQuery/>");
                    }
                    else if (EXIT_AUTOMATION_TAG.equalsIgnoreCase(cmdName)) {
                        cmdMsg.add("<DatumExitAuto/>");
                    }
                    else {
                        // Unrecognised command names are still forwarded, so the executor decides
                        // what to do with them.
                        cmdMsg.add("<DatumUnknown name=\"" + cmdName + "\"/>");
                    }
                }

                // The match is by exact name, so every occurrence of that name gets a guard and
                // run after it; "/t a /t b" adds the pair after both. A /T written in upper case
                // matched the first pass but does not match here.
                if(cmdName.equals(lastTestCmd)) {
                    // After the last test set / cycle command, also add guard and a test run.
                    cmdMsg.add("<DatumGuard/>");
                    cmdMsg.add("<DatumRunTest/>");
                }
            }


            // Both inserts go to index 0, so with neither activation nor configuration the group
            // starts Validate, then AutoConfigure, then the parsed commands. A group with /a gets
            // neither.
            if(cmdGroupsReceived <= 0) {
                // If both /a and /i are missing, it is safe to issue auto-configure
                // then validate otherwise
                //  1) If only /a is missing, do validate
                //  2) If only /i is missing, skip validate
                if(!activated && !configured) {
                    cmdMsg.add(0, "<DatumAutoConfigure />");
                }
                if(!activated) {
                    cmdMsg.add(0, "<DatumValidate />");
                }
            }

            // Create tag if not specified to avoid conflict
            if(TextUtils.isEmpty(tag)) {
                //if not specified, append a random token to the tag to avoid conflict
                tag=(actionName!=null?actionName.replaceAll("/", ""):"");
                // For example, actionName "/n/t/c" gives a tag of "ntc" followed by a number from
                // 0 to 999, such as "ntc417". With no commands, the tag is just the number.
                tag+=(new Random()).nextInt(1000) + "";
            }

            // the group runs tests if a run command or a test set / cycle command was given
            boolean needsToRun = false;
            if(reboot || lastTestCmd != null) {
                needsToRun = true;
            }

            // Every command in the group carries the same tag and needsToRun flag, plus the group
            // size and its own index.
            for(int i = 0; i < cmdMsg.size(); ++i) {
                String ss = cmdMsg.get(i);
                System.out.println("ADD COMMAND! " + ss);
                DatumMarkupExecutor.getInstance().addCommand(
                        DatumMarkupCommand.fromString(ss, tag, needsToRun,
                        cmdMsg.size(), i));
            }

            // Counted even when the group produced no commands, which ends the first-group
            // prepending.
            cmdGroupsReceived++;
        }
        // Reached by every branch that does not return early.
        handlingSms=false;

    }


    /**
     * Produces name="value", e.g. user="bob", with the value inserted as is.
     */
    private String formatArgument(String name, String value) {
        return name + "=\"" + value + "\"";
    }

    /**
     * Returns false for empty text, for a missing "<Datum", or when no ">" follows it. "<Datum>"
     * is also rejected, because its body would be empty.
     */
    private boolean queueMessage(String msgContent, String tag, String source) {
        if (TextUtils.isEmpty(msgContent)) {
            return false;
        }

        int startIndex = msgContent.indexOf(MESSAGE_DATUM_START_TAG);
        if (startIndex >= 0) {
            startIndex += MESSAGE_DATUM_START_TAG.length();
        }

        int endIndex = -1;
        if (startIndex >= 0) {
            endIndex = msgContent.indexOf(MESSAGE_END_TAG, startIndex);
        }

        if (startIndex < 0 || endIndex <= startIndex) {
            return false;
        }

        msgContent = msgContent.substring(startIndex, endIndex);

        // Null tag or source become empty strings, so the joined record never contains the text
        // "null".
        if(tag == null) {
            tag = "";
        }
        if(source == null) {
            source = "";
        }

        // The queue is static and shared, so adding and removing both lock on it.
        synchronized (msgQueue) {
            msgQueue.add(msgContent + DELIMITER + tag + DELIMITER +source);
        }

        Log.i(LOGTAG, "[+]Queued " + source + " message: " + msgContent);
        return true;

    }

    /**
     * FIFO removal; returns null when nothing is queued, which the caller treats as no work.
     */
    private String dequeueMessage() {
        String s = null;

        synchronized (msgQueue) {
            if (!msgQueue.isEmpty()) {
                s = msgQueue.remove();
            }
        }

        Log.i(LOGTAG, "[-]Handling message: " + s);
        return s;
    }

    /**
     * One parsed command. The name is "/" plus the character after the slash, and the argument is
     * the text up to the next command or the end.
     */
    private static class SmsCmd {

        private String name;
        private String argument;

        public SmsCmd(String name, String argument) {
            this.name = name;
            this.argument = argument;
        }

        public String getName() {
            return name;
        }

        public String getArgument() {
            return argument;
        }

        /**
         * Arguments outside quotes are already trimmed, so " 5 " arrives as "5" and parses to 5.
         * Any parse failure, including a null argument, yields defVal.
         */
        public int getArgumentAsInt(int defVal) {
            int val;
            try {
                val = Integer.parseInt(argument);
            }
            catch (Throwable e) {
                val = defVal;
            }
            return val;
        }
    }

    // store the parsed SMS in a list
    private ArrayList<SmsCmd> parseMessage(String msgContent) {
        // queueMessage strips the closing bracket, so it is added back here; the parser emits the
        // final unquoted command only when it meets ">".
        if (!msgContent.endsWith(MESSAGE_END_TAG)) {
            msgContent += MESSAGE_END_TAG;
        }

        ArrayList<SmsCmd> cmdList = new ArrayList<SmsCmd>();

        // 0: before a command, 1: command letter, 2: argument, 3: quoted argument, 100: done
        int state = 0;

        // Both start null and are set to "/…" and "" together whenever a command begins, so the
        // null checks below only guard the states before any slash.
        String cmd            = null;
        String argument       = null;


        // Trace for /t "My Set" /c 2>: "/" and "t" give the command "/t", the space is added to
        // the argument, and the quote switches to quoted mode. "My Set" is then appended, and the
        // closing quote emits ("/t", " My Set") untrimmed and returns to state 0. "/c 2" followed
        // by ">" emits ("/c", "2"), and anything after ">" is ignored. Text before the first slash
        // or after a closing quote is skipped, and the character after a slash, even a space,
        // becomes the command letter.
        for (int i = 0; i < msgContent.length(); i++) {
            char chr = msgContent.charAt(i);

            if (state == 0) {
                if ('/' == chr) {
                    cmd = "/";
                    state = 1;
                    argument = "";
                }
            } else if (state == 1) {
                cmd = "/" + chr;
                state = 2;
                argument = "";
            } else if (state == 2) {
                if (chr == '"' || chr == '\'') {
                    state = 3;
                } else if (chr == MESSAGE_END_TAG.charAt(0)) {
                    if (cmd != null){
                        if(argument!=null) argument = argument.trim();
                        cmdList.add(new SmsCmd(cmd, argument));
                    }
                    state = 100;
                } else if ('/' == chr||'\''==chr) {
                    if (cmd != null) {
                    if(argument!=null) argument = argument.trim();
                        cmdList.add(new SmsCmd(cmd, argument));
                    }
                    state = 1;
                } else {
                    argument += chr;
                }
            } else if (state == 3) {
                if (chr == '"' || chr == '\'' ) {
                    if (cmd != null)
                        cmdList.add(new SmsCmd(cmd, argument));
                    state = 0;
                } else {
                    argument += chr;
                }
            }
        }
        return cmdList;
    }

    /**
     * From Android 8 (O), implicit broadcasts do not reach receivers declared in the manifest. The
     * component is therefore set to this class, so the trigger is delivered back to this receiver.
     */
    private void relayBroadcast(final Context context, final String action) {
        relayBroadcast(context, new Intent(action));
    }

    private void relayBroadcast(final Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setComponent(new ComponentName(context.getPackageName(), getClass().getName()));
        }
        context.sendBroadcast(intent);
    }

    /**
     * Reads the newest MMS in the inbox, by date descending, and returns its text parts. Below
     * KitKat, or with an empty inbox, it returns "".
     */
    private String getMMSTextContent(Context context) {
        String s = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String smsId = null;
            Uri smsInboxUri = Telephony.Mms.Inbox.CONTENT_URI;
            Cursor cursor = context.getContentResolver().query(smsInboxUri, null, null, null, "date DESC");
            if (cursor.moveToFirst()) {
                smsId = cursor.getString(cursor.getColumnIndex("_id"));
            }
            cursor.close();
            if (smsId != null) {
                s = getMMSTextContent(context, smsId);
            }
        }
        return s;
    }

    /**
     * Concatenates, in cursor order, the text/plain parts of the MMS whose mid equals msgId. A
     * part stored as a file (_data set) is read through its part URI; otherwise the inline text
     * column is used.
     */
    private String getMMSTextContent(Context context, String msgId) {
        StringBuffer sb = new StringBuffer();
        String selection = "mid=" + msgId;
        Uri uri = Uri.parse("content://mms/part");
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                String contentType = cursor.getString(cursor.getColumnIndex("ct")); //image/jpeg, text/plain
                if ("text/plain".equals(contentType)) {
                    String data = cursor.getString(cursor.getColumnIndex("_data"));
                    String smsText = "";
                    if (data != null) {
                        smsText = getMmsText(context, id);
                    }
                    else {
                        smsText = cursor.getString(cursor.getColumnIndex("text"));
                    }
                    if (!smsText.isEmpty()) {
                        sb.append(smsText);
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        return sb.toString();
    }

    /**
     * Reads the part as UTF-8 line by line and joins the lines without separators, so "/p\n/u"
     * becomes "/p/u", which still parses as two commands. An IOException returns whatever was read
     * before it.
     */
    private String getMmsText(Context context, String id) {
        final Uri partUri = Uri.parse("content://mms/part/" + id);
        InputStream is = null;
        StringBuilder sb = new StringBuilder();
        try {
            is = context.getContentResolver().openInputStream(partUri);
            if (is != null) {
                InputStreamReader isr = new InputStreamReader(is, "UTF-8");
                BufferedReader reader = new BufferedReader(isr);
                String line = reader.readLine();
                while (line != null) {
                    sb.append(line);
                    line = reader.readLine();
                }
            }
        }
        catch (IOException e) {
        }
        finally {
            if (is != null) {
                try {
                    is.close();
                }
                catch (IOException e) {
                }
            }
        }

        return sb.toString();
    }

    private void sendSMS(String destPort, boolean addProjId) {
    }

    private static final String LOGTAG = "DatumSmsReceiver";
    /**
     * Separates content, tag and source in a queued record. For the split in the trigger branch to
     * recover them, none of the three may contain a tab.
     */
    private static final String DELIMITER = "\t";
}
