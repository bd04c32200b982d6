/*
 * Defines the Room database for EMMUser rows at schema version 2 and opens it once per process
 * through getInstance. Its Rx-returning helpers each forward to the UserDao. Several helpers are
 * aliases: insertUserList calls saveUsers, queryUserByUserName calls queryUser, and
 * queryUserListByIDs calls queryUsers, so each pair runs the same DAO query. The returned
 * Completable and Single do no database work until something subscribes to them.
 */
package com.raldera.bwsc.dao;

import android.content.Context;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 数据库管理器
 *
 */
@Database(entities = EMMUser.class, version = 2)
public abstract class DaoManager extends RoomDatabase {

    /**
     * Upgrades version 1 files by rebuilding EMMUser: create the new table, copy the rows, drop
     * the old table, then rename the new one. This order keeps the old data until the copy has
     * finished, and frees the EMMUser name before the rename. The copy needs every old row to have
     * a distinct, non-null HX_ID, or the INSERT fails on the new NOT NULL and primary key rules.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // 重建 EMMUser 表，将 HX_ID 设为非空主键
            db.execSQL("CREATE TABLE EMMUser_new (HX_ID TEXT  NOT NULL default NULL , NICK_NAME TEXT, AVATAR TEXT,CITY TEXT, PRIMARY KEY(HX_ID))");
            db.execSQL("INSERT INTO EMMUser_new (HX_ID, NICK_NAME, AVATAR,CITY) SELECT HX_ID, NICK_NAME, AVATAR,CITY FROM EMMUser");
            db.execSQL("DROP TABLE EMMUser");
            db.execSQL("ALTER TABLE EMMUser_new RENAME TO EMMUser");
        }

    };

    /**
     * 实例对象
     */
    public static volatile DaoManager instance;

    /**
     * 获取数据库实例
     *
     * @param context 上下文
     * @return 数据库管理 Manager
     */
    public static DaoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    // Uses the application context so the shared instance holds no shorter-lived
                    // context. Once the instance exists, later calls ignore their context argument
                    // and return the same object.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DaoManager.class, "yuemian.db").addMigrations(DaoManager.MIGRATION_1_2).build();
                }
            }
        }

        return instance;
    }

    /**
     * 获取用户DAO层实体类
     *
     * @return UserDao
     */
    public abstract UserDao getUserDao();


    /**
     * 保存用户信息
     *
     * @param user 用户信息
     * @return 完成
     */
    public Completable saveUser(EMMUser user) {
        return getUserDao().insertUser(user);
    }

    /**
     * 批量更新数据库用户列表
     *
     * @param fetchUsers 需要更新的用户列表
     * @return completable
     */
    public Completable saveUsers(List<EMMUser> fetchUsers) {
        return getUserDao().insertUsers(fetchUsers);
    }

    /**
     * 查询指定的一个用户信息
     *
     * @param hxId 用户id
     * @return 用户实体对象
     */
    public Single<EMMUser> queryUser(String hxId) {
        return getUserDao().queryUser(hxId);
    }

    /**
     * 查询指定的一组用户
     *
     * @param hxIds 用户id列表
     * @return 用户列表
     */
    public Single<List<EMMUser>> queryUsers(List<String> hxIds) {
        return getUserDao().queryUsers(hxIds);
    }

    public Completable insertUserList(List<EMMUser> users) {
        return saveUsers(users);
    }

    public Completable updateUser(EMMUser user) {
        return getUserDao().updateUser(user);
    }

    /**
     * Passes userName straight through as the hxId key, so it only finds a row whose HX_ID equals
     * that string.
     */
    public Single<EMMUser> queryUserByUserName(String userName) {
        return queryUser(userName);
    }

    public Single<List<EMMUser>> queryUserListByIDs(List<String> ids) {
        return queryUsers(ids);
    }

    /**
     * 删除一个用户
     *
     * @param userEntity 被删除的用户
     */
    public Completable deleteUser(EMMUser userEntity) {
        return getUserDao().deleteUser(userEntity);
    }
}
