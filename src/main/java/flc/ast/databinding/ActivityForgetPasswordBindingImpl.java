/*
 * Binds the password-recovery layout's views. mapBindings fills a nine-slot array using the
 * id-to-slot table, and the private constructor casts each slot and passes it to the base class in
 * that class's parameter order. The dirty flag records only whether a binding pass is pending,
 * since nothing is bound. The activity variable is type-checked and dropped.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flc.ast.activity.ForgetPasswordActivity;

import lbkw.shengtang.bianji.R;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

    /**
     * Slot 0 is the root LinearLayout and the eight ids below take slots 1 to 8, which is why
     * mapBindings is given a length of 9.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_forget_password_back, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.tv_forget_password_problem, 3);
        sViewsWithIds.put(R.id.et_forget_password_answer, 4);
        sViewsWithIds.put(R.id.et_set_new_password, 5);
        sViewsWithIds.put(R.id.iv_set_new_password_see, 6);
        sViewsWithIds.put(R.id.et_set_new_password_again, 7);
        sViewsWithIds.put(R.id.tv_forget_password_confirm, 8);
    }

    public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor's parameters, not slot numbers. For example,
        // R.id.iv_forget_password_back is slot 1 but is passed fifth, cast to TextView; a view of
        // another class would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last so that the 0x2 flag and the scheduled pass apply to a fully built binding.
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
        // Variable id 3 is the only one accepted; every other id returns false.
        if (3 == variableId) {
            // Only the type is checked; the value is not kept.
            ForgetPasswordActivity activity = (ForgetPasswordActivity) variable;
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
            // Resetting the flags is all the pass does; hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
