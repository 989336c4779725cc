/*
 * Builds FragmentPictureBinding from the fragment's layout. mapBindings fills six slots: the root
 * LinearLayout and five views taken from the id table. The private constructor casts them and
 * hands them up, then calls invalidateAll to schedule the first pass. executeBindings only resets
 * the dirty flags, because no values are written into the views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.fragment.PictureFragment;

import lbkw.shengtang.bianji.R;

public class FragmentPictureBindingImpl extends FragmentPictureBinding {

    /**
     * Five ids map to slots 1 to 5; slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Non-zero marks a pending rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPictureNoData, 1);
        sViewsWithIds.put(R.id.rvPicture, 2);
        sViewsWithIds.put(R.id.flPictureManager, 3);
        sViewsWithIds.put(R.id.tvPictureSelectAll, 4);
        sViewsWithIds.put(R.id.ivPictureDelete, 5);
    }

    public FragmentPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are the root plus the five table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 3 (flPictureManager) becomes flManager and slot 5 (ivPictureDelete)
        // becomes the TextView field ivDelete.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (TextView) bindings[5],
                (RecyclerView) bindings[2], (TextView) bindings[1], (ImageView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7 is reported as set; the value is cast to PictureFragment.
        if (7 == variableId) {
            PictureFragment fragment = (PictureFragment) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object o, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the invalidation bit, so the next hasPendingBindings call returns true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
