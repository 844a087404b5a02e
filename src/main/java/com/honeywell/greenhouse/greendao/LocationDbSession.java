/*
 * Per-session holder for the LocationPoint DAO. It clones the master's DaoConfig so each session
 * gets its own identity scope of the requested type, then registers the DAO for LocationPoint
 * entities.
 */
package com.honeywell.greenhouse.greendao;

import com.honeywell.greenhouse.common.model.LocationPoint;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public final class LocationDbSession extends AbstractDaoSession {

    private final DaoConfig locationPointDaoConfig;

    public final LocationPointDao locationPointDao;

    public LocationDbSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's shared config untouched. The map must contain a
        // LocationPointDao entry, or this line throws.
        locationPointDaoConfig = daoConfigMap.get(LocationPointDao.class).clone();
        locationPointDaoConfig.initIdentityScope(type);

        locationPointDao = new LocationPointDao(locationPointDaoConfig, this);

        registerDao(LocationPoint.class, locationPointDao);
    }

}
