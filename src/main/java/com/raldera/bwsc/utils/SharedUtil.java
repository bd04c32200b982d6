/*
 * Static key-value access to two SharedPreferences files through an application context stored by
 * init, which must run before any other method. Every getter and setter goes through a helper
 * bound to one file: "user" for per-account data, which clear() empties, and "app" for values that
 * outlive logout. String reads default to "", booleans to false and longs to 0. Writes use apply,
 * so the in-memory value changes at once and the disk write follows in the background. Many public
 * methods are aliases that read or write the same key.
 */
package com.raldera.bwsc.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.raldera.bwsc.bean.AuthTokenBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's preference store (SharedPreferences). The logged-in user's data sits in "user" and is
 * wiped on logout (clear/clearUserInfo); consent, start mode and device ids sit in "app" and stay.
 * Several names read and write one key: gender = sex = role = user type, token = access token.
 */
public class SharedUtil {

    /**
     * Keys in the "user" file. Renaming one leaves values already on devices under the old name,
     * so they read back as the default.
     */
    private static final String TOKEN = "access_token", USER_ID = "userId", HX_ID = "hxId",
            GENDER = "gender", NICKNAME = "nickName", AVATAR = "avatar", BIRTHDAY = "birthday",
            CITY = "city", JOB = "job", PHONE = "phoneNumber", VIP_TIME = "vipTime",
            MESSAGE_FLAG = "messageFlag", AUTH_TYPE = "authenticationType", INVITE_CODE = "inviteCode",
            CHANNEL = "channel", GUEST = "guest", HEIGHT = "height", WEIGHT = "weight", GOLD = "gold",
            SCORE = "score", PAY_TYPE = "payType", WX_TYPE = "wxType", CALL_ID = "callId",
            IN_CALL = "inCall", CHAT_SETTING_TOP = "chatSettingTop", CLOSE_ADVERT = "closeAdvert",
            FIRST_VIP = "firstVip", BIND_PHONE_TIP_TIME = "bindPhoneTipTime", TOP_CONVERSATIONS = "topConversations",
            SERVER_CONVERSATIONS = "serverConversationsFetched", ADDRESS = "address", LATITUDE = "latitude",
            LONGITUDE = "longitude", HEART_BEAT_POPUP_TIME = "heartBeatPopupTime", NOTICE_TIME = "noticeTime",
            PENDING_MATCH_ID = "pendingMatchId", BLOCKED = "blocked", LIMITED = "limited";
    /**
     * Keys in the "app" file, kept across logout. LOGIN_STATE holds privacy consent, and
     * PrivacyUtils reads the same "loginState" string directly from "app", so both places must
     * change together.
     */
    private static final String LOGIN_STATE = "loginState", APP_MODE = "appMode", START_MODE = "startMode",
            DEVICE_ID = "deviceId", UUID = "uuid", OAID = "oaid", OPEN_NOTIFY = "openNotify",
            QUEST_PERMISSION_LOCATION = "questPermissionLocation";

    /**
     * Null until init runs; every accessor dereferences it.
     */
    private static Context appContext;

    /** Called once by the Application. */
    public static void init(Context context) {
        // Keeps the application context, so the static field never holds on to an Activity.
        appContext = context.getApplicationContext();
    }

    /**
     * Package-private, so only classes in this package can call it; it returns null before init.
     */
    static Context appContext() {
        return appContext;
    }

    private static SharedPreferences user() {
        return appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    private static SharedPreferences app() {
        return appContext.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    /**
     * Missing keys read as "", never null. The stored type must be a String, so a key written with
     * putBoolean or putLong must not be read here.
     */
    private static String get(String key) {
        return user().getString(key, "");
    }

    private static void put(String key, String value) {
        // apply updates the in-memory map at once, so a get immediately afterwards already sees
        // the value.
        user().edit().putString(key, value).apply();
    }

    private static String getApp(String key) {
        return app().getString(key, "");
    }

    private static void putApp(String key, String value) {
        app().edit().putString(key, value).apply();
    }

    /** Logout: the user's data goes, consent and device ids stay. */
    public static void clear() {
        // Only the "user" file is emptied; consent, start mode, device ids and the
        // location-permission flag in "app" stay.
        user().edit().clear().apply();
    }

    public static void clearUserInfo() {
        clear();
    }

    // token
    public static void afterLogin(AuthTokenBean bean) {
        // Only the access token from the bean's data is stored; nothing else in the bean is kept.
        put(TOKEN, bean.getData().getAccess_token());
    }

    public static void saveAuthToken(AuthTokenBean bean) {
        afterLogin(bean);
    }

    public static void setToken(String token) {
        put(TOKEN, token);
    }

    public static String getAccessToken() {
        return get(TOKEN);
    }

    public static String getToken() {
        return get(TOKEN);
    }

    public static String getLoginToken() {
        return get(TOKEN);
    }

    public static String getLoginId() {
        // Returns the access token, not a user id.
        return get(TOKEN);
    }

    public static boolean isLoggedIn() {
        // True only for a non-empty token; clear() or setToken("") makes it false.
        return !TextUtils.isEmpty(get(TOKEN));
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    // user id
    public static void setUserId(String userId) {
        put(USER_ID, userId);
    }

    public static void saveUserId(String userId) {
        put(USER_ID, userId);
    }

    public static String getUserId() {
        return get(USER_ID);
    }

    public static String getAccount() {
        return get(USER_ID);
    }

    public static String getOssConfig() {
        // Returns the stored user id, the same value as getUserId.
        return get(USER_ID);
    }

    // chat (IM) user name
    public static void setImId(String hxId) {
        put(HX_ID, hxId);
    }

    public static void setHxId(String hxId) {
        put(HX_ID, hxId);
    }

    public static void saveHxUserName(String hxId) {
        put(HX_ID, hxId);
    }

    public static String getImId() {
        return get(HX_ID);
    }

    public static String getImUsername() {
        return get(HX_ID);
    }

    /**
     * All three getters and three setters here share HX_ID.
     */
    public static String getCurrentUserHxId() {
        return get(HX_ID);
    }

    // gender: "1" male, "2" female
    public static void setGender(String gender) {
        put(GENDER, gender);
    }

    public static void setSex(String sex) {
        put(GENDER, sex);
    }

    public static void saveSex(String sex) {
        put(GENDER, sex);
    }

    public static String getGender() {
        return get(GENDER);
    }

    public static String getSex() {
        return get(GENDER);
    }

    /**
     * Role, user type and grade are the same stored gender value.
     */
    public static String getUserType() {
        return get(GENDER);
    }

    public static String getRole() {
        return get(GENDER);
    }

    public static String getUserRole() {
        return get(GENDER);
    }

    public static String getGrade() {
        return get(GENDER);
    }

    public static boolean isMale() {
        // True only for "1"; an unset value ("") or "2" counts as not male.
        return "1".equals(get(GENDER));
    }

    // profile
    public static void setNickname(String nickname) {
        put(NICKNAME, nickname);
    }

    public static void setNickName(String nickname) {
        put(NICKNAME, nickname);
    }

    public static void saveNickName(String nickname) {
        put(NICKNAME, nickname);
    }

    public static String getNickname() {
        return get(NICKNAME);
    }

    public static String getNickName() {
        return get(NICKNAME);
    }

    public static void setHeadImage(String url) {
        put(AVATAR, url);
    }

    public static void setAvatar(String url) {
        put(AVATAR, url);
    }

    public static void setAvatarThumbnail(String url) {
        put(AVATAR, url);
    }

    public static void saveAvatarThumbnail(String url) {
        put(AVATAR, url);
    }

    public static String getHeadImage() {
        return get(AVATAR);
    }

    public static String getAvatar() {
        return get(AVATAR);
    }

    public static String getAvatarThumbnail() {
        return get(AVATAR);
    }

    /**
     * Stores the birthday under BIRTHDAY; getAge returns that stored string, not a computed age.
     */
    public static void setAge(String birthday) {
        put(BIRTHDAY, birthday);
    }

    public static void setBirthday(String birthday) {
        put(BIRTHDAY, birthday);
    }

    public static void saveBirthday(String birthday) {
        put(BIRTHDAY, birthday);
    }

    public static String getAge() {
        return get(BIRTHDAY);
    }

    public static void setCity(String city) {
        put(CITY, city);
    }

    public static void setUserCity(String city) {
        put(CITY, city);
    }

    public static void saveCity(String city) {
        put(CITY, city);
    }

    public static String getCity() {
        return get(CITY);
    }

    public static void setJob(String job) {
        put(JOB, job);
    }

    public static void saveJob(String job) {
        put(JOB, job);
    }

    public static void setPhoneNumber(String phone) {
        put(PHONE, phone);
    }

    public static void savePhoneNumber(String phone) {
        put(PHONE, phone);
    }

    public static String getPhoneNumber() {
        return get(PHONE);
    }

    public static String getUserPhone() {
        return get(PHONE);
    }

    public static boolean isBindPhoneRequired() {
        // Same value as the guest flag: a guest account is the case where binding a phone is
        // required.
        return isGust();
    }

    public static void setVipTime(String vipTime) {
        put(VIP_TIME, vipTime);
    }

    public static void saveVipTime(String vipTime) {
        put(VIP_TIME, vipTime);
    }

    public static void setMessageFlag(int flag) {
        // Stored as a string, so 3 becomes "3".
        put(MESSAGE_FLAG, String.valueOf(flag));
    }

    public static void saveMessageFlag(int flag) {
        setMessageFlag(flag);
    }

    public static void setAuthenticationtype(String type) {
        put(AUTH_TYPE, type);
    }

    public static void setAuthenticationType(String type) {
        put(AUTH_TYPE, type);
    }

    public static void saveAuthenticationType(String type) {
        put(AUTH_TYPE, type);
    }

    public static void setAuthType(String type) {
        put(AUTH_TYPE, type);
    }

    public static String getAuthenticationtype() {
        return get(AUTH_TYPE);
    }

    public static String getAuthStatus() {
        return get(AUTH_TYPE);
    }

    public static String getAuthType() {
        return get(AUTH_TYPE);
    }

    public static String getInviteCode() {
        return get(INVITE_CODE);
    }

    public static void setChannel(String channel) {
        put(CHANNEL, channel);
    }

    public static void saveChannel(String channel) {
        put(CHANNEL, channel);
    }

    public static void setGust(boolean guest) {
        // Written with putBoolean, so GUEST must only be read as a boolean; it is false when never
        // set.
        user().edit().putBoolean(GUEST, guest).apply();
    }

    public static void setGuest(boolean guest) {
        setGust(guest);
    }

    public static boolean isGust() {
        return user().getBoolean(GUEST, false);
    }

    public static void setHeight(String height) {
        put(HEIGHT, height);
    }

    public static void setWeight(String weight) {
        put(WEIGHT, weight);
    }

    public static void setGold(String gold) {
        put(GOLD, gold);
    }

    public static String getGoldFlag() {
        // Returns the gold value stored by setGold.
        return get(GOLD);
    }

    public static void setScore(String score) {
        put(SCORE, score);
    }

    public static boolean isBlocked() {
        // Both flags are false when never written.
        return user().getBoolean(BLOCKED, false);
    }

    public static boolean isLimited() {
        return user().getBoolean(LIMITED, false);
    }

    // payment
    public static void setPayType(String payType) {
        put(PAY_TYPE, payType);
    }

    public static String getPayType() {
        return get(PAY_TYPE);
    }

    /** The screen that started a WeChat payment ("MemberRecharge", "RechargeList"). */
    public static void setWxtype(String type) {
        put(WX_TYPE, type);
    }

    public static String getWxtype() {
        return get(WX_TYPE);
    }

    public static String getCurrentPage() {
        // Reads the same key as getWxtype, so the current page is the screen that started the
        // WeChat payment.
        return get(WX_TYPE);
    }

    public static void setFirstvip(String firstVip) {
        put(FIRST_VIP, firstVip);
    }

    // calls and chat
    public static void setCallId(String callId) {
        put(CALL_ID, callId);
    }

    public static String getCallId() {
        return get(CALL_ID);
    }

    public static void setInCall(boolean inCall) {
        // Boolean under IN_CALL; false until set, and cleared on logout along with the rest of
        // "user".
        user().edit().putBoolean(IN_CALL, inCall).apply();
    }

    public static boolean isInCall() {
        return user().getBoolean(IN_CALL, false);
    }

    public static void setChatSettingTop(String top) {
        put(CHAT_SETTING_TOP, top);
    }

    public static String getChatSettingTop() {
        return get(CHAT_SETTING_TOP);
    }

    public static void saveTopConversation(List<String> ids) {
        // Joined with commas, e.g. ["a", "b"] is stored as "a,b". An id that itself contains a
        // comma would come back split in two.
        put(TOP_CONVERSATIONS, TextUtils.join(",", ids));
    }

    public static void saveTopConversationIds(List<String> ids) {
        saveTopConversation(ids);
    }

    public static void setTopConversationIds(List<String> ids) {
        saveTopConversation(ids);
    }

    public static ArrayList<String> getTopConversation() {
        String ids = get(TOP_CONVERSATIONS);
        // The empty check matters because "".split(",") yields one empty string, which would give
        // a list holding one blank id. Each call returns a new mutable list.
        return ids.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(ids.split(",")));
    }

    public static ArrayList<String> getTopConversationIds() {
        return getTopConversation();
    }

    public static void setServerConversationsFetched(boolean fetched) {
        user().edit().putBoolean(SERVER_CONVERSATIONS, fetched).apply();
    }

    public static boolean isServerConversationsFetched() {
        return user().getBoolean(SERVER_CONVERSATIONS, false);
    }

    public static void setCloseAdvert(String close) {
        put(CLOSE_ADVERT, close);
    }

    public static String getCloseAdvert() {
        return get(CLOSE_ADVERT);
    }

    // reminders
    public static void setBindphoneTipTime(long time) {
        // Stored as a long; reads give 0 when never set or after logout.
        user().edit().putLong(BIND_PHONE_TIP_TIME, time).apply();
    }

    public static void setBindPhoneDialogTime(long time) {
        setBindphoneTipTime(time);
    }

    public static void setLastBindPhoneTime(long time) {
        setBindphoneTipTime(time);
    }

    public static long getBindphoneTipTime() {
        return user().getLong(BIND_PHONE_TIP_TIME, 0);
    }

    public static void setLastHeartBeatPopupTime(long time) {
        user().edit().putLong(HEART_BEAT_POPUP_TIME, time).apply();
    }

    public static long getLastHeartBeatPopupTime() {
        return user().getLong(HEART_BEAT_POPUP_TIME, 0);
    }

    public static void setLastNoticeTime(long time) {
        user().edit().putLong(NOTICE_TIME, time).apply();
    }

    public static long getLastNoticeTime() {
        return user().getLong(NOTICE_TIME, 0);
    }

    public static String getPendingMatchId() {
        return get(PENDING_MATCH_ID);
    }

    // location
    public static void setAddress(String address) {
        put(ADDRESS, address);
    }

    public static String getAddress() {
        return get(ADDRESS);
    }

    public static void setLatitude(String latitude) {
        put(LATITUDE, latitude);
    }

    public static String getLatitude() {
        return get(LATITUDE);
    }

    public static void setLongitude(String longitude) {
        put(LONGITUDE, longitude);
    }

    public static void setQuestPermissionLocation(boolean asked) {
        // In the "app" file, so having asked for location permission is remembered across logout.
        app().edit().putBoolean(QUEST_PERMISSION_LOCATION, asked).apply();
    }

    public static boolean hasQuestPermissionLocation() {
        return app().getBoolean(QUEST_PERMISSION_LOCATION, false);
    }

    // app state, kept over logout
    /** "1" once the privacy policy is accepted (PrivacyUtils reads it). */
    public static void setLoginState(String state) {
        // "1" marks consent; PrivacyUtils.isAccepted compares against exactly that value.
        putApp(LOGIN_STATE, state);
    }

    public static void setAppMode(String mode) {
        putApp(APP_MODE, mode);
    }

    /** "normalMode" starts the normal screens, anything else the audit ones. */
    public static void setStartMode(String mode) {
        putApp(START_MODE, mode);
    }

    public static String getAuditmode() {
        // The raw start mode, "" until setStartMode runs.
        return getApp(START_MODE);
    }

    public static boolean isNormalMode() {
        // Exact match only: before any start mode is saved the value is "", so this is false and
        // the audit screens are chosen.
        return "normalMode".equals(getApp(START_MODE));
    }

    public static boolean getNormal() {
        return isNormalMode();
    }

    public static boolean getMode() {
        return isNormalMode();
    }

    public static boolean getPageMode() {
        return isNormalMode();
    }

    public static boolean isDarkMode() {
        // Same answer as isNormalMode, as are getNormal, getMode and getPageMode.
        return isNormalMode();
    }

    public static void setOpenNotify(String open) {
        putApp(OPEN_NOTIFY, open);
    }

    public static String getOpenNotify() {
        return getApp(OPEN_NOTIFY);
    }

    public static void setDeviceId(String deviceId) {
        // Device id, uuid and OAID sit in "app", so they survive logout.
        putApp(DEVICE_ID, deviceId);
    }

    public static String getDeviceId() {
        return getApp(DEVICE_ID);
    }

    public static void setUuid(String uuid) {
        putApp(UUID, uuid);
    }

    public static String getUuid() {
        return getApp(UUID);
    }

    public static String getOaid() {
        // "" when OAID has not been written to the app file.
        return getApp(OAID);
    }
}
