/*
 * Gives the picture-selection screen typed handles to its four views, including a RecyclerView.
 * All four are assigned once in the constructor, after the base class is set up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectPictureBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backImage;
  @NonNull
  public final android.widget.RelativeLayout container;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.TextView selectText;
  /**
   * Callers pass the views by position, so changing this parameter order means changing the
   * matching casts that supply them.
   */
  public ActivitySelectPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView backImage, RecyclerView recyclerView, TextView selectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.selectText = selectText;
  }
}
