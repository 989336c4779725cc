package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the forgotten-password screen, with the one-letter names the activity uses.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout a; // container
    @NonNull
    public final EditText b; // et_forget_password_answer
    @NonNull
    public final EditText c; // et_set_new_password
    @NonNull
    public final EditText d; // et_set_new_password_again
    @NonNull
    public final TextView e; // iv_forget_password_back
    @NonNull
    public final ImageView f; // iv_set_new_password_see
    @NonNull
    public final TextView g; // tv_forget_password_confirm
    @NonNull
    public final TextView h; // tv_forget_password_problem

    public ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, EditText etForgetPasswordAnswer, EditText etSetNewPassword,
            EditText etSetNewPasswordAgain, TextView ivForgetPasswordBack, ImageView ivSetNewPasswordSee,
            TextView tvForgetPasswordConfirm, TextView tvForgetPasswordProblem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = container;
        this.b = etForgetPasswordAnswer;
        this.c = etSetNewPassword;
        this.d = etSetNewPasswordAgain;
        this.e = ivForgetPasswordBack;
        this.f = ivSetNewPasswordSee;
        this.g = tvForgetPasswordConfirm;
        this.h = tvForgetPasswordProblem;
    }
}
