package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityInputPasswordBinding;
import flc.ast.view.MyPasswordTextView;
import flc.ast.view.NumericKeyboard;

import lbkw.shengtang.bianji.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Unlock screen with six single-digit cells filled from a custom keypad; b through g are the cells
 * in entry order.
 */
public class InputPasswordActivity extends BaseAC<ActivityInputPasswordBinding> implements View.OnClickListener {

    @Override
    public int onCreate() {
        return R.layout.activity_input_password;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.j.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // 设置数字点击的监听器
        mDataBinding.i.setOnNumberClick(new NumericKeyboard.NumberClickListener() {
            @Override
            public void OnNumberClickCallback(String number) {
                setText(number);
            }

            @Override
            public void deleteNumber() {
                deleteText();
            }
        });

        // 设置文本改变的监听器
        mDataBinding.g.setOnMyTextChangedListener(new MyPasswordTextView.TextChangedListener() {
            @Override
            public void onTextChanged(String str) {
                // Runs on every change to the last cell, so a stored password shorter than six
                // digits would only match when that cell changes; a match opens the editor and
                // closes this screen.
                if (str.equals(SPUtil.getString(mContext, "password", ""))) {
                    startActivity(new Intent(mContext, EditPictureActivity.class));
                    finish();
                } else if (str.length() == 6) {
                    ToastUtils.b(R.string.password_error_tips);
                    // 清空文本
                    mDataBinding.b.setTextContent("");
                    mDataBinding.c.setTextContent("");
                    mDataBinding.d.setTextContent("");
                    mDataBinding.e.setTextContent("");
                    mDataBinding.f.setTextContent("");
                    mDataBinding.g.setTextContent("");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_input_password_back) {
            finish();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_input_password_forget) {
            Intent intent = new Intent(mContext, ForgetPasswordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Puts the digit in the first empty cell, left to right; once all six are full, further digits
     * are ignored.
     */
    public final void setText(String number) {

        if (TextUtils.isEmpty(mDataBinding.b.getTextContent())) {
            mDataBinding.b.setTextContent(number);
        } else if (TextUtils.isEmpty(mDataBinding.c.getTextContent())) {
            mDataBinding.c.setTextContent(number);
        } else if (TextUtils.isEmpty(mDataBinding.d.getTextContent())) {
            mDataBinding.d.setTextContent(number);
        } else if (TextUtils.isEmpty(mDataBinding.e.getTextContent())) {
            mDataBinding.e.setTextContent(number);
        } else if (TextUtils.isEmpty(mDataBinding.f.getTextContent())) {
            mDataBinding.f.setTextContent(number);
        } else if (TextUtils.isEmpty(mDataBinding.g.getTextContent())) {
            mDataBinding.g.setTextContent(number);
        }
    }

    /**
     * 按键盘删除键时的判断方法
     */
    public final void deleteText() {
        // Clears the last filled cell, right to left, so fill and delete stay mirror images; it
        // does nothing when all cells are empty.
        if (!TextUtils.isEmpty(mDataBinding.g.getTextContent())) {
            mDataBinding.g.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.f.getTextContent())) {
            mDataBinding.f.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.e.getTextContent())) {
            mDataBinding.e.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.d.getTextContent())) {
            mDataBinding.d.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.c.getTextContent())) {
            mDataBinding.c.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.b.getTextContent())) {
            mDataBinding.b.setTextContent("");
        }
    }
}
