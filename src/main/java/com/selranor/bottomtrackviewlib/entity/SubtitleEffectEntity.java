/*
 * An EffectTrackInfoEntity fixed to SUBTITLE, with a zValue that has no setter and so reads 0.
 */
package com.selranor.bottomtrackviewlib.entity;

import com.selranor.bottomtrackviewlib.effect.EffectTrackView;

public class SubtitleEffectEntity extends EffectTrackInfoEntity {
    private float zValue;

    public SubtitleEffectEntity() {
        super(EffectTrackView.EffectType.SUBTITLE);
    }

    public float getzValue() {
        return zValue;
    }
}
