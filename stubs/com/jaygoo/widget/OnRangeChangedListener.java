/*
 * Stand-in for RangeSeekBar's range listener (com.jaygoo.widget, not served): start of a drag, a
 * new value, end of a drag.
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
