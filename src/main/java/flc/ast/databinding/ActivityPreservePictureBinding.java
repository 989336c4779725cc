/*
 * Holds the saved-picture screen's views as final fields assigned once in the constructor: a
 * RelativeLayout container, six ImageViews and one TextView. A concrete subclass supplies the
 * views from the inflated layout, and the base ViewDataBinding keeps the component, root and
 * observable-field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the saved-picture screen. The activity's letters skip the edit view, which keeps
 * its id's name.
 */
public abstract class ActivityPreservePictureBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivPreservePictureBack;
    @NonNull
    public final ImageView ivPreservePictureEdit;
    @NonNull
    public final ImageView ivPreservePictureFinish;
    @NonNull
    public final ImageView ivPreservePictureImage;
    @NonNull
    public final ImageView ivPreservePicturePreserve;
    @NonNull
    public final ImageView ivPreservePictureShare;
    @NonNull
    public final TextView tvPreservePicturePrivate;

    /**
     * The six ImageView parameters are positional and share one type. A subclass that passes them
     * out of order still compiles, yet it binds, for example, the share view to the back field.
     * The constructor's order is the only link between a field and its view.
     */
    public ActivityPreservePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, ImageView ivPreservePictureBack, ImageView ivPreservePictureEdit,
            ImageView ivPreservePictureFinish, ImageView ivPreservePictureImage, ImageView ivPreservePicturePreserve,
            ImageView ivPreservePictureShare, TextView tvPreservePicturePrivate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivPreservePictureBack = ivPreservePictureBack;
        this.ivPreservePictureEdit = ivPreservePictureEdit;
        this.ivPreservePictureFinish = ivPreservePictureFinish;
        this.ivPreservePictureImage = ivPreservePictureImage;
        this.ivPreservePicturePreserve = ivPreservePicturePreserve;
        this.ivPreservePictureShare = ivPreservePictureShare;
        this.tvPreservePicturePrivate = tvPreservePicturePrivate;
    }
}
