/*
 * Binds a MediaItem to a video list cell: the path loads into a RoundImageView through Glide, the
 * title goes to the TextView, and the checked flag sets the second ImageView's selected state. The
 * check view is hidden while the static VideoAdapter.mode is 1 and shown otherwise. setVariable,
 * for id 19, sets bit 0, and invalidateAll sets bit 1. executeBindings clears the flags under the
 * lock and touches the views only if either bit was set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;

import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.MediaItem;

import stark.common.basic.view.RoundImageView;

public class ItemVideoBindingImpl extends ItemVideoBinding {
  @NonNull
  
  public final RoundImageView mboundView1;
  
  @NonNull
  
  public final ImageView mboundView2;
  
  @NonNull
  
  public final TextView mboundView3;
  
  public long mDirtyFlags = -1L;
  
  public ItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }
  
  private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((FrameLayout)bindings[0]).setTag(null);
    this.mboundView1 = (RoundImageView)bindings[1];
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    MediaItem videoItem = mVideoItem;
    // Held boxed so that safeUnbox can turn a null, such as when no item is set, into false.
    Boolean checkedValue = null;
    String path = null;
    // bit 0: variable changed, bit 1: full rebind requested
    long changed = dirtyFlags & 3L;
    String title;
    boolean checked;
    // Example: with a null item and flags 2, title and path become null and checked becomes false,
    // so the cell shows no title and an unchecked mark.
    if (changed != 0L) {
      if (videoItem != null) {
        title = videoItem.title;
        path = videoItem.path;
        checkedValue = videoItem.checked;
      } else {
        path = null;
        title = null;
      }
      checked = ViewDataBinding.safeUnbox(checkedValue);
    } else {
      title = null;
      checked = false;
    }
    if (changed != 0L) {
      RoundImageView imageView = mboundView1;
      Glide.with(imageView).load(path).into(imageView);
      ImageView checkView = mboundView2;
      // The mode is read from the static field at bind time, so a change to it reaches a cell only
      // when that cell next rebinds.
      if (VideoAdapter.mode == 1) {
        checkView.setVisibility(View.GONE);
      } else {
        checkView.setVisibility(View.VISIBLE);
      }
      checkView.setSelected(checked);
      TextViewBindingAdapter.setText(mboundView3, title);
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
    // Only id 19 is handled; any other id returns false without touching the flags.
    if (19 == variableId) {
      mVideoItem = (MediaItem)variable;
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(19);
      super.requestRebind();
    } else {
      return false;
    } 
    return true;
  }
}
