/*
 * Formats epoch milliseconds with a new SimpleDateFormat built for the given pattern on each call.
 * DATE_FORMAT is one shared yyyy-MM-dd instance.
 */
package com.stx.vitualdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text.
 */
public class DateUtil {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static String longToDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
