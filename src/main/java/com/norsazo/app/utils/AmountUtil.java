package com.norsazo.app.utils;

import java.math.BigDecimal;

/**
 * Money given in fen (cents) as yuan text with two decimals, e.g. 1490 gives "14.90" and -50 gives
 * "-0.50".
 */
public class AmountUtil {

    public static String changeF2Y(long amount) {
        return BigDecimal.valueOf(amount).movePointLeft(2).setScale(2).toPlainString();
    }
}
