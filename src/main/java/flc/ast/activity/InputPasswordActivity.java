/*
 * Gates the private album behind a PIN. Digits from the on-screen keypad fill the six cells left
 * to right, and the delete key clears them right to left. A change to the last cell joins all six
 * cells and compares the result with the password stored under "password". A match opens
 * PrivateAlbumActivity and closes this screen; a full entry that does not match shows an error and
 * empties every cell. A separate link opens the reset screen.
 */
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
 * Unlock screen with six single-digit cells filled from a custom keypad; passwordDigit1 to
 * passwordDigit6 are the cells in entry order.
 */
public class InputPasswordActivity extends BaseAC<ActivityInputPasswordBinding> implements View.OnClickListener {

    @Override
    public int onCreate() {
        return R.layout.activity_input_password;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.forgetText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // 设置数字点击的监听器
        mDataBinding.numericKeyboard.setOnNumberClick(new NumericKeyboard.NumberClickListener() {
            @Override
            public void OnNumberClickCallback(String number) {
                // Keypad digits and deletes only edit the cells; the comparison happens solely in
                // the last cell's text listener below.
                setText(number);
            }

            @Override
            public void deleteNumber() {
                deleteText();
            }
        });

        // 设置文本改变的监听器
        mDataBinding.passwordDigit6.setOnMyTextChangedListener(new MyPasswordTextView.TextChangedListener() {
            @Override
            public void onTextChanged(String str) {
                // Runs on every change to the last cell, so a stored password shorter than six
                // digits would only match when that cell changes; a match opens the album and
                // closes this screen. The entry is all six cells, in order.
                str = mDataBinding.passwordDigit1.getTextContent() + mDataBinding.passwordDigit2.getTextContent() + mDataBinding.passwordDigit3.getTextContent()
                        + mDataBinding.passwordDigit4.getTextContent() + mDataBinding.passwordDigit5.getTextContent() + mDataBinding.passwordDigit6.getTextContent();
                // The comparison is exact string equality against the stored value.
                if (str.equals(SPUtil.getString(mContext, "password", ""))) {
                    startActivity(new Intent(mContext, PrivateAlbumActivity.class));
                    finish();
                } else if (str.length() == 6) {
                    ToastUtils.showShort(R.string.password_error_tips);
                    // 清空文本
                    mDataBinding.passwordDigit1.setTextContent("");
                    mDataBinding.passwordDigit2.setTextContent("");
                    mDataBinding.passwordDigit3.setTextContent("");
                    mDataBinding.passwordDigit4.setTextContent("");
                    mDataBinding.passwordDigit5.setTextContent("");
                    mDataBinding.passwordDigit6.setTextContent("");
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
        // Opens the reset screen without finishing this one, so pressing back returns here.
        if (viewId == R.id.tv_input_password_forget) {
            Intent intent = new Intent(mContext, ForgetPasswordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Writes the digit into the first empty cell, scanning from 1 to 6. When all six cells are
     * full, the digit is dropped. Only filling cell 6 reaches the listener set in initData.
     */
    public final void setText(String number) {

        if (TextUtils.isEmpty(mDataBinding.passwordDigit1.getTextContent())) {
            mDataBinding.passwordDigit1.setTextContent(number);
        } else if (TextUtils.isEmpty(mDataBinding.passwordDigit2.getTextContent())) {
            mDataBinding.passwordDigit2.setTextContent(number);
        } else if (TextUtils.isEmpty(mDataBinding.passwordDigit3.getTextContent())) {
            mDataBinding.passwordDigit3.setTextContent(number);
        } else if (TextUtils.isEmpty(mDataBinding.passwordDigit4.getTextContent())) {
            mDataBinding.passwordDigit4.setTextContent(number);
        } else if (TextUtils.isEmpty(mDataBinding.passwordDigit5.getTextContent())) {
            mDataBinding.passwordDigit5.setTextContent(number);
        } else if (TextUtils.isEmpty(mDataBinding.passwordDigit6.getTextContent())) {
            mDataBinding.passwordDigit6.setTextContent(number);
        }
    }

    /**
     * 按键盘删除键时的判断方法
     */
    public final void deleteText() {
        // Clears the last filled cell, scanning from 6 down to 1; with every cell empty, nothing
        // happens. For example, with 1, 2 and 3 entered, delete empties cell 3.
        if (!TextUtils.isEmpty(mDataBinding.passwordDigit6.getTextContent())) {
            mDataBinding.passwordDigit6.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.passwordDigit5.getTextContent())) {
            mDataBinding.passwordDigit5.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.passwordDigit4.getTextContent())) {
            mDataBinding.passwordDigit4.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.passwordDigit3.getTextContent())) {
            mDataBinding.passwordDigit3.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.passwordDigit2.getTextContent())) {
            mDataBinding.passwordDigit2.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.passwordDigit1.getTextContent())) {
            mDataBinding.passwordDigit1.setTextContent("");
        }
    }
}
