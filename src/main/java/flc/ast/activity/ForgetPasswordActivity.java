/*
 * Lets the user reset the stored unlock password by answering a stored question. initData shows
 * the string saved under "problem". The confirm tap checks the typed answer against the string
 * saved under "answer" before writing the new password under "password". The checks run in a fixed
 * order and stop at the first failure, each with its own toast. A single toggle button switches
 * both new-password fields between masked and plain text together.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityForgetPasswordBinding;

import lbkw.shengtang.bianji.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;

public class ForgetPasswordActivity extends BaseAC<ActivityForgetPasswordBinding> implements View.OnClickListener {


    /**
     * Eye toggle state: 1 means the next tap masks both new-password fields, and 2 means the next
     * tap reveals them. No other value is ever assigned.
     */
    private int isSee = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivForgetPasswordBack.setOnClickListener(this);

        mDataBinding.ivSetNewPasswordSee.setOnClickListener(this);
        mDataBinding.tvForgetPasswordConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With the empty default, no question text is shown if nothing was ever stored.
        mDataBinding.tvForgetPasswordProblem.setText(SPUtil.getString(mContext, "problem", ""));
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_forget_password_back) {
            finish();
        } else if (viewId == R.id.iv_set_new_password_see) {
            if (isSee == 1) {
                mDataBinding.ivSetNewPasswordSee.setImageResource(R.drawable.aabiyan);
                mDataBinding.etSetNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mDataBinding.etSetNewPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                isSee = 2;
            } else {
                mDataBinding.ivSetNewPasswordSee.setImageResource(R.drawable.aaxyj);
                mDataBinding.etSetNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mDataBinding.etSetNewPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                isSee = 1;
            }
        } else {
            // Taps on any other view, including confirm, are passed to the base class handler.
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_forget_password_confirm) {
            // The checks run in this order: empty answer, wrong answer, empty new password,
            // mismatched repeat. For example, a correct answer with "1234" and then "1243" reaches
            // the mismatch toast, and nothing is saved.
            if (TextUtils.isEmpty(mDataBinding.etForgetPasswordAnswer.getText().toString())) {
                ToastUtils.showShort(R.string.forget_password_answer_tips);
            } else if (!SPUtil.getString(mContext, "answer", "").equals(mDataBinding.etForgetPasswordAnswer.getText().toString())) {
                ToastUtils.showShort(R.string.forget_password_answer_error);
                // Only the answer field is cleared on a wrong answer; the typed passwords stay.
                mDataBinding.etForgetPasswordAnswer.setText("");
            } else if (TextUtils.isEmpty(mDataBinding.etSetNewPassword.getText().toString())) {
                ToastUtils.showShort(R.string.input_password_title);
            } else if (!mDataBinding.etSetNewPasswordAgain.getText().toString().equals(mDataBinding.etSetNewPassword.getText().toString())) {
                ToastUtils.showShort(R.string.password_error_tips);
            } else {
                // This overwrites the previous value under "password", which is the key the unlock
                // screen compares against, and then closes this screen.
                SPUtil.putString(mContext, "password", mDataBinding.etSetNewPassword.getText().toString());
                finish();
            }
        }
    }
}
