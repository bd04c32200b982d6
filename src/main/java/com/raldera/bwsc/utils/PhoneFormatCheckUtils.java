/*
 * Validates phone strings by whole-string regex: either 11 digits starting with 1, or 8 digits
 * starting with 5, 6, 8 or 9. So "12345678901" and "51234567" pass while "1234567890" fails.
 * isPhoneNumber and isValidPhone are aliases, and isValidPhone checks only the 11-digit form.
 */
package com.raldera.bwsc.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 手机号码合法性验证
 */

public abstract class PhoneFormatCheckUtils {
    private PhoneFormatCheckUtils() { }

    /**
     * 大陆号码或香港号码均可
     */
    public static boolean isPhoneLegal(String phone) throws PatternSyntaxException {
        // The || short-circuits, so the 8-digit pattern is tried only when the 11-digit one fails.
        return isChinaPhoneLegal(phone) || isHKPhoneLegal(phone);
    }

    /**
     * 大陆手机号码验证
     * 1开头的十一位数字
     */
    public static boolean isChinaPhoneLegal(String phone) throws PatternSyntaxException {
        String regExp = "^(1)\\d{10}$";
        // The pattern is compiled again on every call.
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * 香港号码验证
     * 5、6、8、9开头的八位数字
     */
    public static boolean isHKPhoneLegal(String phone) throws PatternSyntaxException {
        // ^ 匹配输入字符串开始的位置
        // \d 匹配一个数字，其中 \ 要转义，所以是 \\d
        // $ 匹配输入字符串结尾的位置
        String regExp = "^([5689])\\d{7}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isPhoneLegal(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isChinaPhoneLegal(phone);
    }
}
