/*
 * Holds the album video tab's five views as final fields set once from the constructor. As the
 * parameter types fix, ivDelete is a TextView and tvSelectAll is an ImageView, so callers must use
 * the methods of those types.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the album's video tab.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flManager;
    @NonNull
    public final TextView ivDelete;
    @NonNull
    public final RecyclerView rvVideo;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final ImageView tvSelectAll;

    public FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flManager,
            TextView ivDelete, RecyclerView rvVideo, TextView tvNoData, ImageView tvSelectAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flManager = flManager;
        this.ivDelete = ivDelete;
        this.rvVideo = rvVideo;
        this.tvNoData = tvNoData;
        this.tvSelectAll = tvSelectAll;
    }
}
