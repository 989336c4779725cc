/*
 * Binds the saved-video screen's seven views. mapBindings fills an eight-slot array from the id
 * table, and the private constructor casts each slot and hands it to the base class by position.
 * The mDirtyFlags cycle exists only to say whether a pass is queued, since there are no bound
 * expressions. The activity variable is recognised by id but not kept.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flc.ast.activity.PreserveVideoActivity;

import lbkw.shengtang.bianji.R;

public class ActivityPreserveVideoBindingImpl extends ActivityPreserveVideoBinding {

    /**
     * Slot 0 is the root LinearLayout; the seven ids below fill slots 1 to 7, which gives the
     * length of 8 passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPreserveVideoBack, 1);
        sViewsWithIds.put(R.id.tvPreserveVideoPrivate, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.ivPreserveVideoFinish, 5);
        sViewsWithIds.put(R.id.ivPreserveVideoPreserve, 6);
        sViewsWithIds.put(R.id.ivPreserveVideoShare, 7);
    }

    public ActivityPreserveVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityPreserveVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base constructor's order. For example, R.id.videoView sits in slot 4 yet
        // is passed last, cast to VideoView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.VideoView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Queues a pass that reaches executeBindings and clears the 0x2 just set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is recognised; other ids return false.
        if (9 == variableId) {
            // Only the type is checked; the value is not kept.
            PreserveVideoActivity activity = (PreserveVideoActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
