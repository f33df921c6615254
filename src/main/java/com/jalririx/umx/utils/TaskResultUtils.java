package com.jalririx.umx.utils;

import java.util.Locale;

public class TaskResultUtils {
    public static String qualifiedResultName(String taskName, String fieldName) {
        String upperCaseTaskName = taskName.toUpperCase(Locale.ROOT);
        String direction = "";
        // Only a match after the first character counts, because indexOf must be greater than 0,
        // so a name that starts with UPLOAD gets no suffix. The name is upper-cased first, so the
        // match is case-insensitive.
        if (upperCaseTaskName.indexOf("UPLOAD") > 0 || upperCaseTaskName.indexOf("UPLINK") > 0) {
            direction = "UL";
        } else if (upperCaseTaskName.indexOf("DOWNLOAD") > 0 || upperCaseTaskName.indexOf("DOWNLINK") > 0 ||
                upperCaseTaskName.indexOf("MULTIRAB") > 0) {
            direction = "DL";
        }

        // With no match the field name comes back unchanged, since direction stays empty.
        return fieldName + direction;
    }
}
