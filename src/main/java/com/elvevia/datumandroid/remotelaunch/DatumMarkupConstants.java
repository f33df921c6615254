/*
 * Collects the string keys, automation source names and delimiters used in command option strings,
 * plus helpers that build mode options. The helpers use the same ';' and ':' delimiters that
 * DatumMarkupCommand.exportOptions splits on, so formatted modes parse back into name-value pairs.
 */
package com.elvevia.datumandroid.remotelaunch;

public class DatumMarkupConstants {
    // keys for extra information
    public final static String KEY_AM_SOURCE = "src";
    public final static String KEY_SKIPPED_TASKS = "__skipped_tasks";

    // source types
    public final static String AM_MANUALLY = "manually";
    public final static String AM_ADB = "adb_automation";
    public final static String AM_SMS_MMS = "sms_mms_automation";
    public final static String AM_REMOTE = "remote_automation";
    public final static String AM_MAINTENANCE = "maintenance";

    // special keys
    public final static String CMD_INTERNAL_PREFIX = "__";
    /**
     * The option names below start with "__", so this key is "__m".
     */
    public final static String CMD_OPT_MODE = CMD_INTERNAL_PREFIX + "m";

    // general delimiters
    public static final String CMD_OPT_NAME_VALUE_DELIMITER = ":";
    public static final String CMD_OPT_SEPARATOR = ";";

    // option names
    public static final String CMD_OPT_INTERLEAVING_TYPE = CMD_INTERNAL_PREFIX + "interleaving_type";
    public static final String CMD_OPT_1ST_CYCLE_TIME = CMD_INTERNAL_PREFIX + "first_cycle_time";
    public static final String CMD_OPT_CYCLE = CMD_INTERNAL_PREFIX + "cycle";
    public static final String CMD_OPT_PAUSE = CMD_INTERNAL_PREFIX + "pause";
    public static final String CMD_OPT_RESUME_FROM = CMD_INTERNAL_PREFIX + "from";
    public static final String CMD_OPT_TASK_ID = CMD_INTERNAL_PREFIX + "taskId";
    public static final String CMD_OPT_ABS_TIME = CMD_INTERNAL_PREFIX + "abs_time";

    public static final String DEFAULT_EMAIL = "default@company.example";

    public static String formatRemoteAutomationMode() {
        return formatMode(AM_REMOTE);
    }

    /**
     * Gives "__m:remote_automation;__pause:reboot", which exportOptions splits into two pairs.
     */
    public static String formatRemoteAutomationModePaused() {
        return formatMode(AM_REMOTE) + CMD_OPT_SEPARATOR +
                CMD_OPT_PAUSE + CMD_OPT_NAME_VALUE_DELIMITER + "reboot";
    }

    /**
     * For example, formatMode(AM_ADB) gives "__m:adb_automation".
     */
    public static String formatMode(String mode)
    {
        return CMD_OPT_MODE + CMD_OPT_NAME_VALUE_DELIMITER + mode;
    }

}
