/*
 * Holds the forgotten-password screen's views as final fields, assigned once in the constructor,
 * so an activity can reach them without looking views up by id. A concrete subclass passes each
 * view it finds in the inflated layout, and the super call hands the component, root and
 * observable-field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the forgotten-password screen.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final EditText etForgetPasswordAnswer;
    @NonNull
    public final EditText etSetNewPassword;
    @NonNull
    public final EditText etSetNewPasswordAgain;
    @NonNull
    public final TextView ivForgetPasswordBack;
    @NonNull
    public final ImageView ivSetNewPasswordSee;
    @NonNull
    public final TextView tvForgetPasswordConfirm;
    @NonNull
    public final TextView tvForgetPasswordProblem;

    /**
     * The views are positional. A subclass that passes the three EditText arguments in a different
     * order still compiles, but it binds the answer field or one of the two new-password fields to
     * the wrong member, and nothing reports it.
     */
    public ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, EditText etForgetPasswordAnswer, EditText etSetNewPassword,
            EditText etSetNewPasswordAgain, TextView ivForgetPasswordBack, ImageView ivSetNewPasswordSee,
            TextView tvForgetPasswordConfirm, TextView tvForgetPasswordProblem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etForgetPasswordAnswer = etForgetPasswordAnswer;
        this.etSetNewPassword = etSetNewPassword;
        this.etSetNewPasswordAgain = etSetNewPasswordAgain;
        this.ivForgetPasswordBack = ivForgetPasswordBack;
        this.ivSetNewPasswordSee = ivSetNewPasswordSee;
        this.tvForgetPasswordConfirm = tvForgetPasswordConfirm;
        this.tvForgetPasswordProblem = tvForgetPasswordProblem;
    }
}
