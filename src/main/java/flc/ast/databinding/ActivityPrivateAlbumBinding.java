/*
 * Exposes the private album screen's views as final public fields, notably a tab strip and a view
 * pager. The fields are filled once from the constructor's arguments, after the base class is
 * initialised.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPrivateAlbumBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backImage;
  @NonNull
  public final android.widget.RelativeLayout container;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final android.widget.ImageView localManagerView;
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;
  /**
   * Views are matched by position, not by type or name, so the argument order must stay in step
   * with the casts in ActivityPrivateAlbumBindingImpl.
   */
  public ActivityPrivateAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView backImage, TabLayout tabLayout, ImageView localManagerView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backImage = backImage;
    this.tabLayout = tabLayout;
    this.localManagerView = localManagerView;
    this.viewPager = viewPager;
  }
}
