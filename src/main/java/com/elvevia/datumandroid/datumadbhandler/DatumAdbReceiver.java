/*
 * A deprecated broadcast receiver whose onReceive ignores every broadcast. What remains is static
 * state: two optional File handles, which deleteMonkeyFiles removes, and a fixed list of result
 * element names.
 */
package com.elvevia.datumandroid.datumadbhandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvevia.datumandroid.tasks.tasklogic.Task;

import java.io.File;

@Deprecated
public class DatumAdbReceiver extends BroadcastReceiver {

    String LOGTAG = "DatumAdbReceiver";
    final static String path = "/Android/data/com.elvevia.datumandroid/python/";


    /**
     * deleteMonkeyFiles skips whichever of these handles is still null.
     */
    static File monkeyHelperFile=null;
    static File monkeyResultsFile=null;


    public final static String ACTION_ADB_EVENT = "action_adb_event";

    private static boolean recordStuff=false;
    private static String launchId="12345";



    /**
     * Names of Task bookkeeping and summary elements, taken from each enum constant's name() and
     * kept in display order.
     */
    final static String[] resultsToDisplay={
            Task.BookKeepingDataElement.TaskName.name(),
            Task.BookKeepingDataElement.Type.name(),
            Task.BookKeepingDataElement.ResultCode.name(),
            Task.BookKeepingDataElement.Pass.name(),
            Task.BookKeepingDataElement.Target.name(),

            Task.SummaryDataElement.DownstreamMeanThroughput.name(),
            Task.SummaryDataElement.UpstreamMeanThroughput.name(),
            Task.SummaryDataElement.MeanRTT.name(),

            Task.BookKeepingDataElement.Target.name(),
            Task.SummaryDataElement.TimeToDocumentComplete.name(),
    };


    /**
     * Each delete has its own try, so an exception on the first file cannot stop the second from
     * being removed. Failures, including File.delete returning false, are ignored.
     */
    public static void deleteMonkeyFiles(){
        try{
            if(monkeyHelperFile!=null) monkeyHelperFile.delete();
        }
        catch (Exception e)
        {

        }

        try{
            if(monkeyResultsFile!=null) monkeyResultsFile.delete();
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Empty, so an ACTION_ADB_EVENT or any other broadcast routed here has no effect.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
