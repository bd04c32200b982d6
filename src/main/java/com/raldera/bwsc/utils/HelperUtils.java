/*
 * Static helpers grouped by topic, plus one piece of shared state: the time of the last accepted
 * click, which canClick and its aliases read and update under the class lock. Many public methods
 * are aliases that forward to one implementation, such as the date parsers to parseDate and the
 * age methods to getAgeFromDate, so changing the implementation changes every alias. Several
 * helpers take the application context from SharedUtil instead of a parameter. Many failures
 * return an empty string, null, 0 or false instead of throwing.
 */
package com.raldera.bwsc.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The app's small helpers: permissions, click debouncing, dates and ages, files and paths,
 * channel and version, addresses, JSON.
 */
public class HelperUtils {

    /**
     * Patterns parseDate chooses by text length; DATE is also the day key for isSameDay and the
     * oldest chat time format.
     */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    /**
     * Minimum gap between accepted taps, in milliseconds.
     */
    private static final long MIN_CLICK_INTERVAL = 800;
    /**
     * Minimum time between bind-phone reminders: 300 seconds, in milliseconds.
     */
    private static final long BIND_PHONE_INTERVAL = 300 * 1000;
    /**
     * One static value shared by every click check, so the gap applies across the whole app, not
     * per button.
     */
    private static long lastClickTime;

    // permissions and settings

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean verifyPermission(Context context, String permission) {
        return hasPermission(context, permission);
    }

    public static void gotoAppDetailIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; without
        // it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openAppSettings(Context context) {
        gotoAppDetailIntent(context);
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network location provider is on.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isOPen(Context context) {
        return isLocationEnabled(context);
    }

    public static boolean isMarketInstalled(Context context) {
        // True only if some installed app can handle a market details link for this package.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    // clicks: true when the tap may go on (the last accepted one is long enough ago)

    public static synchronized boolean canClick() {
        long now = System.currentTimeMillis();
        // Rejected taps do not move lastClickTime, so steady tapping still lets one tap through
        // every 800 ms. Each accepted call records the time, so a tap should be checked once: a
        // second check within 800 ms returns false.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isClickAllowed() {
        return canClick();
    }

    public static boolean isNotFastClick() {
        return canClick();
    }

    /** True when the tap comes too soon after the last accepted one. */
    public static boolean isFastClick() {
        return !canClick();
    }

    public static boolean isFastDoubleClick() {
        return !canClick();
    }

    // login and reminders

    public static boolean isLoggedIn() {
        return SharedUtil.isLoggedIn();
    }

    /** Time since the bind-phone reminder was last shown. */
    public static long getBindPhoneElapsed() {
        // Milliseconds from the stored tip time to now.
        return System.currentTimeMillis() - SharedUtil.getBindphoneTipTime();
    }

    public static boolean isBindPhoneReminderDue() {
        // Due once at least 300000 ms have passed since the stored reminder time.
        return getBindPhoneElapsed() >= BIND_PHONE_INTERVAL;
    }

    // dates, ages, durations

    public static Date parseDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // Text longer than ten characters is read as date and time, shorter text as a date
            // only. A new parser per call means no SimpleDateFormat instance is shared between
            // threads. Unparsable text gives null.
            return new SimpleDateFormat(text.length() > 10 ? DATE_TIME : DATE, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date timeFormatToDate(String text) {
        return parseDate(text);
    }

    public static Date timeFormatToDate2(String text) {
        return parseDate(text);
    }

    public static Date ConverToDate(String text) {
        return parseDate(text);
    }

    public static Date parseBirthday(String text) {
        return parseDate(text);
    }

    /** Whole years from the date to today; 0 for no date. */
    public static int getAgeFromDate(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        // Both calendars use the default time zone, so the age turns at local midnight.
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birthday);
        // The year difference counts a birthday not yet reached this year. Born on the 20th of the
        // current month with today the 10th gives one year less.
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    public static int getAge(Date birthday) {
        return getAgeFromDate(birthday);
    }

    public static int calculateAge(Date birthday) {
        return getAgeFromDate(birthday);
    }

    /** A VIP time still in the future. */
    public static boolean isVip(String vipTime) {
        Date end = parseDate(vipTime);
        // Null, empty, unparsable or past times are not VIP.
        return end != null && end.after(new Date());
    }

    public static boolean isVipValid(String vipTime) {
        return isVip(vipTime);
    }

    public static boolean isSameDay(long time1, long time2) {
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.CHINA);
        // Compares calendar days in the default time zone by formatting both times as yyyy-MM-dd.
        return format.format(new Date(time1)).equals(format.format(new Date(time2)));
    }

    /** Now moved by the given number of days (negative: back). */
    public static long getOldDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over months and years, so adding -1 day on the 1st lands on the
        // previous month's last day.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    public static long getOldDateByMonth(int months) {
        Calendar calendar = Calendar.getInstance();
        // Adding months clamps the day to the target month's length: from the 31st into a 30-day
        // month gives the 30th.
        calendar.add(Calendar.MONTH, months);
        return calendar.getTimeInMillis();
    }

    /** Chat list time: HH:mm today, else MM-dd HH:mm this year, else yyyy-MM-dd. */
    public static String getNewChatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Checks the same day first, then the same year, else falls back to the full date.
        String pattern = isSameDay(time, now.getTimeInMillis()) ? "HH:mm"
                : now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "MM-dd HH:mm" : DATE;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(then.getTime());
    }

    /** Milliseconds as mm:ss, or HH:mm:ss from one hour on. */
    public static String timeParse(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        // 3723000 ms is 3723 s, which is 1 h, giving "01:02:03"; 125000 ms gives "02:05". Below
        // one hour the minutes are not wrapped.
        return hours > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60)
                : String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDuration(long millis) {
        return timeParse(millis);
    }

    // numbers and text

    public static double divide(double dividend, double divisor, int scale) {
        // BigDecimal.valueOf goes through the double's shortest text form, so 0.1 stays 0.1.
        // divide(10, 3, 2) gives 3.33 with HALF_UP, and a zero divisor throws ArithmeticException.
        return BigDecimal.valueOf(dividend).divide(BigDecimal.valueOf(divisor), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** A price without needless decimals: 30.0 gives "30", 30.5 gives "30.5". */
    public static String getPriceToStr(double price) {
        // Up to two decimals, with trailing zeros dropped.
        return new DecimalFormat("0.##").format(price);
    }

    public static int dp2px(Context context, float dp) {
        // The cast truncates toward zero: 1.5 dp at density 2.75 is 4.125 px and gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** Each item followed by a comma ("a,b,"); the tag picker drops the last character. */
    public static String listToString(List<String> list) {
        // An empty list gives ",".
        return TextUtils.join(",", list) + ",";
    }

    public static String toJson(Object object) {
        // A new Gson per call, serializing fields by reflection with Gson's default settings.
        return new Gson().toJson(object);
    }

    public static String getUserDetail(Object user) {
        return toJson(user);
    }

    /** A gold gradient over the text (VIP names). */
    public static void setTextViewStyles(TextView textView) {
        // The gradient spans the width of the text measured now, so this has to be called again
        // after the text changes.
        float width = textView.getPaint().measureText(textView.getText().toString());
        // Runs left to right from the first color to the second; beyond the text's end the last
        // color continues (CLAMP).
        textView.getPaint().setShader(new LinearGradient(0, 0, width, 0, 0xFFFFB84D, 0xFFFF487C, Shader.TileMode.CLAMP));
        textView.invalidate();
    }

    public static boolean isMobile(String text) {
        // Eleven digits: 1, then 3 to 9, then nine more. Null or any other text is false.
        return text != null && Pattern.matches("^1[3-9]\\d{9}$", text);
    }

    /** A WeChat id: 6 to 20 letters, digits, '-' or '_', starting with a letter. */
    public static boolean isWeixin(String text) {
        return text != null && Pattern.matches("^[a-zA-Z][-_a-zA-Z0-9]{5,19}$", text);
    }

    // app, process and channel

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns "" when the package lookup fails.
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVerName(context);
    }

    /** The install channel from the manifest meta-data UMENG_CHANNEL. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle or key gives "". toString also covers a value stored as a
            // number.
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getChannelName(Context context) {
        return getChannel(context);
    }

    public static String getAppChannel(Context context) {
        return getChannel(context);
    }

    public static String getClientId(Context context) {
        // Unlike DeviceUtil.getAndroidId, this can return null.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares against the full class name of each running service the system reports.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isServiceWork(Context context, String className) {
        return isServiceRunning(context, className);
    }

    public static boolean isActivityOnTop(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        // Looks only at the first of this app's tasks and compares its top activity's full class
        // name.
        return !tasks.isEmpty() && tasks.get(0).getTaskInfo().topActivity != null
                && className.equals(tasks.get(0).getTaskInfo().topActivity.getClassName());
    }

    // files

    public static String readAssetFile(String name, Context context) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(name), StandardCharsets.UTF_8))) {
            String line;
            // readLine strips line breaks, so lines are joined with nothing between them.
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            // Any read error drops the text read so far and returns "".
            return "";
        }
        return text.toString();
    }

    public static String getJson(String name, Context context) {
        return readAssetFile(name, context);
    }

    /** A file path for a content:// or file:// uri (or the uri's own path). */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A uri with no scheme or with the file scheme is already a path.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Uri query = uri;
        String selection = null;
        String[] args = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids look like type:id. For media documents, "image:42" queries the images
            // table for _id 42, while "video" and "audio" pick those tables; the length check
            // skips ids without exactly one ':'.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length == 2) {
                query = "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                selection = "_id=?";
                args = new String[]{split[1]};
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    query = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(split[split.length - 1]));
                } catch (NumberFormatException e) {
                    // not a numeric id: query the uri itself
                }
            }
        }
        // Reads the DATA column of the first row. A null cursor, no row or a null value falls
        // through to uri.getPath().
        try (Cursor cursor = context.getContentResolver().query(query, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // not a media store uri: fall back to the uri's own path
        }
        return uri.getPath();
    }

    public static String getPath(Context context, Uri uri) {
        return getRealPathFromUri(context, uri);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getRealPathFromUri(context, uri);
    }

    public static Bitmap createBitmap(View view) {
        // The view must already have a non-zero size, or createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the bitmap as a JPEG into the app's pictures folder; null on failure. */
    public static File saveBitmap(Bitmap bitmap) {
        File dir = SharedUtil.appContext().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // Named by the current time in milliseconds and written at quality 100.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Empties the app's cache folders and returns the remaining size, e.g. "0.0B". */
    public static String clearAllCache() {
        Context context = SharedUtil.appContext();
        // Deletes the contents of both cache folders while the folders themselves stay; the size
        // measured afterwards is whatever could not be deleted.
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
        return formatSize(dirSize(context.getCacheDir()) + dirSize(context.getExternalCacheDir()));
    }

    public static String clearCache() {
        return clearAllCache();
    }

    private static void deleteDir(File dir) {
        // listFiles gives null for a missing path or a plain file, which ends the recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Children are deleted first because File.delete fails on a folder that is not
                    // empty.
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }

    private static long dirSize(File dir) {
        long size = 0;
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Recursive total of file lengths; folder entries themselves add nothing.
                size += child.isDirectory() ? dirSize(child) : child.length();
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        // Below 1 KB the unit is bytes with a fixed ".0", as in "512.0B".
        if (bytes < 1024) {
            return bytes + ".0B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes;
        int unit = -1;
        // Divides by 1024 until the value is under 1024 or the unit is GB. 1536 bytes gives 1.5
        // with unit 0, so "1.50KB"; sizes of 1024 GB and above stay in GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.00").format(size) + units[unit];
    }

    // addresses

    public static String getAddressByCoordinates(Context context, double latitude, double longitude) {
        try {
            // Asks for one result. Geocoder throws IllegalArgumentException for out-of-range
            // coordinates and IOException on network or I/O failure; both end in "".
            List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(latitude, longitude, 1);
            if (list != null && !list.isEmpty()) {
                Address a = list.get(0);
                // Uses the first address line, else the locality, which can itself be null.
                return a.getAddressLine(0) != null ? a.getAddressLine(0) : a.getLocality();
            }
        } catch (IOException | IllegalArgumentException e) {
            // no geocoder answer: no address
        }
        return "";
    }

    public static String getAddress(Context context, Location location) {
        // location must be non-null; its coordinates go straight to the geocoder lookup.
        return getAddressByCoordinates(context, location.getLatitude(), location.getLongitude());
    }
}
