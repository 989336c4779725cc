/*
 * Supplies ActivityShotPictureBinding with the views of the photo-capture screen. The static table
 * places 21 ids, including the camera preview, brightness seek bar, grid layer and five filter
 * thumbnails, into slots 1 to 21. The private constructor casts each slot to its widget type and
 * passes them up, with the root LinearLayout in slot 0. The binding holds no data, so its flag
 * methods only track whether a rebind has been requested.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.otaliastudios.cameraview.CameraView;

import flc.ast.activity.ShotPictureActivity;
import flc.ast.view.ReadyView;

import lbkw.shengtang.bianji.R;

import stark.common.basic.view.CircleImageView;

public class ActivityShotPictureBindingImpl extends ActivityShotPictureBinding {

    /**
     * Slot numbers must stay within the 22-slot array passed to mapBindings, or the views would
     * not fit.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-rebind marker; zero means the views are up to date.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivShotPictureBack, 1);
        sViewsWithIds.put(R.id.ivShotPictureMore, 2);
        sViewsWithIds.put(R.id.ivShotPictureSwitch, 3);
        sViewsWithIds.put(R.id.ivShotPictureBrightness, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.cameraView, 6);
        sViewsWithIds.put(R.id.rsb_brightness, 7);
        sViewsWithIds.put(R.id.readyView, 8);
        sViewsWithIds.put(R.id.rlGrid, 9);
        sViewsWithIds.put(R.id.flFunction, 10);
        sViewsWithIds.put(R.id.ivShotPictureEdit, 11);
        sViewsWithIds.put(R.id.ivShotPicture, 12);
        sViewsWithIds.put(R.id.ivShotPictureFilter, 13);
        sViewsWithIds.put(R.id.flFilter, 14);
        sViewsWithIds.put(R.id.ivFilter1, 15);
        sViewsWithIds.put(R.id.ivFilter2, 16);
        sViewsWithIds.put(R.id.ivFilter3, 17);
        sViewsWithIds.put(R.id.ivFilter4, 18);
        sViewsWithIds.put(R.id.ivFilter5, 19);
        sViewsWithIds.put(R.id.rlFunctionTitle, 20);
        sViewsWithIds.put(R.id.ivFunctionBack, 21);
    }

    public ActivityShotPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root plus the 21 table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private ActivityShotPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the layout: slot 15 (ivFilter1) is a plain ImageView while slots 16 to
        // 19 (ivFilter2 to ivFilter5) are CircleImageView, slot 6 is CameraView and slot 7 is the
        // VerticalRangeSeekBar. A view of a different class in the layout would throw
        // ClassCastException here.
        super(bindingComponent, root, 0, (CameraView) bindings[6], (RelativeLayout) bindings[5],
                (FrameLayout) bindings[14], (FrameLayout) bindings[10], (ImageView) bindings[15],
                (CircleImageView) bindings[16], (CircleImageView) bindings[17], (CircleImageView) bindings[18],
                (CircleImageView) bindings[19], (ImageView) bindings[21], (ImageView) bindings[12],
                (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[11], (ImageView) bindings[13],
                (ImageView) bindings[2], (ImageView) bindings[3], (ReadyView) bindings[8],
                (RelativeLayout) bindings[20], (RelativeLayout) bindings[9], (VerticalRangeSeekBar) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Links this binding to the root view, so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Runs last so the flags are set only after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 17 is reported as set; the value is cast to ShotPictureActivity.
        if (17 == variableId) {
            ShotPictureActivity activity = (ShotPictureActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object o, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing else needs updating, so clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit this binding ever sets after construction.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
