package OKL;

import android.database.sqlite.SQLiteDatabase;

import com.dranenor.speedtestengine.reporting.dao.ReportDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the greenDAO session over the SDK's database and hands out its ReportDao; the report
 * store, the report queue and the native report queue manager read and write reports through it.
 */
public class DaoAccessor {
    private final ReportDaoSession session;

    public DaoAccessor(SQLiteDatabase db) {
        // Only ReportDao is configured, so the session can give out no other DAO.
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(ReportDao.class, new DaoConfig(db, ReportDao.class));
        // With a Session identity scope, an entity loaded twice by key in this session comes back
        // as the same object.
        this.session = new ReportDaoSession(db, IdentityScopeType.Session, configs);
    }

    public ReportDao getDao() {
        return session.getReportDao();
    }

    /**
     * Same DAO as getDao; both read the one session.
     */
    public ReportDao getReportDao() {
        return session.getReportDao();
    }
}
