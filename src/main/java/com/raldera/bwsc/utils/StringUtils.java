/*
 * Detects and masks a fixed list of words in chat text by plain substring search; both methods
 * walk the same array.
 */
package com.raldera.bwsc.utils;

/**
 * Chat text filter: contact-exchange words (the app sells WeChat unlocks) are masked before sending.
 */
public class StringUtils {

    /**
     * Matching is case-sensitive, hence separate upper- and lower-case entries; text containing
     * any of them as a substring counts.
     */
    private static final String[] SENSITIVE_WORDS = {"微信", "加微", "vx", "VX", "wx", "WX", "qq", "QQ"};

    public static boolean containsSensitiveWords(String text) {
        // Null text contains no words.
        if (text == null) {
            return false;
        }
        for (String word : SENSITIVE_WORDS) {
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    public static String replaceSensitiveWords(String text, String mask) {
        String result = text;
        for (String word : SENSITIVE_WORDS) {
            // Replaced in array order, each with the whole mask: "加微信" with mask "*" first loses
            // "微信" and becomes "加*", so "加微" no longer matches.
            result = result.replace(word, mask);
        }
        return result;
    }
}
