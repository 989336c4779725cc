/*
 * Connects the select-picture screen's inflated layout to the typed fields of
 * ActivitySelectPictureBinding. The static table gives four view ids their slots in the array that
 * mapBindings fills. The private constructor casts those slots and passes them to the superclass,
 * then starts the first rebind. Nothing is bound into the views, so the dirty-flag methods only
 * record whether a rebind is pending and clear that record when executeBindings runs.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.SelectPictureActivity;

import lbkw.shengtang.bianji.R;

public class ActivitySelectPictureBindingImpl extends ActivitySelectPictureBinding {

    /**
     * Maps a view id to its slot in the bindings array; slot 0 stays free for the root view, which
     * has no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so the binding counts as pending from construction; the constructor then
     * narrows it to 0x2 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSelectPictureBack, 1);
        sViewsWithIds.put(R.id.tvSelectPictureConfirm, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rvPicture, 4);
    }

    public ActivitySelectPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 5 is the root plus the four ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivitySelectPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout: slot 3 is the container, 1 the back icon, 4 the list
        // and 2 the confirm text, in the order the superclass constructor takes them.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (ImageView) bindings[1],
                (RecyclerView) bindings[4], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is reported as set; a non-null value of another type fails the cast with
        // ClassCastException.
        if (11 == variableId) {
            SelectPictureActivity activity = (SelectPictureActivity) variable;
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
            // Bit 0x2 means the whole binding is invalid, so hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
