/*
 * Holds the saved-picture screen's views in a binding. The id table defines nine slots (the root
 * plus eight views), mapBindings fills them from the inflated tree, and the private constructor
 * casts each one and passes it to the base class. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock. Because no expressions are bound, a
 * pass only clears that flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flc.ast.activity.PreservePictureActivity;

import lbkw.shengtang.bianji.R;

public class ActivityPreservePictureBindingImpl extends ActivityPreservePictureBinding {

    /**
     * Slot numbers come from this table, not from the order of the super call. For example,
     * ivPreservePictureEdit is slot 7 but is passed third.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPreservePictureBack, 1);
        sViewsWithIds.put(R.id.tvPreservePicturePrivate, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.ivPreservePictureImage, 4);
        sViewsWithIds.put(R.id.ivPreservePictureFinish, 5);
        sViewsWithIds.put(R.id.ivPreservePicturePreserve, 6);
        sViewsWithIds.put(R.id.ivPreservePictureEdit, 7);
        sViewsWithIds.put(R.id.ivPreservePictureShare, 8);
    }

    public ActivityPreservePictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityPreservePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the inflated view's class, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Lowers the flags to 0x2 and schedules the first pass, so hasPendingBindings is true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // Id 8 is the only variable id this binding accepts.
        if (8 == variableId) {
            // Only the type is checked; the value is not kept.
            PreservePictureActivity activity = (PreservePictureActivity) variable;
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Lowered to 0x2 by the constructor's invalidateAll and to 0 by executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
