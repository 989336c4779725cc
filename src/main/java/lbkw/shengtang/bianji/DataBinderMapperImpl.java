/*
 * Resolves each of the app's 19 data-bound layouts to its binding class. getDataBinder turns a
 * layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag and builds the matching Impl. getLayoutId maps a tag back to the resource id, and
 * convertBrIdToString names a binding variable id. Layouts of the library modules are resolved by
 * the mappers that collectDependencies returns, which the data binding runtime consults alongside
 * this one.
 */
package lbkw.shengtang.bianji;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import flc.ast.databinding.ActivityEditPictureBindingImpl;
import flc.ast.databinding.ActivityShotVideoBindingImpl;
import flc.ast.databinding.ActivityShotPictureBindingImpl;
import flc.ast.databinding.ItemVideoBindingImpl;
import flc.ast.databinding.ItemPictureBindingImpl;
import flc.ast.databinding.FragmentVideoBindingImpl;
import flc.ast.databinding.FragmentPictureBindingImpl;
import flc.ast.databinding.ActivitySetPasswordBindingImpl;
import flc.ast.databinding.ActivityPrivateAlbumBindingImpl;
import flc.ast.databinding.ActivityInputPasswordBindingImpl;
import flc.ast.databinding.ActivityForgetPasswordBindingImpl;
import flc.ast.databinding.ItemSelectVideoBindingImpl;
import flc.ast.databinding.ActivitySelectVideoBindingImpl;
import flc.ast.databinding.ActivityPreserveVideoBindingImpl;
import flc.ast.databinding.ActivityEditVideoBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityPreservePictureBindingImpl;
import flc.ast.databinding.ActivitySelectPictureBindingImpl;
import flc.ast.databinding.ItemSelectPictureBindingImpl;

/**
 * A utility class that maps layout ids to layout binding classes
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 so that 0, which SparseIntArray.get returns for a missing key,
   * means "not one of these layouts". Their order follows no rule; they only need to be unique
   * switch keys.
   */
  private static final int LAYOUT_ACTIVITYEDITPICTURE = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYPRESERVEPICTURE = 3;

  private static final int LAYOUT_ACTIVITYSELECTPICTURE = 4;

  private static final int LAYOUT_ITEMSELECTPICTURE = 5;

  private static final int LAYOUT_ACTIVITYEDITVIDEO = 6;

  private static final int LAYOUT_ACTIVITYPRESERVEVIDEO = 7;

  private static final int LAYOUT_ACTIVITYSELECTVIDEO = 8;

  private static final int LAYOUT_ITEMSELECTVIDEO = 9;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYINPUTPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYPRIVATEALBUM = 12;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 13;

  private static final int LAYOUT_FRAGMENTPICTURE = 14;

  private static final int LAYOUT_FRAGMENTVIDEO = 15;

  private static final int LAYOUT_ITEMPICTURE = 16;

  private static final int LAYOUT_ITEMVIDEO = 17;

  private static final int LAYOUT_ACTIVITYSHOTPICTURE = 18;

  private static final int LAYOUT_ACTIVITYSHOTVIDEO = 19;

  /**
   * Keys are R.layout ids and values are the local constants. The initial capacity of 19 matches
   * the number of puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // A layout missing from these puts is never bound here, even if it has a case in the switch.
    // Adding a layout needs a constant, a put here, a case and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_picture, LAYOUT_ACTIVITYEDITPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preserve_picture, LAYOUT_ACTIVITYPRESERVEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_picture, LAYOUT_ACTIVITYSELECTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_picture, LAYOUT_ITEMSELECTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_video, LAYOUT_ACTIVITYEDITVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preserve_video, LAYOUT_ACTIVITYPRESERVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_video, LAYOUT_ACTIVITYSELECTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_video, LAYOUT_ITEMSELECTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_password, LAYOUT_ACTIVITYINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_album, LAYOUT_ACTIVITYPRIVATEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture, LAYOUT_FRAGMENTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture, LAYOUT_ITEMPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shot_picture, LAYOUT_ACTIVITYSHOTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shot_video, LAYOUT_ACTIVITYSHOTVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, which skips the switch and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // A root inflated from a data-binding layout carries a tag of the form "layout/<name>_0". A
      // view without a tag cannot be matched, so the method throws instead of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws on any other. For example, a
      // fragment_video root tagged "layout/item_video_0" reaches case 15 and raises
      // IllegalArgumentException with the received tag in its message.
      switch (localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITPICTURE: {
          if ("layout/activity_edit_picture_0".equals(tag)) {
            return new ActivityEditPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            // ActivityHomeBindingImpl maps the root's six TextViews and binds no expressions.
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESERVEPICTURE: {
          if ("layout/activity_preserve_picture_0".equals(tag)) {
            return new ActivityPreservePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preserve_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPICTURE: {
          if ("layout/activity_select_picture_0".equals(tag)) {
            return new ActivitySelectPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPICTURE: {
          if ("layout/item_select_picture_0".equals(tag)) {
            return new ItemSelectPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITVIDEO: {
          if ("layout/activity_edit_video_0".equals(tag)) {
            return new ActivityEditVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESERVEVIDEO: {
          if ("layout/activity_preserve_video_0".equals(tag)) {
            return new ActivityPreserveVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preserve_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTVIDEO: {
          if ("layout/activity_select_video_0".equals(tag)) {
            return new ActivitySelectVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTVIDEO: {
          if ("layout/item_select_video_0".equals(tag)) {
            return new ItemSelectVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTPASSWORD: {
          if ("layout/activity_input_password_0".equals(tag)) {
            return new ActivityInputPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATEALBUM: {
          if ("layout/activity_private_album_0".equals(tag)) {
            return new ActivityPrivateAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICTURE: {
          if ("layout/fragment_picture_0".equals(tag)) {
            return new FragmentPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            // FragmentVideoBindingImpl maps five views and binds no expressions.
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICTURE: {
          if ("layout/item_picture_0".equals(tag)) {
            return new ItemPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOTPICTURE: {
          if ("layout/activity_shot_picture_0".equals(tag)) {
            return new ActivityShotPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shot_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOTVIDEO: {
          if ("layout/activity_shot_video_0".equals(tag)) {
            return new ActivityShotVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shot_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * No layout is handled through the multi-root form here, so every call returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, which is never a valid layout resource id.
    if (tag == null) {
      return 0;
    }
    // Looks up the full tag string. For example, "layout/fragment_video_0" yields
    // R.layout.fragment_video, while an unknown tag yields null, which is returned as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without a name; for example, 4 and 16 have no entry in
    // the table below.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added. Layouts this mapper returns null for are left to
    // these dependency mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new stark.vlist.gsy.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 18 equals the number of puts. Id 0 is "_all", which stands for every variable; the
     * other ids name binding variables, and the puts are not in numeric order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(18, "shotVideoActivity");
      sKeys.put(17, "shotPictureActivity");
      sKeys.put(19, "videoItem");
      sKeys.put(15, "setPasswordActivity");
      sKeys.put(10, "privateAlbumActivity");
      sKeys.put(7, "pictureFragment");
      sKeys.put(6, "picture");
      sKeys.put(5, "inputPasswordActivity");
      sKeys.put(3, "forgetPasswordActivity");
      sKeys.put(1, "editPictureActivity");
      sKeys.put(8, "preservePictureActivity");
      sKeys.put(11, "selectPictureActivity");
      sKeys.put(12, "media");
      sKeys.put(2, "editVideoActivity");
      sKeys.put(9, "preserveVideoActivity");
      sKeys.put(13, "selectVideoActivity");
      sKeys.put(14, "mediaEntity");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with capacity 19 gets a table of 32 with a resize threshold of 24, so the 19 puts
     * never resize it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // This table is the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP's keys, from tag string
      // to resource id. Each tag must equal the string that getDataBinder compares, or getLayoutId
      // and getDataBinder disagree.
      sKeys.put("layout/activity_edit_picture_0", R.layout.activity_edit_picture);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_preserve_picture_0", R.layout.activity_preserve_picture);
      sKeys.put("layout/activity_select_picture_0", R.layout.activity_select_picture);
      sKeys.put("layout/item_select_picture_0", R.layout.item_select_picture);
      sKeys.put("layout/activity_edit_video_0", R.layout.activity_edit_video);
      sKeys.put("layout/activity_preserve_video_0", R.layout.activity_preserve_video);
      sKeys.put("layout/activity_select_video_0", R.layout.activity_select_video);
      sKeys.put("layout/item_select_video_0", R.layout.item_select_video);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_input_password_0", R.layout.activity_input_password);
      sKeys.put("layout/activity_private_album_0", R.layout.activity_private_album);
      sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
      sKeys.put("layout/fragment_picture_0", R.layout.fragment_picture);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/item_picture_0", R.layout.item_picture);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/activity_shot_picture_0", R.layout.activity_shot_picture);
      sKeys.put("layout/activity_shot_video_0", R.layout.activity_shot_video);
    }
  }
}
