/*
 * Finds a row's player and title views by id and keeps the title in step with the model given as
 * variable 21. Setting the model flags bit 1 and requests a rebind. executeBindings then takes and
 * clears the flags under a lock and sets the title from the model's name, or to null with no
 * model.
 */
package stark.vlist.gsy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import lbkw.shengtang.bianji.R;

import stark.vlist.base.VListModel;
import stark.vlist.gsy.VListJzvdStd;

/**
 * Binding for a video list row: the title follows vlModel (variable id 21, as the adapters pass it).
 */
public class ItemVideoListv2BindingImpl extends ItemVideoListv2Binding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.videoPlayer, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }
    /**
     * Bit 1 records a new model and bit 2 a full rebind. The initial -1 marks all bits, and
     * invalidateAll in the constructor then narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    public ItemVideoListv2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemVideoListv2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (VListJzvdStd) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags, leaving only the full-rebind bit.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 21 is accepted; false tells the caller the variable was not used.
        if (21 != variableId) {
            return false;
        }
        mVlModel = (VListModel) variable;
        synchronized (this) {
            // Kept under the lock that executeBindings uses to read and reset the flags, so no
            // change is lost between the two.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Either bit triggers the write: flags 1 from setVariable or 2 from invalidateAll both
        // meet mask 3.
        if ((dirtyFlags & 3L) != 0L) {
            tvTitle.setText(mVlModel != null ? mVlModel.getName() : null);
        }
    }
}
