/*
 * Stores and reads EMMUser rows through Room, returning each write as a Completable and each read
 * as a Single, and neither runs until subscribed. The constructor builds insert, update and delete
 * adapters on the one database, with bindUser shared for the four columns. Writes hand an adapter
 * call to inTransaction. Both queries build their SQL and pass the ids to the private query
 * helper, which binds them, maps each cursor row to an EMMUser and returns the statement to Room.
 */
package com.raldera.bwsc.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * UserDao over Room's statements, in the shape room-compiler gives a DAO.
 */
public final class UserDao_Impl implements UserDao {

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<EMMUser> __insertionAdapterOfEMMUser;
    private final EntityDeletionOrUpdateAdapter<EMMUser> __deletionAdapterOfEMMUser;
    private final EntityDeletionOrUpdateAdapter<EMMUser> __updateAdapterOfEMMUser;

    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfEMMUser = new EntityInsertionAdapter<EMMUser>(__db) {
            @Override
            protected String createQuery() {
                // If a row conflicts on a unique key of EMMUser, OR REPLACE drops the old row and
                // writes this one, so a repeated insert keeps the newer values instead of failing.
                return "INSERT OR REPLACE INTO `EMMUser` (`HX_ID`,`NICK_NAME`,`AVATAR`,`CITY`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, EMMUser user) {
                bindUser(stmt, user);
            }
        };
        __deletionAdapterOfEMMUser = new EntityDeletionOrUpdateAdapter<EMMUser>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `EMMUser` WHERE `HX_ID` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, EMMUser user) {
                // Only the key is bound, so the stored row is deleted even when the other fields
                // of the given user differ from it.
                stmt.bindString(1, user.getHxId());
            }
        };
        __updateAdapterOfEMMUser = new EntityDeletionOrUpdateAdapter<EMMUser>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement, and the Completable
                // then ends in error.
                return "UPDATE OR ABORT `EMMUser` SET `HX_ID` = ?,`NICK_NAME` = ?,`AVATAR` = ?,`CITY` = ? WHERE `HX_ID` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, EMMUser user) {
                bindUser(stmt, user);
                // Slot 5 is the WHERE key and repeats the id bound at slot 1, so the row is
                // matched by the entity's own HX_ID.
                stmt.bindString(5, user.getHxId());
            }
        };
    }

    /**
     * Binds slots 1 to 4 in the order HX_ID, NICK_NAME, AVATAR, CITY. A nullable field at loop
     * index i goes to slot i + 2, so a null city at i = 2 becomes bindNull(4) and is stored as SQL
     * NULL.
     */
    private static void bindUser(SupportSQLiteStatement stmt, EMMUser user) {
        stmt.bindString(1, user.getHxId());
        String[] values = {user.getNickName(), user.getAvatar(), user.getCity()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                stmt.bindNull(i + 2);
            } else {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    /**
     * fromAction runs the work on the subscribing thread. runInTransaction commits when the
     * runnable returns and rolls back if it throws, so a list insert is stored whole or not at
     * all.
     */
    private Completable inTransaction(Runnable work) {
        return Completable.fromAction(() -> __db.runInTransaction(work));
    }

    @Override
    public Completable insertUser(EMMUser user) {
        return inTransaction(() -> __insertionAdapterOfEMMUser.insert(user));
    }

    @Override
    public Completable insertUsers(List<EMMUser> users) {
        return inTransaction(() -> __insertionAdapterOfEMMUser.insert(users));
    }

    @Override
    public Completable updateUser(EMMUser user) {
        return inTransaction(() -> __updateAdapterOfEMMUser.handle(user));
    }

    @Override
    public Completable deleteUser(EMMUser user) {
        return inTransaction(() -> __deletionAdapterOfEMMUser.handle(user));
    }

    @Override
    public Single<EMMUser> queryUser(String hxId) {
        return Single.fromCallable(() -> {
            List<EMMUser> users = query("SELECT * FROM EMMUser WHERE HX_ID = ?", Collections.singletonList(hxId));
            // Zero rows become an EmptyResultSetException, which the Single delivers as its error;
            // if several rows match, only the first is returned.
            if (users.isEmpty()) {
                throw new EmptyResultSetException("Query returned empty result set: SELECT * FROM EMMUser WHERE HX_ID = ?");
            }
            return users.get(0);
        });
    }

    @Override
    public Single<List<EMMUser>> queryUsers(List<String> hxIds) {
        return Single.fromCallable(() -> {
            StringBuilder sql = StringUtil.newStringBuilder();
            sql.append("SELECT * FROM EMMUser WHERE HX_ID IN (");
            // Adds one placeholder per id, so three ids give "IN (?,?,?)", filled in list order by
            // query.
            StringUtil.appendPlaceholders(sql, hxIds.size());
            sql.append(")");
            return query(sql.toString(), hxIds);
        });
    }

    /**
     * Binds args at 1-based slots and binds a null arg as NULL; an = or IN test never matches
     * NULL, so a null id finds no row.
     */
    private List<EMMUser> query(String sql, List<String> args) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.size());
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindString(i + 1, args.get(i));
            }
        }
        // try-with-resources closes the cursor before finally releases the statement, and both run
        // even if reading a row throws.
        try (Cursor cursor = __db.query(statement, null)) {
            List<EMMUser> users = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are found by name, so the column order of SELECT * does not matter; if a
                // column is absent, getColumnIndexOrThrow throws IllegalArgumentException.
                users.add(new EMMUser(cursor.getString(cursor.getColumnIndexOrThrow("HX_ID")),
                        cursor.getString(cursor.getColumnIndexOrThrow("NICK_NAME")),
                        cursor.getString(cursor.getColumnIndexOrThrow("AVATAR")),
                        cursor.getString(cursor.getColumnIndexOrThrow("CITY"))));
            }
            return users;
        } finally {
            statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
