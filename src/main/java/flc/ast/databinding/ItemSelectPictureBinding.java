/*
 * Declares the SelectMediaEntity for one cell of a media selection list as a bindable field, which
 * a concrete binding subclass reads each time it rebinds.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

public abstract class ItemSelectPictureBinding extends ViewDataBinding {

    @Bindable
    public SelectMediaEntity mMedia;

    public ItemSelectPictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
