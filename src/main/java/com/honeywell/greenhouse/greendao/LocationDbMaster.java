/*
 * greenDAO entry point for the location database at schema version 1, with LocationPointDao as its
 * only DAO. OpenHelper creates that table on first open. A master wraps an open database and
 * registers LocationPointDao, so each session it hands out receives that DAO's configuration.
 */
package com.honeywell.greenhouse.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public final class LocationDbMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db) {
        LocationPointDao.createTable(db);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // No cursor factory is passed. Because the version is SCHEMA_VERSION, raising that
            // constant makes SQLiteOpenHelper call the concrete subclass's upgrade handling.
            super(context, name, null, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db);
        }
    }

    public LocationDbMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    private LocationDbMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LocationPointDao.class);
    }
    
    @Override
    public final LocationDbSession newSession() {
        // The default session uses a session-wide identity scope, so loading the same row twice in
        // one session yields one cached object.
        return new LocationDbSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public final AbstractDaoSession newSession(IdentityScopeType type) {
        return new LocationDbSession(db, type, daoConfigMap);
    }
    
}
