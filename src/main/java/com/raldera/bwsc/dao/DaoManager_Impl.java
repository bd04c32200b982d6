package com.raldera.bwsc.dao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CallbackChecks;
import unnamed.DatabaseConfig;
import unnamed.DbUtils;
import unnamed.SchemaMigration;
import unnamed.SchemaOpenHelper;
import unnamed.SqlDatabase;
import unnamed.SqlOpenHelper;
import unnamed.TableChangeTracker;
import unnamed.TableSchema;
import unnamed.UserDao;
import unnamed.UserDaoImpl;

@SuppressWarnings("unchecked")
public final class DaoManager_Impl extends DaoManager {
    /**
     * Created lazily in getUserDao. It is volatile so the unsynchronized first check sees a fully
     * built instance.
     */
    public volatile UserDao _userDao;

    @Override
    public SqlOpenHelper createOpenHelper(DatabaseConfig config) {
        // Version 2 here must match MIGRATION_1_2's target. The first hash string passed below
        // must equal the identity_hash written in createAllTables.
        final SchemaOpenHelper _openCallback = new SchemaOpenHelper(config, new SchemaOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SqlDatabase _db) {
                // This definition must match both the table MIGRATION_1_2 produces and the columns
                // checked in onValidateSchema.
                _db.execSql("CREATE TABLE IF NOT EXISTS `EMMUser` (`HX_ID` TEXT NOT NULL, `NICK_NAME` TEXT, `AVATAR` TEXT, `CITY` TEXT, PRIMARY KEY(`HX_ID`))");
                _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, even if tables
                // are created again.
                _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '24e1f902766c259a5b599373766896c7')");
            }

            @Override
            public void dropAllTables(SqlDatabase _db) {
                _db.execSql("DROP TABLE IF EXISTS `EMMUser`");
                // 不支持已注册的数据库回调
                if (DaoManager_Impl.this.callbacks != null && DaoManager_Impl.this.callbacks.size() > 0) {
                    CallbackChecks.check(DaoManager_Impl.this.callbacks.get(0));
                    throw null;
                }
            }

            @Override
            public void onCreate(SqlDatabase _db) {
                if (DaoManager_Impl.this.callbacks != null && DaoManager_Impl.this.callbacks.size() > 0) {
                    CallbackChecks.check(DaoManager_Impl.this.callbacks.get(0));
                    throw null;
                }
            }

            @Override
            public void onOpen(SqlDatabase _db) {
                // The database and tracker are set before any registered callback is handled.
                DaoManager_Impl.this.database = _db;
                DaoManager_Impl.this.initTracker(_db);
                if (DaoManager_Impl.this.callbacks != null && DaoManager_Impl.this.callbacks.size() > 0) {
                    CallbackChecks.check(DaoManager_Impl.this.callbacks.get(0));
                    throw null;
                }
            }

            @Override
            public void onPreMigrate(SqlDatabase _db) {
            }

            @Override
            public void onPostMigrate(SqlDatabase _db) {
                // Runs after every migration step, including MIGRATION_1_2.
                DbUtils.dropFtsSyncTriggers(_db);
            }

            // Compares the expected EMMUser layout with the one read from disk. Any difference
            // returns a failed result that carries both layouts as text.
            @Override
            public SchemaOpenHelper.ValidationResult onValidateSchema(SqlDatabase _db) {
                // Sized for the four columns. Adding a column means updating createAllTables, the
                // migration target and this map together.
                final HashMap<String, TableSchema.Column> _columnsEMMUser = new HashMap<String, TableSchema.Column>(4);
                _columnsEMMUser.put("HX_ID", new TableSchema.Column("HX_ID", "TEXT", true, 1, null, 1));
                _columnsEMMUser.put("NICK_NAME", new TableSchema.Column("NICK_NAME", "TEXT", false, 0, null, 1));
                _columnsEMMUser.put("AVATAR", new TableSchema.Column("AVATAR", "TEXT", false, 0, null, 1));
                _columnsEMMUser.put("CITY", new TableSchema.Column("CITY", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysEMMUser = new HashSet(0);
                final HashSet _indicesEMMUser = new HashSet(0);
                final TableSchema _infoEMMUser = new TableSchema("EMMUser", _columnsEMMUser, _foreignKeysEMMUser, _indicesEMMUser);
                final TableSchema _existingEMMUser = TableSchema.read(_db, "EMMUser");
                if (!_infoEMMUser.equals(_existingEMMUser)) {
                    return new SchemaOpenHelper.ValidationResult(false, "EMMUser(com.raldera.bwsc.dao.EMMUser).\n"
                            + " Expected:\n" + _infoEMMUser + "\n"
                            + " Found:\n" + _existingEMMUser);
                }
                return new SchemaOpenHelper.ValidationResult(true, null);
            }
        }, "24e1f902766c259a5b599373766896c7", "d4ca22a0d6ea30fdc53b5144edcda95c");
        final SqlOpenHelper.Configuration.Builder _sqliteConfigBuilder = SqlOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SqlOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SqlOpenHelper _helper = config.openHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public TableChangeTracker createTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only EMMUser is observed. There are no shadow tables or view tables to map.
        return new TableChangeTracker(this, _shadowTablesMap, _viewTables, "EMMUser");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typesMap = new HashMap<Class<?>, List<Class<?>>>();
        _typesMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        return _typesMap;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    /**
     * There are no automatic migrations. Upgrades rely only on the manual migrations added in
     * DaoManager.getInstance.
     */
    @Override
    public List<SchemaMigration> getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new SchemaMigration[0]);
    }

    /**
     * Double-checked lazy init gives at most one UserDaoImpl per database object.
     */
    @Override
    public UserDao getUserDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized (this) {
                if (_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }
}
