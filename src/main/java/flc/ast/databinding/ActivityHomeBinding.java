/*
 * Holds the six TextView entries of the home screen as final fields, assigned once in the
 * constructor from views that a concrete subclass finds in the layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the home screen: one entry view for each job.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvHomeEditPicture;
    @NonNull
    public final TextView tvHomeEditVideo;
    @NonNull
    public final TextView tvHomeAlbum;
    @NonNull
    public final TextView tvHomeShotPicture;
    @NonNull
    public final TextView tvHomeShotVideo;
    @NonNull
    public final TextView tvHomeVideoList;

    /**
     * All six view parameters have the TextView type, so swapping two of them in a subclass's call
     * compiles and wires one entry's view to another entry's field.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHomeEditPicture, TextView tvHomeEditVideo, TextView tvHomeAlbum,
            TextView tvHomeShotPicture, TextView tvHomeShotVideo,
            TextView tvHomeVideoList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHomeEditPicture = tvHomeEditPicture;
        this.tvHomeEditVideo = tvHomeEditVideo;
        this.tvHomeAlbum = tvHomeAlbum;
        this.tvHomeShotPicture = tvHomeShotPicture;
        this.tvHomeShotVideo = tvHomeShotVideo;
        this.tvHomeVideoList = tvHomeVideoList;
    }
}
