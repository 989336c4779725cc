/*
 * Gives the picture fragment typed access to its empty-state text, picture list and manager bar,
 * along with the select-all and delete views inside that bar. The fields are final and set once by
 * the subclass constructor; the base class receives the binding component, root and observed-field
 * count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPictureBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flManager;

    @NonNull
    public final RecyclerView rvPicture;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final ImageView tvSelectAll;

    @NonNull
    public final TextView ivDelete;

    /**
     * The superclass takes the delete view second and the select-all view last, and the subclass
     * must pass them in that order.
     */
    public FragmentPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flManager, TextView ivDelete, RecyclerView rvPicture, TextView tvNoData, ImageView tvSelectAll) {
        super(_bindingComponent, _root, _localFieldCount);

        this.flManager = flManager;
        this.rvPicture = rvPicture;
        this.tvNoData = tvNoData;
        this.tvSelectAll = tvSelectAll;
        this.ivDelete = ivDelete;
    }
}
