/*
 * Finds the title bar, refresh layout and recycler view by id in an inflated layout and hands them
 * to the base binding. The layout has no variables, so setting one returns false and executing
 * bindings does nothing; the view lookup is all it does.
 */
package stark.vlist.gsy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.bar.TitleBar;

import lbkw.shengtang.bianji.R;

/**
 * Binding for the video list screen. It maps views only.
 */
public class ActivityVideoListBindingImpl extends ActivityVideoListBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, which is why
     * mapBindings is given a size of 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ActivityVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must agree with sViewsWithIds: 3 is the recycler view, 2 the refresh layout,
        // 1 the title bar.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (TitleBar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so the binding can be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There are no dirty flags to set, so invalidating only asks for a rebind, and that rebind
        // changes nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as there is never anything to bind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable id, since the layout declares none.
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
