/*
 * Declares the fields through which the password-entry screen reaches its views, chief among them
 * a numeric keyboard and six single-digit password cells. A subclass inflates the layout, looks up
 * each view and passes it into the constructor. The constructor stores the views in final fields
 * once the base class is initialised.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import flc.ast.view.MyPasswordTextView;
import flc.ast.view.NumericKeyboard;

public abstract class ActivityInputPasswordBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backImage;
  @NonNull
  public final android.widget.TextView forgetText;
  @NonNull
  public final android.widget.RelativeLayout container;
  @NonNull
  public final flc.ast.view.NumericKeyboard numericKeyboard;
  @NonNull
  public final flc.ast.view.MyPasswordTextView passwordDigit1;
  @NonNull
  public final flc.ast.view.MyPasswordTextView passwordDigit2;
  @NonNull
  public final flc.ast.view.MyPasswordTextView passwordDigit3;
  @NonNull
  public final flc.ast.view.MyPasswordTextView passwordDigit4;
  @NonNull
  public final flc.ast.view.MyPasswordTextView passwordDigit5;
  @NonNull
  public final flc.ast.view.MyPasswordTextView passwordDigit6;
  /**
   * Arguments arrive in the order the subclass casts them, so adding or moving a view means
   * changing this parameter list and those casts together. Each field is final and is set only
   * here.
   */
  public ActivityInputPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container,
      MyPasswordTextView passwordDigit1, MyPasswordTextView passwordDigit2,
      MyPasswordTextView passwordDigit3, MyPasswordTextView passwordDigit4,
      MyPasswordTextView passwordDigit5, MyPasswordTextView passwordDigit6,
      ImageView backImage, LinearLayout passLayout, NumericKeyboard numericKeyboard,
      TextView forgetText) {
    // The base class must be set up before any field is assigned; _localFieldCount tells it how
    // many observable fields to track, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.passwordDigit1 = passwordDigit1;
    this.passwordDigit2 = passwordDigit2;
    this.passwordDigit3 = passwordDigit3;
    this.passwordDigit4 = passwordDigit4;
    this.passwordDigit5 = passwordDigit5;
    this.passwordDigit6 = passwordDigit6;
    this.backImage = backImage;
    this.numericKeyboard = numericKeyboard;
    this.forgetText = forgetText;
  }
}
