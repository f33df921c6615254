package OKL;

import android.database.sqlite.SQLiteDatabase;

import com.dranenor.speedtestengine.reporting.dao.ReportDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * The greenDAO session over the report table: holds the one ReportDao that ReportRecord entities
 * attached to this session delete, refresh and update themselves through.
 */
public class ReportDaoSession extends AbstractDaoSession {
    private final ReportDao reportDao;

    public ReportDaoSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so the identity scope is set on this session's copy, not on the shared map's
        // config.
        DaoConfig config = daoConfigMap.get(ReportDao.class).clone();
        config.initIdentityScope(type);
        reportDao = new ReportDao(config, this);
        // Registered by entity class so that ReportRecord finds its DAO through the session.
        registerDao(ReportRecord.class, reportDao);
    }

    public ReportDao getReportDao() {
        return reportDao;
    }
}
