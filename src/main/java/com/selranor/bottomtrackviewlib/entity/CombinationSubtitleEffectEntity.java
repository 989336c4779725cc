/*
 * An effect entity fixed to COMBINATION_SUBTITLE; its zValue has no setter, so getzValue returns
 * 0.
 */
package com.selranor.bottomtrackviewlib.entity;

import com.selranor.bottomtrackviewlib.effect.EffectTrackView;

public class CombinationSubtitleEffectEntity extends EffectTrackInfoEntity {
    private float zValue;

    public CombinationSubtitleEffectEntity() {
        super(EffectTrackView.EffectType.COMBINATION_SUBTITLE);
    }

    public float getzValue() {
        return zValue;
    }
}
