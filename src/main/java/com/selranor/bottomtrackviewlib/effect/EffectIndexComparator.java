package com.selranor.bottomtrackviewlib.effect;

import com.selranor.bottomtrackviewlib.entity.EffectTrackInfoEntity;
import com.google.android.exoplayer2.trackselection.f;
import com.google.common.collect.p0;

import java.util.Comparator;

/**
 * Same switch pattern as EffectTrackComparator, with sortKey choosing the strategy.
 */
public final class EffectIndexComparator implements Comparator {
    public static final EffectIndexComparator BY_INSERT_TIME = new EffectIndexComparator(0);
    public static final EffectIndexComparator BY_INDEX = new EffectIndexComparator(1);
    public static final EffectIndexComparator BY_SPARE = new EffectIndexComparator(2);
    public final int sortKey;

    public EffectIndexComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.sortKey) {
            case 0:
                EffectTrackInfoEntity effectTrackInfoEntity = (EffectTrackInfoEntity) obj;
                EffectTrackInfoEntity effectTrackInfoEntity2 = (EffectTrackInfoEntity) obj2;
                int defaultIndex = EffectTrackView.DEFAULT_INDEX;
                long insertTime = effectTrackInfoEntity.getInsertTime() - effectTrackInfoEntity2.getInsertTime();
                if (insertTime > 0) {
                    return 1;
                }
                return insertTime < 0 ? -1 : 0;
            case 1:
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                p0<Integer> ordering = f.i;
                // An index of -1 sorts before every other value, and two -1 values are equal. For
                // example, [3, -1, 1] sorts to [-1, 1, 3].
                if (num.intValue() == -1) {
                    return num2.intValue() != -1 ? -1 : 0;
                }
                if (num2.intValue() == -1) {
                    return 1;
                }
                // The subtraction can overflow for values far apart. It is only sound for small
                // non-negative indices.
                return num.intValue() - num2.intValue();
            default:
                // static call on the nested class; a plain f.i would resolve to the field
                return ((f.i) null).c((f.i) obj, (f.i) obj2);
        }
    }
}
