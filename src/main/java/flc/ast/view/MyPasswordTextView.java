/*
 * Keeps a password string apart from the displayed text and passes it to a listener. Setting
 * non-empty content posts a message to the view's handler, which marks the view selected and
 * passes the current string on; empty content only clears the selected state.
 */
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

public class MyPasswordTextView extends TextView {

    public String textContent = "";

    public TextChangedListener listener;

    public interface TextChangedListener {
        void onTextChanged(String str);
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
     * The displayed text is not touched here. Null or empty input skips the listener, so only
     * non-empty content triggers a check.
     */
    public void setTextContent(String text) {
        textContent = text;
        if (!TextUtils.isEmpty(text)) {
            handler.sendEmptyMessage(0);
        } else {
            setSelected(false);
        }
    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that created the
     * view, so it runs after setTextContent returns. It reads textContent when the message is
     * handled, not when the message was sent.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setSelected(true);
            //判断密码是否正确
            if (listener != null) {
                listener.onTextChanged(textContent);
            }
        }
    };

}
