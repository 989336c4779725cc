/*
 * Joins prefix, int and suffix into a new, still-open StringBuilder.
 */
package Jni;

public final class ConcatIntBuilder {
    public static StringBuilder concat(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
