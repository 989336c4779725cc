/*
 * Supplies ActivityShotVideoBinding with the views of the video-capture screen. The static table
 * puts 16 ids into slots 1 to 16, among them the camera preview, the elapsed-time text and five
 * filter thumbnails. The private constructor casts those slots and passes them to the superclass,
 * and it takes the root from slot 0 as a FrameLayout. As in the other screen bindings, the flag
 * methods record only whether a rebind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.activity.ShotVideoActivity;

import lbkw.shengtang.bianji.R;

import stark.common.basic.view.CircleImageView;

public class ActivityShotVideoBindingImpl extends ActivityShotVideoBinding {

    /**
     * Maps each listed view id to its slot; cameraView takes slot 1 here, so its slot differs from
     * the photo-capture table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Non-zero until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.ivShotVideoBack, 2);
        sViewsWithIds.put(R.id.ivShotVideoSwitch, 3);
        sViewsWithIds.put(R.id.flFunction, 4);
        sViewsWithIds.put(R.id.ivShotVideoEdit, 5);
        sViewsWithIds.put(R.id.ivShotVideo, 6);
        sViewsWithIds.put(R.id.tvShotTime, 7);
        sViewsWithIds.put(R.id.ivShotVideoFilter, 8);
        sViewsWithIds.put(R.id.flFilter, 9);
        sViewsWithIds.put(R.id.ivFilter1, 10);
        sViewsWithIds.put(R.id.ivFilter2, 11);
        sViewsWithIds.put(R.id.ivFilter3, 12);
        sViewsWithIds.put(R.id.ivFilter4, 13);
        sViewsWithIds.put(R.id.ivFilter5, 14);
        sViewsWithIds.put(R.id.rlFunctionTitle, 15);
        sViewsWithIds.put(R.id.ivFunctionBack, 16);
    }

    public ActivityShotVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus 16 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ActivityShotVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (cameraView) is passed first and slot 7 (tvShotTime) last; slot 10 (ivFilter1) is
        // an ImageView while slots 11 to 14 are CircleImageView.
        super(bindingComponent, root, 0, (CameraView) bindings[1], (FrameLayout) bindings[9],
                (FrameLayout) bindings[4], (ImageView) bindings[10], (CircleImageView) bindings[11],
                (CircleImageView) bindings[12], (CircleImageView) bindings[13], (CircleImageView) bindings[14],
                (ImageView) bindings[16], (ImageView) bindings[6], (ImageView) bindings[2], (ImageView) bindings[5],
                (ImageView) bindings[8], (ImageView) bindings[3], (RelativeLayout) bindings[15],
                (TextView) bindings[7]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for id 18, after casting the value to ShotVideoActivity.
        if (18 == variableId) {
            ShotVideoActivity activity = (ShotVideoActivity) variable;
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the lock that executeBindings and invalidateAll also hold.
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
            // Sets the full-invalidation bit before requesting a rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
