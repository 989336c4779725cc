package com.selranor.bottomtrackviewlib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtil {
    public static final int defaultOffset;

    static {
        defaultOffset = 0;
        // These formatters are built and then discarded; only defaultOffset, always 0, remains.
        new DecimalFormat("#.000");
        new DecimalFormat("#.00");
    }

    public static double roundDown(double value) {
        // Truncates toward zero to two decimals. 1.239 gives 1.23 and -1.239 gives -1.23.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN).doubleValue();
    }
}
