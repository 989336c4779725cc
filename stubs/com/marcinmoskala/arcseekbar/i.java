/*
 * Stand-in for ArcSeekBar's progress listener (not served; the app calls it by its R8 name).
 */
package com.marcinmoskala.arcseekbar;

public interface i {
    void invoke(int progress);
}
