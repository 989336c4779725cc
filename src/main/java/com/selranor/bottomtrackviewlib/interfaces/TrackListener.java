/*
 * Callbacks from the effect lane: edit mode toggled, an effect tapped, moved, or trimmed.
 */
package com.selranor.bottomtrackviewlib.interfaces;

import com.selranor.bottomtrackviewlib.entity.EffectTrackInfoEntity;

/**
 * What the effect lane reports.
 */
public interface TrackListener {
    void onEditStateChanged(boolean isEdit);

    void onEffectClicked(EffectTrackInfoEntity entity);

    void onEffectMoved(int index, long oldInsertTime, long oldEndTime, EffectTrackInfoEntity entity);

    /**
     * Receives both the old and new insert and end times, plus cutDuration.
     */
    void onEffectTrimmed(int index, EffectTrackInfoEntity entity, long oldInsertTime, long oldEndTime, long insertTime, long endTime, long cutDuration);
}
