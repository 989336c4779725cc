/*
 * Binds one SelectMediaEntity to a picture-picker cell: the entity's path is loaded into the first
 * ImageView through Glide, and its checked flag sets the selected state of the second. setVariable
 * stores the entity and sets dirty bit 0, and invalidateAll sets bit 1; both request a rebind.
 * executeBindings later reads and clears the flags under the instance lock, and updates the views
 * only when either bit was set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.adapter.SelectPictureAdapter;

public class ItemSelectPictureBindingImpl extends ItemSelectPictureBinding {
  @NonNull
  
  public final ImageView mboundView1;
  
  @NonNull
  
  public final ImageView mboundView2;
  
  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
   * 2.
   */
  public long mDirtyFlags = -1L;
  
  public ItemSelectPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The root must yield three mapped views: the FrameLayout at index 0 and the two ImageViews at
    // 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }
  
  private ItemSelectPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((FrameLayout)bindings[0]).setTag(null);
    this.mboundView1 = (ImageView)bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView)bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    SelectMediaEntity media = mMedia;
    String path = null;
    boolean checked = false;
    // bit 0: variable changed, bit 1: full rebind requested
    long changed = dirtyFlags & 3L;
    // With a null entity, path stays null and checked stays false, so Glide gets a null source and
    // the check mark is cleared.
    if (changed != 0L && media != null) {
      path = media.getPath();
      checked = media.isChecked();
    }
    if (changed != 0L) {
      ImageView imageView = mboundView1;
      int selectedPosition = SelectPictureAdapter.selectedPosition;
      Glide.with(imageView).load(path).into(imageView);
      mboundView2.setSelected(checked);
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false and leaves the entity and flags unchanged.
    if (12 == variableId) {
      mMedia = (SelectMediaEntity)variable;
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    } else {
      return false;
    } 
    return true;
  }
}
