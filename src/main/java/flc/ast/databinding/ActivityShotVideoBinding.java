/*
 * Holds the video camera screen's views as final fields set once by the constructor. They include
 * a CameraView, the filter and function FrameLayouts, five filter thumbnails, the control
 * ImageViews, a title-bar RelativeLayout and a TextView for the recording time. Two fields use
 * names other than their view ids, as the trailing comments give. A concrete subclass supplies the
 * views, and the base ViewDataBinding keeps the component, root and observable-field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.CircleImageView;

/**
 * Base binding for the video camera screen, with the names the activity uses; where one differs
 * from the view's id, the comment gives the id.
 */
public abstract class ActivityShotVideoBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final FrameLayout flFilter;
    @NonNull
    public final FrameLayout flFunction;
    /**
     * Only the first filter thumbnail is a plain ImageView; the other four are CircleImageView, so
     * code looping over all five must respect the two types.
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
    public final ImageView ivShotVideo;
    @NonNull
    public final ImageView ivShotVideoBack;
    @NonNull
    public final ImageView ivShotVideoEdit;
    @NonNull
    public final ImageView ivShotVideoFilter;
    @NonNull
    public final ImageView ivShotVideoSwitch;
    @NonNull
    public final RelativeLayout filterTitleBar; // rlFunctionTitle
    @NonNull
    public final TextView tvRecordTime; // tvShotTime

    /**
     * The 16 views are positional. The seven ImageViews, four CircleImageViews and two
     * FrameLayouts each share a type, so a subclass that passes two of them in swapped order
     * compiles and binds fields to the wrong views. The renamed filterTitleBar and tvRecordTime
     * still map to the ids rlFunctionTitle and tvShotTime.
     */
    public ActivityShotVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CameraView cameraView, FrameLayout flFilter, FrameLayout flFunction, ImageView ivFilter1,
            CircleImageView ivFilter2, CircleImageView ivFilter3, CircleImageView ivFilter4,
            CircleImageView ivFilter5, ImageView ivFunctionBack, ImageView ivShotVideo,
            ImageView ivShotVideoBack, ImageView ivShotVideoEdit, ImageView ivShotVideoFilter,
            ImageView ivShotVideoSwitch, RelativeLayout filterTitleBar, TextView tvRecordTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.flFilter = flFilter;
        this.flFunction = flFunction;
        this.ivFilter1 = ivFilter1;
        this.ivFilter2 = ivFilter2;
        this.ivFilter3 = ivFilter3;
        this.ivFilter4 = ivFilter4;
        this.ivFilter5 = ivFilter5;
        this.ivFunctionBack = ivFunctionBack;
        this.ivShotVideo = ivShotVideo;
        this.ivShotVideoBack = ivShotVideoBack;
        this.ivShotVideoEdit = ivShotVideoEdit;
        this.ivShotVideoFilter = ivShotVideoFilter;
        this.ivShotVideoSwitch = ivShotVideoSwitch;
        this.filterTitleBar = filterTitleBar;
        this.tvRecordTime = tvRecordTime;
    }
}
