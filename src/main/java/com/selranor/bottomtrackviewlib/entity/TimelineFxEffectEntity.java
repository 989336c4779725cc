/*
 * An EffectTrackInfoEntity fixed to TIMELINE_FX, with a zValue that has no setter and so always
 * reads 0.
 */
package com.selranor.bottomtrackviewlib.entity;

import com.selranor.bottomtrackviewlib.effect.EffectTrackView;

public class TimelineFxEffectEntity extends EffectTrackInfoEntity {
    private float zValue;

    public TimelineFxEffectEntity() {
        super(EffectTrackView.EffectType.TIMELINE_FX);
    }

    public float getzValue() {
        return zValue;
    }
}
