/*
 * Base for a video list cell binding, holding the bindable MediaItem whose title, path and checked
 * flag ItemVideoBindingImpl renders.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.bean.MediaItem;

public abstract class ItemVideoBinding extends ViewDataBinding {
  @Bindable
  
  public MediaItem mVideoItem;
  
  public ItemVideoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
