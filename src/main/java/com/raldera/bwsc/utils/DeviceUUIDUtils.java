/*
 * Supplies a per-install identifier that is kept in SharedUtil and, when storage permissions are
 * granted, mirrored to a text file on external storage. getUUID prefers the file, falls back to
 * SharedUtil, and generates a random UUID only when both are empty. getDeviceId and getUniqueId
 * return the same value, and the file path is fixed once, when the eager singleton is built.
 */
package com.raldera.bwsc.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设备的唯一标识
 */
public class DeviceUUIDUtils {

    private static final Logger log = LoggerFactory.getLogger(DeviceUUIDUtils.class);
    
    /**
     * Both permissions must be granted for file access, and one missing limits getUUID to
     * SharedUtil.
     */
    private final String[] mPermissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    private final String filePath;

    /**
     * The path is the external storage root when it is mounted and the download cache directory
     * otherwise, and it is not recomputed if the mount state changes later.
     */
    private DeviceUUIDUtils() {
        // 判断SD卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // 获取跟目录
        if (sdCardExist) {
            filePath = Environment.getExternalStorageDirectory().toString() + File.separator + "sjjdunfennjefnes_uuid_token.txt";
        } else {
            filePath = Environment.getDownloadCacheDirectory().toString() + File.separator + "sjjdunfennjefnes_uuid_token.txt";
        }
    }

    public static DeviceUUIDUtils getInstance() {
        return instance;
    }

    /**
     * Created at class load, so Environment is queried at that point.
     */
    private static final DeviceUUIDUtils instance = new DeviceUUIDUtils();

    public static boolean lacksPermission(Context context, String permission) {
        // Only PERMISSION_DENIED counts as lacking.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    public static boolean lacksPermissions(Context context, String[] permissions) {
        // Returns true on the first missing permission, and an empty array returns false.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }


    private String getUUIDString() {
        return UUID.randomUUID().toString();

    }

    public void setUUIDtoSp() {

        SharedUtil.setUuid(getUUIDString());

    }

    private String getUUIDfromSp() {

        return SharedUtil.getUuid();

    }

    public String getUUID(Context context) {
        String readUUID = "";
        // Without permission the file is neither read nor written.
        if (lacksPermissions(context, mPermissions)) {
            log.error("-----没有读写权限------");
            readUUID = getUUIDfromSp();
        } else {
            readUUID = getUUIDfromFile();
            if (!TextUtils.isEmpty(readUUID)) {
                log.error("-----有权限---有值---" + readUUID);
                // A value from the file overwrites SharedUtil, so the file wins when the two
                // differ.
                SharedUtil.setUuid(readUUID);
            } else {
                log.error("-----有权限---无值---");
                readUUID = getUUIDfromSp();
                // When SharedUtil is also empty, an empty file is written here. On a later call
                // the file reads back empty, so this branch writes the UUID stored in SharedUtil
                // below.
                saveUUIDtoFile(readUUID);
            }
        }

        // First run with permission and no file: the file read gives null and SharedUtil is empty,
        // so a random UUID is generated here and stored in SharedUtil.
        if (TextUtils.isEmpty(readUUID)) {
            DeviceUUIDUtils.getInstance().setUUIDtoSp();
            readUUID = getUUIDfromSp();
        }

        return readUUID;
    }

    public String getDeviceId(Context context) {
        return getUUID(context);
    }

    public String getUniqueId(Context context) {
        return getUUID(context);
    }

    public void saveUUIDtoFile(String content) {
        //保存UUID到文件里面
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                // Missing parent directories are created first, and any failure falls into the
                // catch and is printed.
                File dir = new File(file.getParent());
                dir.mkdirs();
                file.createNewFile();
            }
            try (FileOutputStream outStream = new FileOutputStream(file)) {
                // A null content throws inside the try and is printed, leaving the file as
                // created.
                outStream.write(content.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getUUIDfromFile() {
        //读取文件
        File file = new File(filePath);
        // Returns null when the file is missing, and "" when storage is not mounted or reading
        // fails, because sb stays empty.
        if (!file.exists()) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try (FileInputStream ins = new FileInputStream(filePath)) {
                byte[] buf = new byte[1024];
                int num = ins.read(buf);
                while (num > 0) {
                    // Each chunk is decoded with the platform default charset.
                    sb.append(new String(buf, 0, num));
                    num = ins.read(buf);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return sb.toString();
    }
}
