/*
 * Base for a video-picker cell binding, holding the bindable SelectMediaEntity that
 * ItemSelectVideoBindingImpl sets through setVariable and reads when it binds.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

public abstract class ItemSelectVideoBinding extends ViewDataBinding {
  @Bindable
  
  public SelectMediaEntity mMediaEntity;
  
  public ItemSelectVideoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
