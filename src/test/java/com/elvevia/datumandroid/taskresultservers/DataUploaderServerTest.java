package com.elvevia.datumandroid.taskresultservers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.elvevia.datumandroid.tasks.tasklogic.Task.BookKeepingDataElement;
import com.elvevia.datumandroid.tasks.tasklogic.Task.SummaryDataElement;
import com.jalririx.umx.stats.TaskStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataUploaderServerTest {

    /** A cycle's CSV: cached task rows first (comments dropped), then each new task's rows, then the cached RTTM rows. */
    @Test
    public void resultsCsvOrdersCachedRowsTaskRowsAndRttmRows() {
        Bundle wait = new Bundle();
        wait.putString(BookKeepingDataElement.DateTime.name(), "2026-12-12 10:00:00");
        wait.putString(BookKeepingDataElement.GpsValid.name(), "0");
        wait.putString(BookKeepingDataElement.Lon.name(), "1.5");
        wait.putString(BookKeepingDataElement.Lat.name(), "2.5");
        wait.putString(BookKeepingDataElement.TaskId.name(), "7");
        wait.putString(BookKeepingDataElement.Type.name(), "WAIT");
        wait.putString(BookKeepingDataElement.ResultCode.name(), "0");
        wait.putString(BookKeepingDataElement.ResultMessage.name(), "Success");
        wait.putString(BookKeepingDataElement.Target.name(), "30");
        wait.putString(SummaryDataElement.ElapsedTimeMillis.name(), "30000");
        wait.putString(BookKeepingDataElement.Pass.name(), "true");
        wait.putString(BookKeepingDataElement.IMEI1.name(), "111");
        Vector<Bundle> results = new Vector<>();
        results.add(wait);
        // The comment line must be dropped. The TASK_RESULT row leads the CSV and the RTTM row
        // ends it.
        String cached = "# comment\nc1,c2,c3,c4,c5,TASK_RESULT,OLD\nr1,r2,r3,r4,r5,RTTM,kpi\n";

        String csv = DataUploaderServer.constructResultsCSV(0, results, new HashMap<>(), cached, false);
        String[] lines = csv.split("\n");

        // DateTime, GpsValid, Lon, Lat and TaskId: the five leading columns of every row the task
        // produces.
        String prefix = "2026-12-12 10:00:00,0,1.5,2.5,7";
        assertFalse(csv.contains("# comment"));
        assertEquals("c1,c2,c3,c4,c5,TASK_RESULT,OLD", lines[0]);
        assertTrue(lines[1], lines[1].startsWith(prefix + ",TASK_RESULT,WAIT,0,Success,30,30000,true,"));
        // A limit of -1 keeps trailing empty fields, so blank end columns still count toward the
        // 31.
        String[] fields = lines[1].split(",", -1);
        assertEquals(31, fields.length);
        // IMEI1 lands in column 21 of the TASK_RESULT row.
        assertEquals("111", fields[21]);
        // A WAIT task also yields a MEDIA_SERVER row of "0,0" and a bare WAIT row, in that order.
        assertEquals(prefix + ",MEDIA_SERVER,0,0", lines[2]);
        assertEquals(prefix + ",WAIT", lines[3]);
        assertEquals("r1,r2,r3,r4,r5,RTTM,kpi", lines[4]);
    }

    /** A latency histogram row keeps its five columns on a device set to a language that writes a decimal comma. */
    @Test
    public void latencyHistogramRowKeepsItsColumnsUnderADecimalCommaLocale() {
        Bundle wait = new Bundle();
        wait.putString(BookKeepingDataElement.Type.name(), "WAIT");
        ArrayList<TaskStatistics.HistogramData> hist = new ArrayList<>();
        hist.add(new TaskStatistics.HistogramData(12.5f, 3));
        wait.putParcelableArrayList(SummaryDataElement.LatencyHistogram.name(), hist);
        Vector<Bundle> results = new Vector<>();
        results.add(wait);

        Locale saved = Locale.getDefault();
        // Under the German locale, default formatting writes 12.5 as "12,5", which would split the
        // value into two CSV columns.
        Locale.setDefault(Locale.GERMANY);
        try {
            String csv = DataUploaderServer.constructResultsCSV(0, results, new HashMap<>(), "", false);
            assertTrue(csv, csv.contains(",WAIT_LATENCY_HISTOGRAM_STATS,12.5,3,12.999"));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
