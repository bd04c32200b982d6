/*
 * Converts strings to and from Base64 using UTF-8 without line wrapping, and computes a file's MD5
 * as lowercase hex. A null input to either Base64 method returns "", not null.
 */
package com.raldera.bwsc.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Base64Utils {
	
	public static String getBase64(String text) {
		byte[] b = null;
        String result = "";
        if (text != null) {
            b = Base64.encode(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            result = new String(b, StandardCharsets.UTF_8);
        }
        return result;
	}
	
	public static String getFromBase64(String base64) {
		byte[] b = null;
        String result = "";
        if (base64 != null) {
            // android.util.Base64.decode throws IllegalArgumentException on malformed input, and
            // that exception is not caught here.
            b = Base64.decode(base64, Base64.NO_WRAP);
            result = new String(b, StandardCharsets.UTF_8);
        }
        return result;
    }

	public static String getFileMD5(File file) {
		// Returns null for a missing path or a directory, and the catch below also returns null on
		// read or digest failure.
		if (!file.isFile()) {
			return null;
		}
		MessageDigest digest = null;
		byte buffer[] = new byte[1024];
		int len;
		try (FileInputStream in = new FileInputStream(file)) {
			digest = MessageDigest.getInstance("MD5");
			// Only len bytes of each read are hashed, so a short final read adds no stale bytes
			// from the buffer.
			while ((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return bytesToHexString(digest.digest());
	}

	public static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder();
		// A null or empty array gives null, not "".
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < src.length; i++) {
			// The & 0xFF maps negative bytes to 0..255, so byte -1 becomes 255 and then "ff"
			// rather than "ffffffff".
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);
			// Pads single hex digits: 0x0A gives "a", which becomes "0a", so a 16-byte MD5 digest
			// yields 32 characters.
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}
}
