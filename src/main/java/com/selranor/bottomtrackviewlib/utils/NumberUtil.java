package com.selranor.bottomtrackviewlib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {
    public static final int defaultOffset = 0;

    public static double roundDown(double value) {
        // Truncates toward zero to two decimals. 1.239 gives 1.23 and -1.239 gives -1.23.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN).doubleValue();
    }
}
