/*
 * Holds integer codes for the multi-RAB call phases, with -1 meaning any phase, and a 15000 ms
 * allowance for calls that run over.
 */
package com.elvevia.datumandroid.tasks.tasklogic.multirabutils;

public class MRABConstants {

    /** Multi-RAB call states
     */
    public final static int STATE_PRECALL = 0;
    public final static int STATE_INCALL = 1;
    public final static int STATE_AFTERCALL = 2;
    public final static int STATE_AFTERDATA = 3;
    public final static int STATE_AFTERIDLE = 4;
    public final static int STATE_DOESNT_MATTER = -1;


    /**
     * 15 seconds
     */
    public static final int OVER_CALL_ALLOWANCE_MS = 15000;

}
