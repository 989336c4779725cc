/*
 * Connects the 41 id-bearing views of the edit-picture layout to the fields of
 * ActivityEditPictureBinding by mapping each view id to a slot in one bindings array. The public
 * constructor has mapBindings fill that array, and the private constructor casts each slot to its
 * view type and passes them to the superclass in parameter order. Binding state is a single
 * dirty-flag word guarded by synchronized blocks: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it. No expressions are bound, so a
 * rebind does nothing except clear the flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lbkw.shengtang.bianji.R;

public class ActivityEditPictureBindingImpl extends ActivityEditPictureBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 41 and slot 0 is left for the root, which is why mapBindings below
        // is given 42 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivEditPictureBack, 1);
        sViewsWithIds.put(R.id.ivEditPictureConfirm, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.flEditPicture, 4);
        sViewsWithIds.put(R.id.ivEditPictureImage, 5);
        sViewsWithIds.put(R.id.stickerView, 6);
        sViewsWithIds.put(R.id.cropImageView, 7);
        sViewsWithIds.put(R.id.txtStickerView, 8);
        sViewsWithIds.put(R.id.ivEditBg, 9);
        sViewsWithIds.put(R.id.flFunction, 10);
        sViewsWithIds.put(R.id.ivEditPictureFilter, 11);
        sViewsWithIds.put(R.id.ivEditPictureSticker, 12);
        sViewsWithIds.put(R.id.ivEditPictureTailor, 13);
        sViewsWithIds.put(R.id.ivEditPictureText, 14);
        sViewsWithIds.put(R.id.ivEditPictureFrame, 15);
        sViewsWithIds.put(R.id.flFilter, 16);
        sViewsWithIds.put(R.id.ivFilter1, 17);
        sViewsWithIds.put(R.id.ivFilter2, 18);
        sViewsWithIds.put(R.id.ivFilter3, 19);
        sViewsWithIds.put(R.id.ivFilter4, 20);
        sViewsWithIds.put(R.id.ivFilter5, 21);
        sViewsWithIds.put(R.id.flSticker, 22);
        sViewsWithIds.put(R.id.ivSticker1, 23);
        sViewsWithIds.put(R.id.ivSticker2, 24);
        sViewsWithIds.put(R.id.ivSticker3, 25);
        sViewsWithIds.put(R.id.ivSticker4, 26);
        sViewsWithIds.put(R.id.ivSticker5, 27);
        sViewsWithIds.put(R.id.flText, 28);
        sViewsWithIds.put(R.id.ivText1, 29);
        sViewsWithIds.put(R.id.ivText2, 30);
        sViewsWithIds.put(R.id.ivText3, 31);
        sViewsWithIds.put(R.id.ivText4, 32);
        sViewsWithIds.put(R.id.ivText5, 33);
        sViewsWithIds.put(R.id.flSb, 34);
        sViewsWithIds.put(R.id.arcSeekBar, 35);
        sViewsWithIds.put(R.id.ivFunctionBack, 36);
        sViewsWithIds.put(R.id.tvFrameColor, 37);
        sViewsWithIds.put(R.id.tvFrameSize, 38);
        sViewsWithIds.put(R.id.tvFunctionName, 39);
        sViewsWithIds.put(R.id.ivFunctionConfirm, 40);
        sViewsWithIds.put(R.id.ivFunctionAdd, 41);
    }
    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityEditPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and stores each view whose id appears in
        // sViewsWithIds at its mapped slot; the array has 42 entries, one root plus 41 mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, null, sViewsWithIds));
    }
    private ActivityEditPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange returning
        // false. The arguments follow the superclass parameter order, not slot order: arcSeekBar
        // comes first but reads slot 35, and the root container comes second from slot 3.
        super(bindingComponent, root, 0
            , (com.marcinmoskala.arcseekbar.ArcSeekBar) bindings[35]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.canhub.cropper.CropImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (stark.common.basic.view.CircleImageView) bindings[18]
            , (stark.common.basic.view.CircleImageView) bindings[19]
            , (stark.common.basic.view.CircleImageView) bindings[20]
            , (stark.common.basic.view.CircleImageView) bindings[21]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[23]
            , (stark.common.basic.view.CircleImageView) bindings[24]
            , (stark.common.basic.view.CircleImageView) bindings[25]
            , (stark.common.basic.view.CircleImageView) bindings[26]
            , (stark.common.basic.view.CircleImageView) bindings[27]
            , (stark.common.basic.view.CircleRelativeLayout) bindings[29]
            , (stark.common.basic.view.CircleRelativeLayout) bindings[30]
            , (stark.common.basic.view.CircleRelativeLayout) bindings[31]
            , (stark.common.basic.view.CircleRelativeLayout) bindings[32]
            , (stark.common.basic.view.CircleRelativeLayout) bindings[33]
            , (com.stark.imgedit.view.StickerView) bindings[6]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (com.stark.imgedit.view.TextStickerView) bindings[8]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the data binding library can find the binding from
        // the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag this class sets; any non-zero value keeps hasPendingBindings
            // true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for id 1, after casting the value to EditPictureActivity, which throws
        // ClassCastException for any other type; every other id returns false.
        if (1 == variableId) {
            flc.ast.activity.EditPictureActivity activity = (flc.ast.activity.EditPictureActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses means a concurrent invalidate
            // either lands before the clear and is absorbed, or lands after it and leaves the flag
            // set for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
