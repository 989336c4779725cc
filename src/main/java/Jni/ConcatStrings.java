/*
 * Joins two strings into a new StringBuilder that the caller may keep extending.
 */
package Jni;

public final class ConcatStrings {
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
