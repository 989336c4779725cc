/*
 * Sets a password along with a security question and answer, and saves all three with SPUtil under
 * the keys "password", "problem" and "answer". initView creates the question list and wires the
 * buttons, and initData then fills the list with three preset questions and shows the first one.
 * The refresh button cycles through the questions, and the eye button toggles masking on both
 * password fields. Confirm validates the input before saving and moving on to
 * InputPasswordActivity.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivitySetPasswordBinding;

import java.util.ArrayList;
import java.util.List;

import lbkw.shengtang.bianji.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;

public class SetPasswordActivity extends BaseAC<ActivitySetPasswordBinding> implements View.OnClickListener {

    /**
     * Preset questions. The list is created in initView, so initView has to run before initData
     * adds to it.
     */
    private List<String> mProblem;
    /**
     * Masking toggle: 1 means the next tap masks both fields, and 2 means the next tap shows them.
     */
    private int isSee = 1;

    @Override
    public void initData() {
        mProblem.add("我的老家在哪？");
        mProblem.add("我第一次旅游的地方？");
        mProblem.add("我的小名叫什么？");
        mDataBinding.tvProblem.setText(mProblem.get(0));
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.rootLayout);
        mProblem = new ArrayList<>();
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSee.setOnClickListener(this);
        mDataBinding.ivRefresh.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_set_password_back) {
            finish();
        } else if (id == R.id.iv_set_password_refresh) {
            // Finds the shown question in the list and shows the next one, wrapping from the last
            // back to the first. With three questions, index 2 goes back to 0. If the shown text
            // matches none of them, it stays as it is.
            for (int i = 0; i < mProblem.size(); i++) {
                if (mDataBinding.tvProblem.getText().equals(mProblem.get(i))) {
                    if (i == mProblem.size() - 1) {
                        mDataBinding.tvProblem.setText(mProblem.get(0));
                        break;
                    } else {
                        mDataBinding.tvProblem.setText(mProblem.get(i + 1));
                        break;
                    }
                }
            }
        } else if (id == R.id.iv_set_password_see) {
            // Both password fields always switch to the same mode, and the eye icon is swapped
            // along with them.
            if (isSee == 1) {
                mDataBinding.ivSee.setImageResource(R.drawable.aabiyan);
                mDataBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mDataBinding.etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                isSee = 2;
            } else {
                mDataBinding.ivSee.setImageResource(R.drawable.aaxyj);
                mDataBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mDataBinding.etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                isSee = 1;
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_set_password;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_set_password_confirm) {
            // Checks run in order and stop at the first failure: empty password, then a second
            // entry that differs from the first, then an empty answer. The mismatch check
            // therefore only runs once the password is known to be non-empty.
            if (TextUtils.isEmpty(mDataBinding.etPassword.getText().toString())) {
                ToastUtils.showShort(R.string.input_password_title);
                return;
            } else if (!mDataBinding.etPasswordAgain.getText().toString().equals(mDataBinding.etPassword.getText().toString())) {
                ToastUtils.showShort(R.string.password_error_tips);
                return;
            } else if (TextUtils.isEmpty(mDataBinding.etAnswer.getText())) {
                ToastUtils.showShort(R.string.et_answer_tips1);
                return;
            } else {
                // Saves the password, the question text as shown and the answer as typed. It then
                // opens the password entry screen and finishes, so going back does not return
                // here.
                ToastUtils.showShort(R.string.set_password_success);
                SPUtil.putString(mContext, "password", mDataBinding.etPassword.getText().toString());
                SPUtil.putString(mContext, "problem", mDataBinding.tvProblem.getText().toString());
                SPUtil.putString(mContext, "answer", mDataBinding.etAnswer.getText().toString());
                startActivity(new Intent(mContext, InputPasswordActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancel any toast still showing
        ToastUtils.cancel();
    }


}
