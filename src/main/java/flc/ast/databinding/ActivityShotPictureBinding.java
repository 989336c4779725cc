/*
 * Holds the camera screen's views as final fields assigned once by the constructor. They include
 * the CameraView, the filter and function FrameLayouts, five filter thumbnails, a set of control
 * ImageViews, a ReadyView, two RelativeLayout bars and panels, and a vertical range seek bar.
 * Several fields use names other than their view ids, as the trailing comments record, so the code
 * and the layout refer to the same view by different names. A concrete subclass supplies every
 * view, and ViewDataBinding keeps the component, root and observable-field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.otaliastudios.cameraview.CameraView;

import flc.ast.view.ReadyView;

import stark.common.basic.view.CircleImageView;

/**
 * Base binding for the camera screen, with the names the activity uses; where one differs from
 * the view's id, the comment gives the id.
 */
public abstract class ActivityShotPictureBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final FrameLayout filterContainer; // flFilter
    @NonNull
    public final FrameLayout functionContainer; // flFunction
    /**
     * ivFilter1 is typed as ImageView while ivFilter2 to ivFilter5 are CircleImageView, and the
     * constructor's parameter types keep that split. Moving the first thumbnail into the same
     * handling as the others therefore needs a type change here and in the subclass.
     */
    @NonNull
    public final ImageView ivFilter1;
    @NonNull
    public final CircleImageView ivFilter2;
    @NonNull
    public final CircleImageView ivFilter3;
    @NonNull
    public final CircleImageView ivFilter4;
    @NonNull
    public final CircleImageView ivFilter5;
    @NonNull
    public final ImageView ivFunctionBack;
    @NonNull
    public final ImageView ivShotPicture;
    @NonNull
    public final ImageView ivShotPictureBack;
    @NonNull
    public final ImageView ivShotPictureBrightness;
    @NonNull
    public final ImageView ivShotPictureEdit;
    @NonNull
    public final ImageView ivShotPictureFilter;
    @NonNull
    public final ImageView ivShotPictureMore;
    @NonNull
    public final ImageView ivShotPictureSwitch;
    @NonNull
    public final ReadyView readyView;
    @NonNull
    public final RelativeLayout filterBar; // rlFunctionTitle
    @NonNull
    public final RelativeLayout nineGridView; // rlGrid
    @NonNull
    public final VerticalRangeSeekBar exposureSeekBar; // rsbBrightness

    /**
     * The 21 views are positional. The nine ImageViews, four CircleImageViews, three
     * RelativeLayouts and two FrameLayouts each share a type, so an order slip in a subclass's
     * call compiles and binds a field to the wrong view. This matters most for the renamed fields,
     * whose names no longer match their ids.
     */
    public ActivityShotPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CameraView cameraView, RelativeLayout container, FrameLayout filterContainer,
            FrameLayout functionContainer, ImageView ivFilter1, CircleImageView ivFilter2,
            CircleImageView ivFilter3, CircleImageView ivFilter4, CircleImageView ivFilter5,
            ImageView ivFunctionBack, ImageView ivShotPicture, ImageView ivShotPictureBack,
            ImageView ivShotPictureBrightness, ImageView ivShotPictureEdit, ImageView ivShotPictureFilter,
            ImageView ivShotPictureMore, ImageView ivShotPictureSwitch, ReadyView readyView,
            RelativeLayout filterBar, RelativeLayout nineGridView, VerticalRangeSeekBar exposureSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.container = container;
        this.filterContainer = filterContainer;
        this.functionContainer = functionContainer;
        this.ivFilter1 = ivFilter1;
        this.ivFilter2 = ivFilter2;
        this.ivFilter3 = ivFilter3;
        this.ivFilter4 = ivFilter4;
        this.ivFilter5 = ivFilter5;
        this.ivFunctionBack = ivFunctionBack;
        this.ivShotPicture = ivShotPicture;
        this.ivShotPictureBack = ivShotPictureBack;
        this.ivShotPictureBrightness = ivShotPictureBrightness;
        this.ivShotPictureEdit = ivShotPictureEdit;
        this.ivShotPictureFilter = ivShotPictureFilter;
        this.ivShotPictureMore = ivShotPictureMore;
        this.ivShotPictureSwitch = ivShotPictureSwitch;
        this.readyView = readyView;
        this.filterBar = filterBar;
        this.nineGridView = nineGridView;
        this.exposureSeekBar = exposureSeekBar;
    }
}
