/*
 * Wires the password-entry layout to its binding. The static table gives each view id a slot,
 * mapBindings fills a 12-slot array from the inflated tree, and the constructor casts the slots
 * into the digit cells, keypad and other fields of ActivityInputPasswordBinding. Nothing is
 * data-bound, so the flag cycle only marks a pending pass that executeBindings clears.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flc.ast.activity.InputPasswordActivity;

import lbkw.shengtang.bianji.R;

public class ActivityInputPasswordBindingImpl extends ActivityInputPasswordBinding {

    /**
     * The digit cells et_pwd1 to et_pwd6 take consecutive slots 4 to 9, and their casts appear as
     * the same consecutive run in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_input_password_back, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.ll_pass, 3);
        sViewsWithIds.put(R.id.et_pwd1, 4);
        sViewsWithIds.put(R.id.et_pwd2, 5);
        sViewsWithIds.put(R.id.et_pwd3, 6);
        sViewsWithIds.put(R.id.et_pwd4, 7);
        sViewsWithIds.put(R.id.et_pwd5, 8);
        sViewsWithIds.put(R.id.et_pwd6, 9);
        sViewsWithIds.put(R.id.nk, 10);
        sViewsWithIds.put(R.id.tv_input_password_forget, 11);
    }

    public ActivityInputPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the root at slot 0 plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityInputPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: R.id.et_pwd1 maps to slot 4, so bindings[4] is cast to MyPasswordTextView and
        // passed as passwordDigit1. R.id.nk maps to slot 10 and becomes numericKeyboard. Slot 0 is
        // the root and is not passed to the base class.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (flc.ast.view.MyPasswordTextView) bindings[4]
            , (flc.ast.view.MyPasswordTextView) bindings[5]
            , (flc.ast.view.MyPasswordTextView) bindings[6]
            , (flc.ast.view.MyPasswordTextView) bindings[7]
            , (flc.ast.view.MyPasswordTextView) bindings[8]
            , (flc.ast.view.MyPasswordTextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (flc.ast.view.NumericKeyboard) bindings[10]
            , (android.widget.TextView) bindings[11]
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
        // requestRebind schedules the pass that will call executeBindings.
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
        // Only id 5 reports success; any other id yields false.
        if (5 == variableId) {
            // Only the type is checked; the value is not kept.
            InputPasswordActivity activity = (InputPasswordActivity) variable;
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
            // There are no views to update, so the flags are simply reset to 0 and
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
