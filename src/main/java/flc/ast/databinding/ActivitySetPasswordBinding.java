/*
 * Exposes the nine views of the set-password screen as final public fields: three text inputs for
 * the password, its repeat and an answer, plus icons, texts and the container. A subclass builds
 * it from the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final EditText etAnswer;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPasswordAgain;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvProblem;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final ImageView ivSee;

    /**
     * Arguments follow layout slot order rather than field order, and three of them are EditText,
     * so swapping two same-typed arguments would wire the wrong input without any error.
     */
    public ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, EditText etPassword, EditText etPasswordAgain, EditText etAnswer, TextView ivBack, ImageView ivRefresh, ImageView ivSee, TextView tvConfirm, TextView tvProblem) {
        super(_bindingComponent, _root, _localFieldCount);

        this.etAnswer = etAnswer;
        this.etPassword = etPassword;
        this.etPasswordAgain = etPasswordAgain;
        this.ivRefresh = ivRefresh;
        this.ivSee = ivSee;
        this.rootLayout = rootLayout;
        this.tvConfirm = tvConfirm;
        this.tvProblem = tvProblem;
        this.ivBack = ivBack;
    }
}
