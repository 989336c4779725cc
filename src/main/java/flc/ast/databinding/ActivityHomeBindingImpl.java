/*
 * Binds the home layout, which has no variables or expressions. The static table gives each view
 * id a slot, mapBindings fills an array of those views, and the private constructor passes slots 1
 * to 6 to the base class. The overrides accept no variable and report no pending work, so
 * executeBindings has nothing to do.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import lbkw.shengtang.bianji.R;

/**
 * Binding for the home screen. It maps views only.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {
    /**
     * Slot 0 holds the root and the six ids take slots 1 to 6, which is why mapBindings is asked
     * for an array of 7 and the constructor clears the tag on bindings[0].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvHomeEditPicture, 1);
        sViewsWithIds.put(R.id.tvHomeEditVideo, 2);
        sViewsWithIds.put(R.id.tvHomeAlbum, 3);
        sViewsWithIds.put(R.id.tvHomeShotPicture, 4);
        sViewsWithIds.put(R.id.tvHomeShotVideo, 5);
        sViewsWithIds.put(R.id.tvHomeVideoList, 6);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]);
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
        // The binding has no variables or observed fields, so there is never a pending value to
        // apply.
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
