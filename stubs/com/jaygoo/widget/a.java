/*
 * Stand-in for RangeSeekBar's range listener (com.jaygoo.widget, not served; the app calls it by
 * its R8 name): start of a drag, a new value, end of a drag.
 */
package com.jaygoo.widget;

public interface a {
    void a(b view, boolean isLeft);

    void b(b view, float leftValue, float rightValue, boolean isFromUser);

    void c(b view, boolean isLeft);
}
