/*
 * Room DAO for EMMUser rows. Its writes return Completables and its reads return Singles, both
 * lazy, so nothing touches the database until someone subscribes.
 */
package com.raldera.bwsc.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * The cached chat users (table EMMUser).
 */
@Dao
public interface UserDao {

    /**
     * REPLACE turns insert into an upsert, so an existing row with the same HX_ID is overwritten
     * rather than causing a failure.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertUser(EMMUser user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertUsers(List<EMMUser> users);

    /**
     * Matches rows by primary key, so a user that is not stored yet changes nothing; use
     * insertUser for new rows.
     */
    @Update
    Completable updateUser(EMMUser user);

    /** Fails with EmptyResultSetException when the user is not cached. */
    @Query("SELECT * FROM EMMUser WHERE HX_ID = :hxId")
    Single<EMMUser> queryUser(String hxId);

    /**
     * Ids that are not stored are simply missing from the result, and the list may be empty rather
     * than an error.
     */
    @Query("SELECT * FROM EMMUser WHERE HX_ID IN (:hxIds)")
    Single<List<EMMUser>> queryUsers(List<String> hxIds);

    @Delete
    Completable deleteUser(EMMUser user);
}
