/*
 * One shared instance holds a HashMap from hxId to EaseUser. getInstance and create both return
 * that same object, saveContact and put both write to it, and the chat kit reads it through
 * getUser.
 */
package com.raldera.bwsc.message.widget;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Nickname and avatar of chat users, keyed by hxId, for the chat kit's rows.
 */
public class MyUserProvider implements EaseUserProfileProvider {

    private static final MyUserProvider instance = new MyUserProvider();
    private final Map<String, EaseUser> users = new HashMap<>();

    public static MyUserProvider getInstance() {
        return instance;
    }

    /**
     * Returns the same instance as getInstance, typed as the provider interface.
     */
    public static EaseUserProfileProvider create() {
        return instance;
    }

    public void saveContact(String hxId, String nickname, String avatar) {
        EaseUser user = new EaseUser(hxId);
        user.setNickname(nickname);
        user.setAvatar(avatar);
        // Saving the same hxId again replaces the earlier entry.
        users.put(hxId, user);
    }

    public void put(String hxId, String nickname, String avatar) {
        saveContact(hxId, nickname, avatar);
    }

    /**
     * After clearing, getUser returns null for every id until contacts are saved again.
     */
    public void clearUserList() {
        users.clear();
    }

    @Override
    public EaseUser getUser(String username) {
        // Returns null for an id that was never saved.
        return users.get(username);
    }
}
