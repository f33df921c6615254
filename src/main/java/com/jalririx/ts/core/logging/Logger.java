/*
 * Forwards error and info messages to Log, tagged with the caller object's simple class name.
 */
package com.jalririx.ts.core.logging;

public class Logger{

    public void error(Object o, String s, Throwable e){
        Log.e(o.getClass().getSimpleName() + " ", s, e);
    }

    public void info(Object o, String s){
        Log.i(o.getClass().getSimpleName() + " ", s);
    }

}
