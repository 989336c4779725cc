/*
 * Shows one MediaItem in a card: mboundView1 loads the picture from its path with Glide, and
 * mboundView2 marks whether it is checked. setVariable stores the item and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the lock and, if
 * either is set, refreshes both views. Visibility of the marker also depends on the static
 * PictureAdapter.mode, which is read at bind time, so a mode change shows only after the next
 * rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import flc.ast.adapter.PictureAdapter;
import flc.ast.bean.MediaItem;

public class ItemPictureBindingImpl extends ItemPictureBinding {

    /**
     * Bit 0x1 means a new picture was set and 0x2 means a full invalidation; zero means the views
     * are current.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ImageView mboundView1;

    @NonNull
    public final ImageView mboundView2;

    public ItemPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table the three views come from the layout's binding tags, which the
        // constructor then clears with setTag(null).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((CardView) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 stores the item, marks bit 0x1 and notifies observers of property 6 before
        // scheduling a rebind.
        if (6 == variableId) {
            this.mPicture = (MediaItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and clears them under the lock, so a setVariable that arrives during
        // this pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean pictureSelected = null;
        MediaItem picture = mPicture;
        boolean safeUnboxPictureSelected = false;
        String picturePath = null;
        int adapterPictureMode = 0;

        // Mask 0x3 matches either a new picture (0x1) or a full invalidation (0x2), so both paths
        // refresh the cell.
        if ((dirtyFlags & 0x3L) != 0) {
            if (picture != null) {
                picturePath = picture.path;
                pictureSelected = picture.checked;
            }
            // A null picture or a null checked value unboxes to false, so the marker shows as
            // unselected.
            safeUnboxPictureSelected = ViewDataBinding.safeUnbox(pictureSelected);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            adapterPictureMode = PictureAdapter.mode;
            // When no picture is set, picturePath is null and Glide is asked to load null into the
            // image view.
            Glide.with(this.mboundView1).load(picturePath).into(this.mboundView1);
            // The selection marker is hidden while the adapter is in mode 1.
            if (PictureAdapter.mode == 1) {
                this.mboundView2.setVisibility(View.GONE);
            } else {
                this.mboundView2.setVisibility(View.VISIBLE);
            }
            // Applied in both modes, so the selected state is already correct when the marker
            // becomes visible again.
            this.mboundView2.setSelected(safeUnboxPictureSelected);
        }
    }
}
