/*
 * Declares the MediaItem that one picture list cell displays; the subclass stores it through
 * setVariable with id 6 and reads it during executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.bean.MediaItem;

public abstract class ItemPictureBinding extends ViewDataBinding {

    @Bindable
    public MediaItem mPicture;

    public ItemPictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
