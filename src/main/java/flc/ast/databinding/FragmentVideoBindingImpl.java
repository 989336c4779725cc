/*
 * Binds the video fragment's layout, which has no variables. The static table gives each of five
 * view ids a slot, mapBindings fills a six-slot array with the root in slot 0, and the private
 * constructor casts the slots into the base fields. The overrides accept no variable and report no
 * pending work, so executeBindings is empty.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import lbkw.shengtang.bianji.R;

/**
 * Binding for the video fragment; it maps five views and binds no expressions.
 */
public class FragmentVideoBindingImpl extends FragmentVideoBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvVideoNoData, 1);
        sViewsWithIds.put(R.id.rvVideo, 2);
        sViewsWithIds.put(R.id.flVideoManager, 3);
        sViewsWithIds.put(R.id.tvVideoSelectAll, 4);
        sViewsWithIds.put(R.id.ivVideoDelete, 5);
    }

    public FragmentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not in slot order: 3 is flManager, 5
        // ivDelete, 2 rvVideo, 1 tvNoData and 4 tvSelectAll, matching the ids put in the static
        // table. Changing a put therefore means changing the matching index and cast here.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (TextView) bindings[5],
                (RecyclerView) bindings[2], (TextView) bindings[1], (ImageView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
