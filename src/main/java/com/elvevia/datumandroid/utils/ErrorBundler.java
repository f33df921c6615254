package com.elvevia.datumandroid.utils;

import android.os.Bundle;

/**
 * Static class for generating ErrorBundles
 *
 */
public class ErrorBundler {
    public final static String EXTRA_ERROR_MESSAGE = "extra_error_message";
    public final static String EXTRA_ERROR_EXCEPTION = "extra_error_exception";

    /**
     * Generates a bundle for error purposes.
     * <p/>
     * Use the keys specified as EXTRA_ERROR_* to learn more about the bundle
     *
     * @param exceptionMessage   the message to associate with the error
     * @param exceptionClassName the classname associated with the error
     * @return a new error bundle
     */
    public static Bundle generateErrorBundle(String exceptionMessage, String exceptionClassName) {
        Bundle errorBundle = new Bundle();
        errorBundle.putString(EXTRA_ERROR_MESSAGE, exceptionMessage);
        // The exception key is left out for a null or empty class name, so readers must handle its
        // absence.
        if (exceptionClassName != null && exceptionClassName.length() > 0) {
            errorBundle.putString(EXTRA_ERROR_EXCEPTION, exceptionClassName);
        }
        return errorBundle;
    }


    public static Bundle generateErrorBundle(String message, String exceptionClassName, Exception e) {
        return new Bundle();
    }

    public static Bundle generateErrorBundle(String message, Exception e) {
        Bundle errorBundle = new Bundle();
        errorBundle.putString(EXTRA_ERROR_MESSAGE, message);
        if (e != null) {
            // Stores the fully qualified class name, such as java.io.IOException.
            errorBundle.putString(EXTRA_ERROR_EXCEPTION, e.getClass().getName());
        }
        return errorBundle;
    }

    public static Bundle generateErrorBundle(Exception e) {
        // Only the message key is set, with the class name and message folded into its text. A
        // null e throws NullPointerException.
        String exceptionInfo = "An exception was encountered:\nException: " + e.getClass().getName()
                + "Message: " + e.getMessage();
        Bundle errorBundle = new Bundle();
        errorBundle.putString(EXTRA_ERROR_MESSAGE, exceptionInfo);
        return errorBundle;
    }

    public static Bundle generateErrorBundle(String message) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ERROR_MESSAGE, message);
        return bundle;
    }
}
