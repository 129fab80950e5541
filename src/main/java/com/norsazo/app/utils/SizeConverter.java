package com.norsazo.app.utils;

import java.math.BigDecimal;

/**
 * Byte counts as readable sizes.
 */
public enum SizeConverter {
    /**
     * Bytes in the largest unit that keeps the value at least 1, up to two decimals with trailing
     * zeros trimmed: 0 gives "0B", 3072 gives "3KB", 1572864 gives "1.5MB".
     */
    BTrim {
        @Override
        public String convert(float size) {
            String[] units = {"B", "KB", "MB", "GB", "TB"};
            int unit = 0;
            while (size >= 1024 && unit < units.length - 1) {
                size /= 1024;
                unit++;
            }
            BigDecimal value = new BigDecimal(Float.toString(size)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            if (value.signum() == 0) {
                value = BigDecimal.ZERO;
            }
            return value.toPlainString() + units[unit];
        }
    };

    public abstract String convert(float size);
}
