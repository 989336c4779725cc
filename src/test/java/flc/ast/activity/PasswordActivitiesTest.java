/*
 * Covers the three password screens: setting a password with a security question, unlocking with a
 * six-digit PIN on the custom numeric keyboard, and resetting it by answering the question. They
 * share the password, problem and answer preferences. store writes these before a screen that
 * reads them is built, and the set and reset tests check that their screens write them. press taps
 * a key at the keyboard's column and row coordinates, and entered reads the six PIN cells back in
 * order as one string.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import flc.ast.TestFiles;
import flc.ast.view.MyPasswordTextView;
import flc.ast.view.NumericKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lbkw.shengtang.bianji.R;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivitiesTest {
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Writes a known password, question and answer, the values the unlock and reset tests expect.
     */
    private static void store(String password) {
        SPUtil.putString(RuntimeEnvironment.getApplication(), "password", password);
        SPUtil.putString(RuntimeEnvironment.getApplication(), "problem", "我的小名叫什么？");
        SPUtil.putString(RuntimeEnvironment.getApplication(), "answer", "小明");
    }

    @Test
    public void setPasswordChecksItsFieldsAndStoresThem() {
        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        TextView problem = activity.findViewById(R.id.tv_set_password_problem);
        String first = problem.getText().toString();
        activity.findViewById(R.id.iv_set_password_refresh).performClick();
        activity.findViewById(R.id.iv_set_password_refresh).performClick();
        activity.findViewById(R.id.iv_set_password_refresh).performClick();
        // Three refreshes bring the first question back and a fourth does not, so the questions
        // cycle with period three.
        assertEquals(first, problem.getText().toString());
        activity.findViewById(R.id.iv_set_password_refresh).performClick();
        assertTrue(!first.equals(problem.getText().toString()));

        EditText password = activity.findViewById(R.id.et_set_password);
        activity.findViewById(R.id.iv_set_password_see).performClick();
        // The first tap on the eye puts both password fields in hidden mode, and the second tap
        // shows the first field again.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(((EditText) activity.findViewById(R.id.et_set_password_again)).getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.findViewById(R.id.iv_set_password_see).performClick();
        assertTrue(!(password.getTransformationMethod() instanceof PasswordTransformationMethod));

        // Each confirm stops at the first problem it finds: no password, then passwords that
        // differ, then no answer.
        activity.findViewById(R.id.tv_set_password_confirm).performClick();
        assertEquals(activity.getString(R.string.input_password_title), TestFiles.latestToast());
        type(activity, R.id.et_set_password, "123456");
        type(activity, R.id.et_set_password_again, "123450");
        activity.findViewById(R.id.tv_set_password_confirm).performClick();
        assertEquals(activity.getString(R.string.password_error_tips), TestFiles.latestToast());
        type(activity, R.id.et_set_password_again, "123456");
        activity.findViewById(R.id.tv_set_password_confirm).performClick();
        assertEquals(activity.getString(R.string.et_answer_tips1), TestFiles.latestToast());
        type(activity, R.id.et_set_password_answer, "小明");
        activity.findViewById(R.id.tv_set_password_confirm).performClick();

        // The stored question is the one left on screen after the refreshes.
        assertEquals("123456", SPUtil.getString(activity, "password", ""));
        assertEquals(problem.getText().toString(), SPUtil.getString(activity, "problem", ""));
        assertEquals("小明", SPUtil.getString(activity, "answer", ""));
        assertEquals(InputPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void press(NumericKeyboard keyboard, int column, int row) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point make one key tap, and idling runs whatever the
        // keyboard posts.
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, keyboard.columnX[column], keyboard.rowY[row], 0));
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, keyboard.columnX[column], keyboard.rowY[row], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String entered(InputPasswordActivity activity) {
        StringBuilder digits = new StringBuilder();
        for (int id : new int[]{R.id.et_pwd1, R.id.et_pwd2, R.id.et_pwd3, R.id.et_pwd4, R.id.et_pwd5, R.id.et_pwd6}) {
            // The cells are joined in order, so the string grows by one character for each filled
            // cell.
            digits.append(((MyPasswordTextView) activity.findViewById(id)).getTextContent());
        }
        return digits.toString();
    }

    @Test
    public void unlockFillsAndClearsTheCellsAndOpensTheAlbumOnTheRightPin() {
        store("123456");
        InputPasswordActivity activity = Robolectric.buildActivity(InputPasswordActivity.class).setup().get();
        NumericKeyboard keyboard = activity.findViewById(R.id.nk);
        // Column 0 and column 1 of row 0 enter 1 and 2.
        press(keyboard, 0, 0);
        press(keyboard, 1, 0);
        assertEquals("12", entered(activity));
        // After two digits, the second cell is the selected one.
        assertTrue(activity.findViewById(R.id.et_pwd2).isSelected());
        // Column 2 of row 3 deletes the last digit.
        press(keyboard, 2, 3);
        assertEquals("1", entered(activity));
        for (int i = 0; i < 5; i++) {
            // Five presses of another digit key fill the last five cells. That completes a
            // six-digit PIN other than 123456, which is refused with a toast and clears every
            // cell.
            press(keyboard, 1, 3);
        }
        assertEquals(activity.getString(R.string.password_error_tips), TestFiles.latestToast());
        assertEquals("", entered(activity));

        // Rows 0 and 1 give the digits 1 to 6, the stored PIN 123456, which opens the album and
        // finishes this screen.
        int[][] keys = {{0, 0}, {1, 0}, {2, 0}, {0, 1}, {1, 1}, {2, 1}};
        for (int[] key : keys) {
            press(keyboard, key[0], key[1]);
        }
        assertEquals(PrivateAlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotPasswordChecksTheAnswerAndReplacesThePassword() {
        store("123456");
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        assertEquals("我的小名叫什么？", ((TextView) activity.findViewById(R.id.tv_forget_password_problem)).getText().toString());
        // An empty answer, a wrong answer and new passwords that differ are each refused with
        // their own toast.
        activity.findViewById(R.id.tv_forget_password_confirm).performClick();
        assertEquals(activity.getString(R.string.forget_password_answer_tips), TestFiles.latestToast());
        type(activity, R.id.et_forget_password_answer, "小红");
        activity.findViewById(R.id.tv_forget_password_confirm).performClick();
        assertEquals(activity.getString(R.string.forget_password_answer_error), TestFiles.latestToast());
        type(activity, R.id.et_forget_password_answer, "小明");
        type(activity, R.id.et_set_new_password, "654321");
        type(activity, R.id.et_set_new_password_again, "654320");
        activity.findViewById(R.id.tv_forget_password_confirm).performClick();
        assertEquals(activity.getString(R.string.password_error_tips), TestFiles.latestToast());
        type(activity, R.id.et_set_new_password_again, "654321");
        activity.findViewById(R.id.tv_forget_password_confirm).performClick();
        // A correct answer with matching new passwords replaces the stored password and closes the
        // screen.
        assertEquals("654321", SPUtil.getString(activity, "password", ""));
        assertTrue(activity.isFinishing());
    }
}
