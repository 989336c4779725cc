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
    public final RelativeLayout a; // container
    @NonNull
    public final ImageView b; // ivPreservePictureBack
    @NonNull
    public final ImageView ivPreservePictureEdit;
    @NonNull
    public final ImageView c; // ivPreservePictureFinish
    @NonNull
    public final ImageView d; // ivPreservePictureImage
    @NonNull
    public final ImageView e; // ivPreservePicturePreserve
    @NonNull
    public final ImageView f; // ivPreservePictureShare
    @NonNull
    public final TextView g; // tvPreservePicturePrivate

    public ActivityPreservePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, ImageView ivPreservePictureBack, ImageView ivPreservePictureEdit,
            ImageView ivPreservePictureFinish, ImageView ivPreservePictureImage, ImageView ivPreservePicturePreserve,
            ImageView ivPreservePictureShare, TextView tvPreservePicturePrivate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = container;
        this.b = ivPreservePictureBack;
        this.ivPreservePictureEdit = ivPreservePictureEdit;
        this.c = ivPreservePictureFinish;
        this.d = ivPreservePictureImage;
        this.e = ivPreservePicturePreserve;
        this.f = ivPreservePictureShare;
        this.g = tvPreservePicturePrivate;
    }
}
