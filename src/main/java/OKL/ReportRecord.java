/*
 * greenDAO-style entity for one stored report row: id, name, attempt count, start and end dates,
 * label, status and version. Plain getters and setters hold the data. Once setSession attaches a
 * session, delete, refresh and update forward to its ReportDao; without one they throw
 * DaoException.
 */
package OKL;

import com.dranenor.speedtestengine.reporting.dao.ReportDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;

import java.util.Date;

public class ReportRecord {

    private Long id;
    private String name;
    private int attempts;
    private Date startTime;
    private Date endTime;
    private String label;
    private int status;
    private int version;
    /**
     * Transient, so the session and DAO are left out of Java serialization; a deserialized record
     * stays detached until setSession is called again.
     */
    private transient ReportDaoSession session;
    private transient ReportDao reportDao;

    /**
     * Leaves the id, name, label and dates null and the counters at zero.
     */
    public ReportRecord() {
    }

    /**
     * Caches the session's ReportDao; passing null detaches the record, so later delete, refresh
     * or update calls throw.
     */
    public void setSession(ReportDaoSession daoSession) {
        this.session = daoSession;
        reportDao = daoSession != null ? daoSession.getReportDao() : null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ReportRecord(Long id) {
        this.id = id;
    }

    /**
     * Sets every persisted column; the session stays unset until setSession.
     */
    public ReportRecord(Long id, String name, int attempts, Date startTime, Date endTime, String label, int status, int version) {
        this.id = id;
        this.name = name;
        this.attempts = attempts;
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
        this.status = status;
        this.version = version;
    }

    public Date getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return this.name;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Date getEndTime() {
        return this.endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getAttempts() {
        return this.attempts;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void delete() {
        ReportDao myDao = this.reportDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        } else {
            myDao.delete(this);
        }
    }

    /**
     * Reloads this record's fields from the database through the DAO, discarding unsaved changes.
     */
    public void refresh() {
        AbstractDao myDao = this.reportDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        } else {
            myDao.refresh(this);
        }
    }

    public void update() {
        ReportDao myDao = this.reportDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        } else {
            myDao.update(this);
        }
    }
}
