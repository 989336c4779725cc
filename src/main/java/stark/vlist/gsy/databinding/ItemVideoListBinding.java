/*
 * Exposes a list row's player and title views and the model whose name the subclass writes into
 * the title.
 */
package stark.vlist.gsy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.vlist.base.VListModel;
import stark.vlist.gsy.VListJzvdStd;

/**
 * Base binding for a video list row: its player and its title.
 */
public abstract class ItemVideoListBinding extends ViewDataBinding {
    @NonNull
    public final VListJzvdStd videoPlayer;
    @NonNull
    public final TextView tvTitle;
    /**
     * Set by the subclass's setVariable when it gets variable id 21; it stays null until then, and
     * the title is then cleared.
     */
    @Bindable
    public VListModel mVlModel;

    public ItemVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount, VListJzvdStd videoPlayer, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
        this.tvTitle = tvTitle;
    }
}
