/*
 * Stand-in for the maker's picker result listener (com.stark.picselect, not served).
 */
package com.stark.picselect.interfaces;

public interface OnSelectResultListener {
    /** A List of SelectMediaEntity, in the order chosen. */
    void onResult(Object data);
}
