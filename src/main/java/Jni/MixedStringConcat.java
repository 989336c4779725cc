/*
 * Interleaves three strings with two ints, so "a",1,"b",2,"c" gives "a1b2c".
 */
package Jni;

public final class MixedStringConcat {
    public static String concat(String first, int firstNumber, String middle, int secondNumber, String last) {
        return first + firstNumber + middle + secondNumber + last;
    }
}
