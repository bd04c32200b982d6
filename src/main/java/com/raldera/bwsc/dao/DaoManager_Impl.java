/*
 * Implements DaoManager on Room. It creates and opens the SQLite file through a RoomOpenHelper,
 * builds EMMUser on first creation, checks the stored schema against the expected EMMUser shape,
 * and hands out a single UserDao_Impl. Only onOpen stores the database handle and starts the
 * invalidation tracker, which watches EMMUser. clearAllTables and getUserDao both work on the
 * database this helper opens.
 */
package com.raldera.bwsc.dao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class DaoManager_Impl extends DaoManager {
    /**
     * Caches the DAO, written once under the lock in getUserDao. The field is volatile so the
     * unlocked first check sees a fully built instance.
     */
    public volatile UserDao _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 2 given to the delegate must equal the @Database version. The first string after the
        // delegate is the same identity hash that createAllTables writes into room_master_table;
        // Room compares the two on open to detect a schema that no longer matches.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Creates the same columns and primary key that MIGRATION_1_2 builds, so fresh
                // installs and upgraded files end up with one table shape.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EMMUser` (`HX_ID` TEXT NOT NULL, `NICK_NAME` TEXT, `AVATAR` TEXT, `CITY` TEXT, PRIMARY KEY(`HX_ID`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash into row 42. INSERT OR REPLACE keeps a single row there
                // even if this statement runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '24e1f902766c259a5b599373766896c7')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Removes the schema first, then lets the registered callbacks react to the
                // destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `EMMUser`");
                if (DaoManager_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : DaoManager_Impl.this.mCallbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (DaoManager_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : DaoManager_Impl.this.mCallbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database and tracker are set before the registered callbacks run.
                DaoManager_Impl.this.mDatabase = _db;
                DaoManager_Impl.this.internalInitInvalidationTracker(_db);
                if (DaoManager_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : DaoManager_Impl.this.mCallbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsEMMUser = new HashMap<String, TableInfo.Column>(4);
                // Describes the expected EMMUser: HX_ID is TEXT, not null and primary key position
                // 1. The other three columns are nullable TEXT with position 0, meaning they are
                // not part of the key. No foreign keys or indices are expected.
                _columnsEMMUser.put("HX_ID", new TableInfo.Column("HX_ID", "TEXT", true, 1, null, 1));
                _columnsEMMUser.put("NICK_NAME", new TableInfo.Column("NICK_NAME", "TEXT", false, 0, null, 1));
                _columnsEMMUser.put("AVATAR", new TableInfo.Column("AVATAR", "TEXT", false, 0, null, 1));
                _columnsEMMUser.put("CITY", new TableInfo.Column("CITY", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysEMMUser = new HashSet(0);
                final HashSet _indicesEMMUser = new HashSet(0);
                final TableInfo _infoEMMUser = new TableInfo("EMMUser", _columnsEMMUser, _foreignKeysEMMUser, _indicesEMMUser);
                final TableInfo _existingEMMUser = TableInfo.read(_db, "EMMUser");
                // Any difference fails validation, for example a file whose HX_ID column still
                // allows null. The failure message carries both the expected and the found
                // description.
                if (!_infoEMMUser.equals(_existingEMMUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "EMMUser(com.raldera.bwsc.dao.EMMUser).\n"
                            + " Expected:\n" + _infoEMMUser + "\n"
                            + " Found:\n" + _existingEMMUser);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "24e1f902766c259a5b599373766896c7", "d4ca22a0d6ea30fdc53b5144edcda95c");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // EMMUser is the only table watched for changes. The empty maps mean there are no shadow
        // tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EMMUser");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typesMap = new HashMap<Class<?>, List<Class<?>>>();
        // Records which type converters UserDao_Impl reports it needs, so Room can check that they
        // were supplied.
        _typesMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        return _typesMap;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        // There are no auto-migrations, so upgrades depend only on the migrations added in
        // DaoManager.getInstance.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete below runs synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the transaction back, so no rows are removed.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `EMMUser`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * Double-checked lazy init gives at most one UserDao_Impl per database object.
     */
    @Override
    public UserDao getUserDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized (this) {
                if (_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }
}
