/*
 * Builds the view holder for the video-editing screen. A static table gives each view id in the
 * layout a fixed slot, and the public constructor has mapBindings walk the inflated tree and fill
 * a 48-slot array from that table. The private constructor then casts each slot to its widget type
 * and hands them to the base class. No expressions are bound, so the dirty-flag cycle only tracks
 * whether a pass is pending: invalidateAll marks it, requestRebind schedules it and
 * executeBindings clears it. The activity variable is accepted by its id but not stored.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flc.ast.activity.EditVideoActivity;

import lbkw.shengtang.bianji.R;

public class ActivityEditVideoBindingImpl extends ActivityEditVideoBinding {

    /**
     * Maps layout view ids to their slot in the bindings array. Slot 0 is kept for the root
     * LinearLayout, so ids run from 1 to 47. Adding a view means adding an entry here, raising the
     * 48 passed to mapBindings, and inserting its cast in the super call at the matching parameter
     * position.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivEditVideoBack, 1);
        sViewsWithIds.put(R.id.ivEditVideoConfirm, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rlEditVideo, 4);
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.ivStickerView, 6);
        sViewsWithIds.put(R.id.tvEditVideoTime, 7);
        sViewsWithIds.put(R.id.ivEditVideoPlay, 8);
        sViewsWithIds.put(R.id.flBottom, 9);
        sViewsWithIds.put(R.id.ivEditBg, 10);
        sViewsWithIds.put(R.id.flFunction, 11);
        sViewsWithIds.put(R.id.ivEditVideoTailor, 12);
        sViewsWithIds.put(R.id.ivEditVideoMusic, 13);
        sViewsWithIds.put(R.id.ivEditVideoFrame, 14);
        sViewsWithIds.put(R.id.ivEditVideoSticker, 15);
        sViewsWithIds.put(R.id.ivEditVideoFilter, 16);
        sViewsWithIds.put(R.id.flFilter, 17);
        sViewsWithIds.put(R.id.ivFilter1, 18);
        sViewsWithIds.put(R.id.ivFilter2, 19);
        sViewsWithIds.put(R.id.ivFilter3, 20);
        sViewsWithIds.put(R.id.ivFilter4, 21);
        sViewsWithIds.put(R.id.ivFilter5, 22);
        sViewsWithIds.put(R.id.flMusic, 23);
        sViewsWithIds.put(R.id.ivMusic1, 24);
        sViewsWithIds.put(R.id.ivMusic2, 25);
        sViewsWithIds.put(R.id.ivMusic3, 26);
        sViewsWithIds.put(R.id.ivMusic4, 27);
        sViewsWithIds.put(R.id.ivMusic5, 28);
        sViewsWithIds.put(R.id.flSticker, 29);
        sViewsWithIds.put(R.id.ivSticker1, 30);
        sViewsWithIds.put(R.id.ivSticker2, 31);
        sViewsWithIds.put(R.id.ivSticker3, 32);
        sViewsWithIds.put(R.id.ivSticker4, 33);
        sViewsWithIds.put(R.id.ivSticker5, 34);
        sViewsWithIds.put(R.id.flFrame, 35);
        sViewsWithIds.put(R.id.ivFrame1, 36);
        sViewsWithIds.put(R.id.ivFrame2, 37);
        sViewsWithIds.put(R.id.ivFrame3, 38);
        sViewsWithIds.put(R.id.ivFrame4, 39);
        sViewsWithIds.put(R.id.ivFrame5, 40);
        sViewsWithIds.put(R.id.arcSeekBar, 41);
        sViewsWithIds.put(R.id.ivFunctionBack, 42);
        sViewsWithIds.put(R.id.tvFrameColor, 43);
        sViewsWithIds.put(R.id.tvFrameSize, 44);
        sViewsWithIds.put(R.id.tvFunctionName, 45);
        sViewsWithIds.put(R.id.ivFunctionConfirm, 46);
        sViewsWithIds.put(R.id.bottomTrackView, 47);
    }

    public ActivityEditVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the array length, the root plus 47 mapped ids; a slot index of 48 or more in the
        // table would overrun the array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, null, sViewsWithIds));
    }
    private ActivityEditVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not by slot number. For
        // example, R.id.arcSeekBar was given slot 41, so bindings[41] is cast to ArcSeekBar and
        // passed first. A cast that does not match the inflated view's class throws
        // ClassCastException here. The local-field count of 0 means no observable objects are
        // watched.
        super(bindingComponent, root, 0
            , (com.marcinmoskala.arcseekbar.ArcSeekBar) bindings[41]
            , (com.selranor.bottomtrackviewlib.BottomTrackView) bindings[47]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (stark.common.basic.view.CircleImageView) bindings[19]
            , (stark.common.basic.view.CircleImageView) bindings[20]
            , (stark.common.basic.view.CircleImageView) bindings[21]
            , (stark.common.basic.view.CircleImageView) bindings[22]
            , (stark.common.basic.view.CircleRelativeLayout) bindings[36]
            , (stark.common.basic.view.CircleRelativeLayout) bindings[37]
            , (stark.common.basic.view.CircleRelativeLayout) bindings[38]
            , (stark.common.basic.view.CircleRelativeLayout) bindings[39]
            , (stark.common.basic.view.CircleRelativeLayout) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[24]
            , (stark.common.basic.view.CircleImageView) bindings[25]
            , (stark.common.basic.view.CircleImageView) bindings[26]
            , (stark.common.basic.view.CircleImageView) bindings[27]
            , (stark.common.basic.view.CircleImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (stark.common.basic.view.CircleImageView) bindings[31]
            , (stark.common.basic.view.CircleImageView) bindings[32]
            , (stark.common.basic.view.CircleImageView) bindings[33]
            , (stark.common.basic.view.CircleImageView) bindings[34]
            , (com.stark.imgedit.view.StickerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.VideoView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Slot 0's LinearLayout has just had the tag that mapBindings matched on cleared;
        // setRootTag now stores this binding on the root view so it can be found from that view
        // later.
        setRootTag(root);
        // Runs only after every field is assigned, so the first scheduled pass sees a complete
        // binding; this lowers mDirtyFlags from its initial all-ones value to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets, because setVariable marks nothing
                // dirty.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules a binding pass that ends in executeBindings, which clears the
        // flag just set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so it
        // reports true from construction or any invalidateAll until the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for variable id 2; any other id returns false so the caller can tell the
     * variable is unknown to this layout. A non-null value of another class throws
     * ClassCastException at the cast, while null passes it.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Only the type is checked; the value is not kept.
            EditVideoActivity activity = (EditVideoActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass: there are no expressions to evaluate and no views
        // to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll lowers it to 0x2 before construction
     * finishes, and executeBindings sets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
