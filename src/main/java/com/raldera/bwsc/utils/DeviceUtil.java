/*
 * Static getters for the app's version and channel and for device facts: Android id, IMEI, model,
 * brand, manufacturer and OS version. Many methods are aliases for the same value. For example,
 * getDeviceId, getDeviceIdentifier, getUniqueId and getBanVer all return the Android id, and
 * getModel, getBanKey and getDeviceModel all return Build.MODEL. The id and IMEI getters turn a
 * missing value into an empty string.
 */
package com.raldera.bwsc.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.raldera.bwsc.BuildConfig;

import java.math.BigInteger;

/**
 * Device and app facts sent with logins and reports. The Ban/Grant names are other names of the
 * same facts (used by the register form).
 */
public class DeviceUtil {

    /**
     * Reads the installed package's long version code; if the package lookup fails, it falls back
     * to the build-time value.
     */
    public static long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_CODE;
        }
    }

    public static long getAppVersionCode(Context context) {
        return getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        return HelperUtils.getVerName(context);
    }

    public static String getAppVersionName(Context context) {
        return getVersionName(context);
    }

    /**
     * The build-time version name, unlike getVersionName, which asks the package manager at run
     * time.
     */
    public static String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getChannel(Context context) {
        return HelperUtils.getChannel(context);
    }

    public static String getAndroidId(Context context) {
        // Settings can return null; mapping that to "" lets callers and getBanNum use the value
        // without a null check.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The Android id read as a hexadecimal number (0 when there is none). */
    public static long getBanNum(Context context) {
        try {
            // Parses the id as base 16 and keeps the low 64 bits, so "ff" gives 255. An empty or
            // non-hex id throws NumberFormatException and gives 0.
            return new BigInteger(getAndroidId(context), 16).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static String getDeviceIdentifier(Context context) {
        return getAndroidId(context);
    }

    public static String getUniqueId(Context context) {
        return getAndroidId(context);
    }

    public static String getBanVer(Context context) {
        return getUniqueId(context);
    }

    /** The IMEI where the system still gives it, else "". */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission getImei can throw SecurityException; that, like
            // any other runtime failure caught here, yields "".
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getIMEI(Context context) {
        return getImei(context);
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getBanKey(Context context) {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer(Context context) {
        return Build.MANUFACTURER;
    }

    public static String getGrantBondSec(Context context) {
        return Build.MANUFACTURER;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * getBant returns the OS release string, and getBantSecond returns the API level as a string.
     */
    public static String getBant() {
        return getSystemVersion();
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getBantSecond() {
        return getSdkVersion();
    }

    /**
     * Returns the build-time version name, the same value as getVersion.
     */
    public static String getGrantLoanType() {
        return getVersion();
    }
}
