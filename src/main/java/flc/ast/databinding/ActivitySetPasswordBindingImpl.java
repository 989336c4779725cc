/*
 * Builds ActivitySetPasswordBinding from the set-password layout. mapBindings fills ten slots, the
 * root plus the nine ids in the table, and the private constructor casts each slot and passes it
 * to the superclass in that class's argument order. No expressions are bound, so the dirty flags
 * only tell the framework whether executeBindings still has to run, and executeBindings just
 * resets them.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.SetPasswordActivity;

import lbkw.shengtang.bianji.R;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding {

    /**
     * Id-to-slot table; each id must appear once, because a second put for the same id would
     * overwrite its slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Kept non-zero while a rebind is outstanding.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_set_password_back, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.et_set_password, 3);
        sViewsWithIds.put(R.id.iv_set_password_see, 4);
        sViewsWithIds.put(R.id.et_set_password_again, 5);
        sViewsWithIds.put(R.id.tv_set_password_problem, 6);
        sViewsWithIds.put(R.id.iv_set_password_refresh, 7);
        sViewsWithIds.put(R.id.et_set_password_answer, 8);
        sViewsWithIds.put(R.id.tv_set_password_confirm, 9);
    }

    public ActivitySetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are slot 0 for the root plus slots 1 to 9 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivitySetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 3 (et_set_password) becomes etPassword, slot 5 becomes etPasswordAgain
        // and slot 8 becomes etAnswer, while slot 1 (the back view) is cast to TextView.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (EditText) bindings[3],
                (EditText) bindings[5], (EditText) bindings[8], (TextView) bindings[1], (ImageView) bindings[7],
                (ImageView) bindings[4], (TextView) bindings[9], (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 is the only variable reported as set; the value is cast to SetPasswordActivity.
        if (15 == variableId) {
            SetPasswordActivity activity = (SetPasswordActivity) variable;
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
            // Marks a full invalidation, then requestRebind asks the framework to run
            // executeBindings later.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
