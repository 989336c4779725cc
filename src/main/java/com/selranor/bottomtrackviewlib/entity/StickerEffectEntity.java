/*
 * An EffectTrackInfoEntity fixed to STICKER, with a zValue that has no setter and so reads 0.
 */
package com.selranor.bottomtrackviewlib.entity;

import com.selranor.bottomtrackviewlib.effect.EffectTrackView;

public class StickerEffectEntity extends EffectTrackInfoEntity {
    private float zValue;

    public StickerEffectEntity() {
        super(EffectTrackView.EffectType.STICKER);
    }

    public float getzValue() {
        return zValue;
    }
}
