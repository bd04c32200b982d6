/*
 * Reads a whole stream as text and joins its lines with "\n". When no encoding is given, ICU's
 * CharsetDetector chooses one, with UTF-8 as the fallback.
 */
package com.github.talrolor.common.util;

import com.ibm.icu.text.CharsetDetector;
import com.ibm.icu.text.CharsetMatch;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class TextFileUtil {

    public static String readAllString(InputStream is, String inputEncoding) {
        // The BufferedInputStream supports mark and reset, which the detector needs so that the
        // bytes it samples can be read again by the reader.
        try (BufferedInputStream bis = new BufferedInputStream(is)) {
            if (inputEncoding == null) {
                CharsetDetector detector = new CharsetDetector().setText(bis);
                CharsetMatch match = detector.detect();
                inputEncoding = match != null ? match.getName() : StandardCharsets.UTF_8.name();
            }
            InputStreamReader isr = new InputStreamReader(bis, inputEncoding);
            BufferedReader br = new BufferedReader(isr);
            StringBuilder lines = new StringBuilder();
            boolean first = true;
            String line;
            // readLine drops the line endings, so "a\r\nb\n" becomes "a\nb", and an empty stream
            // gives "".
            while ((line = br.readLine()) != null) {
                if (first)
                    first = false;
                else
                    // 行之间以\n分隔
                    lines.append("\n");
                lines.append(line);
            }
            return lines.toString();
        } catch (Throwable ignored) {
        }
        // Any exception, such as an unsupported encoding name, makes the result null.
        return null;
    }
}
