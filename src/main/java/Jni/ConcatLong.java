/*
 * Appends the long's decimal text to the given string, returning a new String.
 */
package Jni;

public final class ConcatLong {
    public static String concat(String text, long value) {
        return text + value;
    }
}
