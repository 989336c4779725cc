/*
 * Stand-in for ArcSeekBar's progress listener (not served).
 */
package com.marcinmoskala.arcseekbar;

public interface ProgressListener {
    void invoke(int progress);
}
