/*
 * An EffectTrackInfoEntity whose type is always SOUND_EFFECT; it adds no fields.
 */
package com.selranor.bottomtrackviewlib.entity;

import com.selranor.bottomtrackviewlib.effect.EffectTrackView;

public class SoundEffectEntity extends EffectTrackInfoEntity {
    public SoundEffectEntity() {
        super(EffectTrackView.EffectType.SOUND_EFFECT);
    }
}
