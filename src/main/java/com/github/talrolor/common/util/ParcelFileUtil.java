/*
 * Saves a Parcelable to a file as marshalled Parcel bytes and reads it back through a matching
 * Parcelable.Creator. Failures are swallowed: read returns null, and save just returns.
 */
package com.github.talrolor.common.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ParcelFileUtil {

    /*
     * 从文件缓存中读取缓存，数据以Parcelabel或Bundle的形式保存
     * 普通的javabean可以实现Parcelable接口
     */
    public static <D> D read(String path, Parcelable.Creator<D> creator) {
        File file = new File(path);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // The file is copied in 4096-byte chunks (4 << 10) into memory before it is unmarshalled.
        byte[] buffer = new byte[4 << 10];
        int n;
        // A missing file returns null before any Parcel is obtained.
        if (!file.exists())
            return null;
        D d;
        Parcel in = Parcel.obtain();
        try (FileInputStream is = new FileInputStream(file)) {
            while ((n = is.read(buffer)) != -1)
                outStream.write(buffer, 0, n);
            byte[] data = outStream.toByteArray();
            in.unmarshall(data, 0, data.length);
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before the creator reads.
            in.setDataPosition(0);
            d = creator.createFromParcel(in);
        } catch (Throwable ignored) {
            // On any error, including an unreadable file or a creator that throws, the Parcel is
            // recycled and null is returned.
            in.recycle();
            return null;
        }
        in.recycle();
        return d;
    }

    /*
     * 写入到文件缓存，数据以Parcelabel或Bundle的形式保存
     * 普通的javabean可以实现Parcelable接口
     */
    public static void save(String path, Parcelable p) {
        File file = new File(path);
        File dir = file.getParentFile();
        // Missing parent directories are created first, so FileOutputStream can open a path whose
        // directories do not exist yet.
        if (dir != null && !dir.exists())
            dir.mkdirs();
        Parcel out = Parcel.obtain();
        try (FileOutputStream os = new FileOutputStream(file)) {
            p.writeToParcel(out, 0);
            byte[] data = out.marshall();
            os.write(data, 0, data.length);
        } catch (Throwable ignored) {
        }
        // The Parcel is recycled whether or not the write succeeded.
        out.recycle();
    }
}
