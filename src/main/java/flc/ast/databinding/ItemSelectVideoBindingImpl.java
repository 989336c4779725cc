/*
 * Binds one SelectMediaEntity to a video-picker cell. The entity's path loads into the thumbnail
 * through Glide, its checked flag sets the second ImageView's selected state, and its duration is
 * formatted into the TextView by DensityUtils.formatTime. setVariable, for id 14, sets dirty bit
 * 0, and invalidateAll sets bit 1; each requests a rebind. executeBindings then reads and clears
 * the flags under the lock and updates all three views together.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selranor.bottomtrackviewlib.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.adapter.SelectVideoAdapter;

public class ItemSelectVideoBindingImpl extends ItemSelectVideoBinding {
  @NonNull
  
  public final ImageView mboundView1;
  
  @NonNull
  
  public final ImageView mboundView2;
  
  @NonNull
  
  public final TextView mboundView3;
  
  /**
   * -1 marks every bit dirty until invalidateAll narrows it to 2 in the constructor.
   */
  public long mDirtyFlags = -1L;
  
  public ItemSelectVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four views are mapped from the root: the FrameLayout at 0, the two ImageViews at 1 and 2,
    // and the duration TextView at 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }
  
  private ItemSelectVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((FrameLayout)bindings[0]).setTag(null);
    this.mboundView1 = (ImageView)bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView)bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView)bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copying and zeroing the flags under the lock means a setVariable call that arrives during
    // the view updates leaves bit 0 set for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    long duration = 0L;
    boolean checked = false;
    String path = null;
    SelectMediaEntity mediaEntity = mMediaEntity;
    // bit 0: variable changed, bit 1: full rebind requested
    long changed = dirtyFlags & 3L;
    // With a null entity the duration stays 0, so the label shows whatever formatTime gives
    // for zero.
    if (changed != 0L && mediaEntity != null) {
      checked = mediaEntity.isChecked();
      duration = mediaEntity.getDuration();
      path = mediaEntity.getPath();
    }
    // Example: after only setVariable, dirtyFlags is 1, and 1 & 3 = 1, so all three views update;
    // a pass with flags 0 skips all view work.
    if (changed != 0L) {
      ImageView imageView = mboundView1;
      int selectedPosition = SelectVideoAdapter.selectedPosition;
      Glide.with(imageView).load(path).into(imageView);
      mboundView2.setSelected(checked);
      mboundView3.setText(DensityUtils.formatTime(duration));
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
    // Any other id returns false and leaves the entity and flags untouched.
    if (14 == variableId) {
      mMediaEntity = (SelectMediaEntity)variable;
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(14);
      super.requestRebind();
    } else {
      return false;
    } 
    return true;
  }
}
