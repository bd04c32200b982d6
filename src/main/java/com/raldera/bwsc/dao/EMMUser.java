/*
 * Room entity keyed by the non-null HX_ID column. Its fields are private and it has no setters, so
 * Room builds rows through the constructor, and that constructor's parameter names must keep
 * matching the field names.
 */
package com.raldera.bwsc.dao;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A chat partner cached locally: chat (IM) id, nickname, avatar, city.
 */
@Entity(tableName = "EMMUser")
public class EMMUser {

    /**
     * As the primary key, a second row with the same id collides; UserDao's insert methods resolve
     * that by replacing the row.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "HX_ID")
    private String hxId;
    @ColumnInfo(name = "NICK_NAME")
    private String nickName;
    @ColumnInfo(name = "AVATAR")
    private String avatar;
    @ColumnInfo(name = "CITY")
    private String city;

    public EMMUser(@NonNull String hxId, String nickName, String avatar, String city) {
        this.hxId = hxId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.city = city;
    }

    @NonNull
    public String getHxId() {
        return hxId;
    }

    /** The chat id, which is how the app names a chat user. */
    public String getUserId() {
        return hxId;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Alias of getNickName(); both return the same field.
     */
    public String getNickname() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * There is no separate thumbnail column, so this returns the full avatar value.
     */
    public String getAvatarThumbnail() {
        return avatar;
    }

    public String getCity() {
        return city;
    }
}
