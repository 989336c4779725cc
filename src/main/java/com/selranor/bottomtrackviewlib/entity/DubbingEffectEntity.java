/*
 * An EffectTrackInfoEntity whose type is always DUBBING; it adds no fields.
 */
package com.selranor.bottomtrackviewlib.entity;

import com.selranor.bottomtrackviewlib.effect.EffectTrackView;

public class DubbingEffectEntity extends EffectTrackInfoEntity {
    public DubbingEffectEntity() {
        super(EffectTrackView.EffectType.DUBBING);
    }
}
