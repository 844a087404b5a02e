/*
 * Maps LocationPoint objects to rows of the LOCATION_POINT table for greenDAO. createTable defines
 * sixteen columns in the same order as Properties. Both bindValues methods write an entity into
 * statement parameters 1 to 16. The readEntity methods and readKey read a cursor row back starting
 * at a column offset. After an insert, updateKeyAfterInsert copies the new row id into the entity,
 * and getKey and hasKey expose that id to the base class.
 */
package com.honeywell.greenhouse.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.honeywell.greenhouse.common.model.LocationPoint;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOCATION_POINT".
*/
public class LocationPointDao extends AbstractDao<LocationPoint, Long> {

    /**
     * Must match the quoted table name written literally in createTable.
     */
    public static final String TABLENAME = "LOCATION_POINT";

    /**
     * Properties of entity LocationPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. It must equal the cursor offset
         * used in readEntity and be one less than the parameter index in bindValues. For example,
         * city is ordinal 9, read at offset + 9 and bound at index 10. Only id is a primary key,
         * mapped to the _id column.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property latitude = new Property(1, double.class, "latitude", false, "LATITUDE");
        public final static Property longitude = new Property(2, double.class, "longitude", false, "LONGITUDE");
        public final static Property altitude = new Property(3, double.class, "altitude", false, "ALTITUDE");
        public final static Property speed = new Property(4, float.class, "speed", false, "SPEED");
        public final static Property bearing = new Property(5, float.class, "bearing", false, "BEARING");
        public final static Property address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property country = new Property(7, String.class, "country", false, "COUNTRY");
        public final static Property province = new Property(8, String.class, "province", false, "PROVINCE");
        public final static Property city = new Property(9, String.class, "city", false, "CITY");
        public final static Property district = new Property(10, String.class, "district", false, "DISTRICT");
        public final static Property street = new Property(11, String.class, "street", false, "STREET");
        public final static Property adcode = new Property(12, String.class, "adcode", false, "ADCODE");
        public final static Property time = new Property(13, long.class, "time", false, "TIME");
        public final static Property timeStr = new Property(14, String.class, "timeStr", false, "TIME_STR");
        /**
         * Declared boolean but stored as an INTEGER column holding 0 or 1.
         */
        public final static Property uploaded = new Property(15, boolean.class, "uploaded", false, "UPLOADED");
    }


    /**
     * Created by LocationDbSession with that session's cloned config.
     */
    public LocationPointDao(DaoConfig config, LocationDbSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        StringBuilder constraint = new StringBuilder();
        // Primitive fields get NOT NULL columns and object fields nullable ones. _id is
        // AUTOINCREMENT, so SQLite assigns the id for inserts that leave it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION_POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LATITUDE\" REAL NOT NULL ," + // 1: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 2: longitude
                "\"ALTITUDE\" REAL NOT NULL ," + // 3: altitude
                "\"SPEED\" REAL NOT NULL ," + // 4: speed
                "\"BEARING\" REAL NOT NULL ," + // 5: bearing
                "\"ADDRESS\" TEXT," + // 6: address
                "\"COUNTRY\" TEXT," + // 7: country
                "\"PROVINCE\" TEXT," + // 8: province
                "\"CITY\" TEXT," + // 9: city
                "\"DISTRICT\" TEXT," + // 10: district
                "\"STREET\" TEXT," + // 11: street
                "\"ADCODE\" TEXT," + // 12: adcode
                "\"TIME\" INTEGER NOT NULL ," + // 13: time
                "\"TIME_STR\" TEXT," + // 14: timeStr
                "\"UPLOADED\" INTEGER NOT NULL );"); // 15: uploaded
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, LocationPoint entity) {
        // Statements are reused, so bindings are cleared first. Without this, a null field would
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the parameter is NULL and SQLite generates the key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // getLat and getLon fill LATITUDE and LONGITUDE. Speed and bearing, declared float in
        // Properties, are bound with bindDouble.
        stmt.bindDouble(2, entity.getLat());
        stmt.bindDouble(3, entity.getLon());
        stmt.bindDouble(4, entity.getAltitude());
        stmt.bindDouble(5, entity.getSpeed());
        stmt.bindDouble(6, entity.getBearing());
 
        // Each nullable string is bound only when present. Skipping it relies on clearBindings
        // above to leave NULL in that slot.
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(8, country);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(9, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(10, city);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(11, district);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(12, street);
        }
 
        String adcode = entity.getAdcode();
        if (adcode != null) {
            stmt.bindString(13, adcode);
        }
        stmt.bindLong(14, entity.getTime());
 
        String timeStr = entity.getTimeStr();
        if (timeStr != null) {
            stmt.bindString(15, timeStr);
        }
        // The boolean becomes 1 or 0. An uploaded point stores 1 and later reads back as true
        // because getShort returns non-zero.
        stmt.bindLong(16, entity.getUploaded() ? 1L: 0L);
    }

    /**
     * Same binding for the plain Android SQLiteStatement. Both methods must change together, or
     * the two statement paths would write different rows.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, LocationPoint entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getLat());
        stmt.bindDouble(3, entity.getLon());
        stmt.bindDouble(4, entity.getAltitude());
        stmt.bindDouble(5, entity.getSpeed());
        stmt.bindDouble(6, entity.getBearing());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(8, country);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(9, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(10, city);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(11, district);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(12, street);
        }
 
        String adcode = entity.getAdcode();
        if (adcode != null) {
            stmt.bindString(13, adcode);
        }
        stmt.bindLong(14, entity.getTime());
 
        String timeStr = entity.getTimeStr();
        if (timeStr != null) {
            stmt.bindString(15, timeStr);
        }
        stmt.bindLong(16, entity.getUploaded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the row slice, hence offset + 0. A NULL _id gives a
        // null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocationPoint readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, so each offset + n reads the column whose
        // Properties ordinal is n.
        LocationPoint entity = new LocationPoint( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getDouble(offset + 1), // latitude
            cursor.getDouble(offset + 2), // longitude
            cursor.getDouble(offset + 3), // altitude
            cursor.getFloat(offset + 4), // speed
            cursor.getFloat(offset + 5), // bearing
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // country
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // province
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // city
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // district
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // street
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // adcode
            cursor.getLong(offset + 13), // time
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // timeStr
            cursor.getShort(offset + 15) != 0 // uploaded
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocationPoint entity, int offset) {
        // Same column mapping as the constructor-based reader, written through setters into the
        // given entity. id checks isNull first because getLong would turn NULL into 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLat(cursor.getDouble(offset + 1));
        entity.setLon(cursor.getDouble(offset + 2));
        entity.setAltitude(cursor.getDouble(offset + 3));
        entity.setSpeed(cursor.getFloat(offset + 4));
        entity.setBearing(cursor.getFloat(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCountry(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProvince(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCity(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDistrict(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStreet(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAdcode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTime(cursor.getLong(offset + 13));
        entity.setTimeStr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // A stored 0 reads as false; any other value reads as true.
        entity.setUploaded(cursor.getShort(offset + 15) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(LocationPoint entity, long rowId) {
        // rowId is the id SQLite assigned. Copying it into the entity lets a later update of the
        // same object target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocationPoint entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocationPoint entity) {
        // Expects a non-null entity. A point counts as keyed only once its id is set, for example
        // after insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows for this entity type.
        return true;
    }
    
}
