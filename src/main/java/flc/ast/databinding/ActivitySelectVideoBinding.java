/*
 * Holds the select-video screen's back icon, video list, container and confirm text as final
 * public fields, so screen code can use them without view lookups. A subclass supplies the views
 * from the inflated layout, and the base class receives the binding component, root and
 * observed-field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvVideo;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvConfirm;

    public ActivitySelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, ImageView ivBack, RecyclerView rvVideo, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ivBack = ivBack;
        this.rootLayout = rootLayout;
        this.rvVideo = rvVideo;
        this.tvConfirm = tvConfirm;
    }
}
