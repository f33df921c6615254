/*
 * Installs itself as the process-wide default uncaught-exception handler, keeping a Context and
 * the handler that was in place before it. Every uncaught exception is then forwarded to that
 * earlier handler.
 */
package com.jalririx.ts.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class ApplicationCrashHandler implements Thread.UncaughtExceptionHandler {

    public static void setupApplicationCrashHandler(Context context){
        if(Thread.getDefaultUncaughtExceptionHandler() instanceof ApplicationCrashHandler) {
            ApplicationCrashHandler crashHandler = (ApplicationCrashHandler) Thread.getDefaultUncaughtExceptionHandler();
            // An installed instance is replaced only to give it an Activity or Application context
            // it lacks; for any other kind of context, such as a Service, the existing instance
            // stays.
            if (context instanceof Activity && !(crashHandler.getContext() instanceof Activity)) {
                Thread.setDefaultUncaughtExceptionHandler(new ApplicationCrashHandler(context));
            }
            if (context instanceof Application && !(crashHandler.getContext() instanceof Application)) {
                Thread.setDefaultUncaughtExceptionHandler(new ApplicationCrashHandler(context));
            }
        }
        else {
            Thread.setDefaultUncaughtExceptionHandler(new ApplicationCrashHandler(context));
        }
    }

    public Context getContext() {
        return context;
    }

    private final Context context;

    private final Thread.UncaughtExceptionHandler previousHandler;

    private ApplicationCrashHandler(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Unwrapping an existing instance keeps the chain one level deep, so repeated setup never
        // forwards to another ApplicationCrashHandler.
        this.previousHandler = current instanceof ApplicationCrashHandler
                ? ((ApplicationCrashHandler) current).previousHandler : current;
    }

    /**
     * An uncaught exception is passed on to the handler that was installed before this one.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, exception);
        } else {
            // With no earlier handler, printing the stack trace is all that happens.
            exception.printStackTrace();
        }
    }
}
