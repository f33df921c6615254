/*
 * Integer codes for the idle and active server states.
 */
package com.elvevia.datumandroid.configurationservers;

public class ServerStates {
    public static final int IDLE = 0;
    public static final int ACTIVE = 1;
}
