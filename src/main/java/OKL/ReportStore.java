/*
 * Manages persisted report records through a DAO from the injected DaoAccessor, in batches of
 * five. createReport inserts a new record and marks this store as having created one.
 * resetAllReportsToQueued runs two batch passes over existing records, first deleting state-0
 * records of types 0 and 1, then setting attempts to 1 on records whose state is not 1. That reset
 * is refused once createReport has been called on the same instance.
 */
package OKL;

import com.dranenor.speedtestengine.reporting.ReportEntry;
import com.dranenor.speedtestengine.reporting.dao.ReportDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class ReportStore {
    private final int batchSize = 5;
    private final DaoAccessor dbProvider;
    private boolean reportCreated = false;

    public ReportStore(DaoAccessor dbProvider) {
        this.dbProvider = dbProvider;
    }

    /**
     * Repeatedly fetches up to five records whose state is not 1, sets each one's attempts to 1
     * and saves it. It returns only when a query comes back empty.
     */
    private void requeueReports() {
        ArrayList arrayList = new ArrayList(5);
        while (true) {
            arrayList.clear();
            arrayList.addAll(
                    this.dbProvider.getDao().queryBuilder().where(ReportDao.Properties.state
                            .notIn(Integer.valueOf(1))).limit(5).build().list());
            if (arrayList.isEmpty()) {
                return;
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ReportRecord reportRecord = (ReportRecord) it.next();
                reportRecord.setAttempts(1);
                reportRecord.update();
            }
        }
    }

    /**
     * Deletes records in state 0 with type 0 or 1, five per query, until a query finds none. It
     * logs a count only when at least one was deleted, for example "2" after deleting two.
     */
    private void resetIncompleteConfigReports() {
        int i = 0;
        ArrayList arrayList = new ArrayList(5);
        while (true) {
            arrayList.clear();
            arrayList.addAll(this.dbProvider.getDao().queryBuilder()
                    .where(ReportDao.Properties.state.in(new Integer[]{0}))
                    .where(ReportDao.Properties.type.in(new Integer[]{0, 1})).limit(5)
                    .build().list());
            if (arrayList.isEmpty()) {
                break;
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((ReportRecord) it.next()).delete();
                i++;
            }
            this.dbProvider.getDao().updateInTx(arrayList);
        }
        if (i > 0) {
            ErrorReporter.log("Incomplete config reports deleted", Integer.toString(i), 8);
        }
    }

    /**
     * Validates the type before anything is written, so the flag and the insert only happen for a
     * type that passes. The new record has end time at epoch zero and zero attempts, and is
     * wrapped as a ReportEntry.
     */
    public Report createReport(String str, int i) {
        SessionRecord.validateType(i);
        this.reportCreated = true;
        ReportRecord reportRecord = new ReportRecord();
        reportRecord.setName(str);
        reportRecord.setStatus(i);
        reportRecord.setStartTime(new Date());
        reportRecord.setEndTime(new Date(0L));
        reportRecord.setAttempts(0);
        this.dbProvider.getDao().insert(reportRecord);
        return ReportEntry.create(reportRecord);
    }

    public void resetAllReportsToQueued() {
        // After any createReport call on this instance, no records are touched and an exception is
        // reported instead.
        if (this.reportCreated) {
            ErrorReporter.reportException(new Exception("resetAllReportsToQueued called after persisted report created"));
        } else {
            resetIncompleteConfigReports();
            requeueReports();
        }
    }
}
