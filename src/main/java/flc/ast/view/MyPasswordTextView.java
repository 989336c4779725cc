package flc.ast.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.InputPasswordActivity;
import flc.ast.activity.PrivateAlbumActivity;

import lbkw.shengtang.bianji.R;

import stark.common.basic.utils.SPUtil;

/**
 * Holds one password digit. The digit is kept in textContent, and the selected state only marks
 * whether the view holds one.
 */
public class MyPasswordTextView extends TextView {

    public String textContent = "";

    public TextChangedListener listener;

    public interface TextChangedListener {
    }

    public MyPasswordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMyTextChangedListener(TextChangedListener listener) {
        this.listener = listener;
    }

    public String getTextContent() {
        return textContent;
    }

    /**
     * A non-empty digit marks the view selected and posts a check of the full password. An empty
     * one clears the selected state and does no check.
     */
    public void setTextContent(String text) {
        textContent = text;
        if (!TextUtils.isEmpty(text)) {
            // The check runs later on the handler, so it reads all six digit views after this
            // assignment has taken effect.
            handler.sendEmptyMessage(0);
        } else {
            setSelected(false);
        }
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setSelected(true);
            //判断密码是否正确
            if (listener != null) {
                // This works only when the listener is an
                // InputPasswordActivity.PasswordCheckListener. Any other listener type throws
                // ClassCastException here.
                InputPasswordActivity.PasswordCheckListener myTextListener = (InputPasswordActivity.PasswordCheckListener) listener;
                // Digits are joined in order 1 to 6. An empty digit adds nothing, so fewer entered
                // digits give a shorter string.
                String allText = myTextListener.activity.mDataBinding.passwordDigit1.getTextContent() + myTextListener.activity.mDataBinding.passwordDigit2.getTextContent()
                        + myTextListener.activity.mDataBinding.passwordDigit3.getTextContent() + myTextListener.activity.mDataBinding.passwordDigit4.getTextContent()
                        + myTextListener.activity.mDataBinding.passwordDigit5.getTextContent() + myTextListener.activity.mDataBinding.passwordDigit6.getTextContent();

                //输入的密码是否正确
                if (allText.equals(SPUtil.getString(myTextListener.activity.mContext, "password", ""))) {
                    // A match opens the album and finishes this activity, so back does not return
                    // to the password screen.
                    myTextListener.activity.startActivity(new Intent(myTextListener.activity.mContext, PrivateAlbumActivity.class));
                    myTextListener.activity.finish();
                } else {
                    ToastUtils.b(R.string.password_error_tips);
                }
            }
        }
    };

}
