package com.selranor.bottomtrackviewlib.effect;

import com.selranor.bottomtrackviewlib.entity.EffectTrackInfoEntity;
import com.google.android.exoplayer2.trackselection.f;
import com.google.common.collect.p0;

import java.util.Comparator;

/**
 * One comparator class with several strategies, chosen by sortKey. Each strategy expects its own
 * element type, so mixing them throws ClassCastException.
 */
public final class EffectTrackComparator implements Comparator {
    /**
     * Orders entities by ascending insert time, with ties returning zero.
     */
    public static final EffectTrackComparator BY_INSERT_TIME = new EffectTrackComparator(0);
    public static final EffectTrackComparator BY_CEA_INDEX = new EffectTrackComparator(1);
    public static final EffectTrackComparator BY_INTEGER = new EffectTrackComparator(2);
    public static final EffectTrackComparator BY_FALLBACK = new EffectTrackComparator(3);
    public final int sortKey;

    public EffectTrackComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.sortKey) {
            case 0:
                EffectTrackInfoEntity effectTrackInfoEntity = (EffectTrackInfoEntity) obj;
                EffectTrackInfoEntity effectTrackInfoEntity2 = (EffectTrackInfoEntity) obj2;
                int defaultIndex = EffectTrackView.DEFAULT_INDEX;
                // The long difference is reduced to its sign instead of being cast to int, which
                // could overflow and flip the order.
                long insertTime = effectTrackInfoEntity.getInsertTime() - effectTrackInfoEntity2.getInsertTime();
                if (insertTime > 0) {
                    return 1;
                }
                return insertTime < 0 ? -1 : 0;
            case 1:
                com.google.android.exoplayer2.text.cea.b.a first = (com.google.android.exoplayer2.text.cea.b.a) obj;
                // The arguments are swapped, so this sorts by the field b in descending order.
                return Integer.compare(((com.google.android.exoplayer2.text.cea.b.a) obj2).b, first.b);
            case 2:
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                // Despite the casts, this strategy treats every pair as equal and so keeps the
                // input order under a stable sort.
                p0<Integer> ordering = f.i;
                return 0;
            default:
                // static call on the nested class; a plain f.i would resolve to the field
                return ((f.i) null).c((f.i) obj, (f.i) obj2);
        }
    }
}
