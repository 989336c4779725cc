/*
 * Both methods throw a NullPointerException on zero. decrement otherwise returns i minus one.
 */
package com.selranor.bottomtrackviewlib.utils;

public class IntUtil {

    public static int decrement(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }

    public static void requireNonZero(int i) {
        if (i == 0) {
            throw null;
        }
    }
}
