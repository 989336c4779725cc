/*
 * Relays each of the effect lane's four events to the owning BottomTrackView's listener and drops
 * every event while that listener is null. The listener is read on each call, not kept here, and
 * no value is recomputed on the way.
 */
package com.selranor.bottomtrackviewlib;

import com.selranor.bottomtrackviewlib.entity.EffectTrackInfoEntity;
import com.selranor.bottomtrackviewlib.interfaces.TrackListener;

/**
 * Hands the effect lane's changes on to the BottomTrackView's listener.
 */
public class EffectChangeListenerImpl implements TrackListener {
    public final BottomTrackView bottomTrackView;

    public EffectChangeListenerImpl(BottomTrackView bottomTrackView) {
        this.bottomTrackView = bottomTrackView;
    }

    @Override
    public void onEditStateChanged(boolean isEdit) {
        if (bottomTrackView.listener != null) {
            bottomTrackView.listener.haveEffectEdit(isEdit);
        }
    }

    @Override
    public void onEffectClicked(EffectTrackInfoEntity entity) {
        if (bottomTrackView.listener != null) {
            bottomTrackView.listener.clickEditEffect(entity);
        }
    }

    /**
     * A move is passed on as effectTrimInChanged, carrying the index, the entity and its insert
     * and end times from before the move.
     */
    @Override
    public void onEffectMoved(int index, long oldInsertTime, long oldEndTime, EffectTrackInfoEntity entity) {
        if (bottomTrackView.listener != null) {
            bottomTrackView.listener.effectTrimInChanged(index, oldInsertTime, oldEndTime, entity);
        }
    }

    /**
     * The old and new insert and end times and the cut length all go through unchanged, in the
     * same order they arrive.
     */
    @Override
    public void onEffectTrimmed(int index, EffectTrackInfoEntity entity, long oldInsertTime, long oldEndTime, long insertTime, long endTime, long cutDuration) {
        if (bottomTrackView.listener != null) {
            bottomTrackView.listener.durationChanged(index, entity, oldInsertTime, oldEndTime, insertTime, endTime, cutDuration);
        }
    }
}
