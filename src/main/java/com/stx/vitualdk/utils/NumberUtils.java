/*
 * Formats a money string through BigDecimal. Input that is not a number throws
 * NumberFormatException, and null throws NullPointerException.
 */
package com.stx.vitualdk.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money text.
 */
public class NumberUtils {

    /**
     * Rounds half up to cents and drops trailing zeros: "18.00" gives "18", "12.345" gives
     * "12.35".
     */
    public static String formatMoney(String money) {
        return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
