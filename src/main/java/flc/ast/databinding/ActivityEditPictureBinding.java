/*
 * An abstract view holder for the picture editor's layout. It keeps one final reference per listed
 * view, all handed in once through the constructor, so activity code reaches views as fields. The
 * first three constructor arguments go up to ViewDataBinding unchanged.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the picture editor. The fields are in the Impl's argument order.
 */
public abstract class ActivityEditPictureBinding extends ViewDataBinding {
    @NonNull
    public final com.marcinmoskala.arcseekbar.ArcSeekBar arcSeekBar;
    @NonNull
    public final android.widget.RelativeLayout container;
    /**
     * The crop view is typed as the cropper library's own class, so its cropping methods can be
     * called without a cast.
     */
    @NonNull
    public final com.canhub.cropper.CropImageView cropImageView;
    /**
     * Six FrameLayouts follow. The order of the fields doesn't matter, but the parameter order
     * must match the argument list the subclass passes.
     */
    @NonNull
    public final android.widget.FrameLayout flEditPicture;
    @NonNull
    public final android.widget.FrameLayout flFilter;
    @NonNull
    public final android.widget.FrameLayout flFunction;
    @NonNull
    public final android.widget.FrameLayout flSb;
    @NonNull
    public final android.widget.FrameLayout flSticker;
    @NonNull
    public final android.widget.FrameLayout flText;
    /**
     * The fields from here through ivEditPictureText are all plain android.widget.ImageView, so
     * only their names set them apart.
     */
    @NonNull
    public final android.widget.ImageView ivEditBg;
    @NonNull
    public final android.widget.ImageView ivEditPictureBack;
    @NonNull
    public final android.widget.ImageView ivEditPictureConfirm;
    @NonNull
    public final android.widget.ImageView ivEditPictureFilter;
    @NonNull
    public final android.widget.ImageView ivEditPictureFrame;
    @NonNull
    public final android.widget.ImageView ivEditPictureImage;
    @NonNull
    public final android.widget.ImageView ivEditPictureSticker;
    @NonNull
    public final android.widget.ImageView ivEditPictureTailor;
    @NonNull
    public final android.widget.ImageView ivEditPictureText;
    /**
     * ivFilter1 is a plain ImageView while ivFilter2 to ivFilter5 are CircleImageView, so code
     * that walks all five can't assume a single type for them.
     */
    @NonNull
    public final android.widget.ImageView ivFilter1;
    @NonNull
    public final stark.common.basic.view.CircleImageView ivFilter2;
    @NonNull
    public final stark.common.basic.view.CircleImageView ivFilter3;
    @NonNull
    public final stark.common.basic.view.CircleImageView ivFilter4;
    @NonNull
    public final stark.common.basic.view.CircleImageView ivFilter5;
    @NonNull
    public final android.widget.ImageView ivFunctionAdd;
    @NonNull
    public final android.widget.ImageView ivFunctionBack;
    @NonNull
    public final android.widget.ImageView ivFunctionConfirm;
    /**
     * The sticker row follows the same split as the filter row: the first entry is a plain
     * ImageView and the other four are CircleImageView.
     */
    @NonNull
    public final android.widget.ImageView ivSticker1;
    @NonNull
    public final stark.common.basic.view.CircleImageView ivSticker2;
    @NonNull
    public final stark.common.basic.view.CircleImageView ivSticker3;
    @NonNull
    public final stark.common.basic.view.CircleImageView ivSticker4;
    @NonNull
    public final stark.common.basic.view.CircleImageView ivSticker5;
    /**
     * Unlike the filter and sticker rows, all five text entries share one type,
     * CircleRelativeLayout, the first included.
     */
    @NonNull
    public final stark.common.basic.view.CircleRelativeLayout ivText1;
    @NonNull
    public final stark.common.basic.view.CircleRelativeLayout ivText2;
    @NonNull
    public final stark.common.basic.view.CircleRelativeLayout ivText3;
    @NonNull
    public final stark.common.basic.view.CircleRelativeLayout ivText4;
    @NonNull
    public final stark.common.basic.view.CircleRelativeLayout ivText5;
    /**
     * StickerView and TextStickerView are separate types held in separate fields, so each sticker
     * view is reached through its own reference.
     */
    @NonNull
    public final com.stark.imgedit.view.StickerView stickerView;
    /**
     * Three TextViews. As with every field here, the reference is fixed at construction and only
     * the view's own content can change later.
     */
    @NonNull
    public final android.widget.TextView tvFrameColor;
    @NonNull
    public final android.widget.TextView tvFrameSize;
    @NonNull
    public final android.widget.TextView tvFunctionName;
    @NonNull
    public final com.stark.imgedit.view.TextStickerView txtStickerView;

    /**
     * The 41 view arguments must arrive in exactly this order. Many neighbours share a type, so a
     * swapped pair would still compile and silently bind the wrong view.
     */
    public ActivityEditPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.marcinmoskala.arcseekbar.ArcSeekBar arcSeekBar,
            android.widget.RelativeLayout container,
            com.canhub.cropper.CropImageView cropImageView,
            android.widget.FrameLayout flEditPicture,
            android.widget.FrameLayout flFilter,
            android.widget.FrameLayout flFunction,
            android.widget.FrameLayout flSb,
            android.widget.FrameLayout flSticker,
            android.widget.FrameLayout flText,
            android.widget.ImageView ivEditBg,
            android.widget.ImageView ivEditPictureBack,
            android.widget.ImageView ivEditPictureConfirm,
            android.widget.ImageView ivEditPictureFilter,
            android.widget.ImageView ivEditPictureFrame,
            android.widget.ImageView ivEditPictureImage,
            android.widget.ImageView ivEditPictureSticker,
            android.widget.ImageView ivEditPictureTailor,
            android.widget.ImageView ivEditPictureText,
            android.widget.ImageView ivFilter1,
            stark.common.basic.view.CircleImageView ivFilter2,
            stark.common.basic.view.CircleImageView ivFilter3,
            stark.common.basic.view.CircleImageView ivFilter4,
            stark.common.basic.view.CircleImageView ivFilter5,
            android.widget.ImageView ivFunctionAdd,
            android.widget.ImageView ivFunctionBack,
            android.widget.ImageView ivFunctionConfirm,
            android.widget.ImageView ivSticker1,
            stark.common.basic.view.CircleImageView ivSticker2,
            stark.common.basic.view.CircleImageView ivSticker3,
            stark.common.basic.view.CircleImageView ivSticker4,
            stark.common.basic.view.CircleImageView ivSticker5,
            stark.common.basic.view.CircleRelativeLayout ivText1,
            stark.common.basic.view.CircleRelativeLayout ivText2,
            stark.common.basic.view.CircleRelativeLayout ivText3,
            stark.common.basic.view.CircleRelativeLayout ivText4,
            stark.common.basic.view.CircleRelativeLayout ivText5,
            com.stark.imgedit.view.StickerView stickerView,
            android.widget.TextView tvFrameColor,
            android.widget.TextView tvFrameSize,
            android.widget.TextView tvFunctionName,
            com.stark.imgedit.view.TextStickerView txtStickerView) {
        // Java requires this call first; it passes the binding component, the root view and the
        // local field count up unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Each line copies one reference into its field; no view is looked up, checked or changed
        // here.
        this.arcSeekBar = arcSeekBar;
        this.container = container;
        this.cropImageView = cropImageView;
        this.flEditPicture = flEditPicture;
        this.flFilter = flFilter;
        this.flFunction = flFunction;
        this.flSb = flSb;
        this.flSticker = flSticker;
        this.flText = flText;
        this.ivEditBg = ivEditBg;
        this.ivEditPictureBack = ivEditPictureBack;
        this.ivEditPictureConfirm = ivEditPictureConfirm;
        this.ivEditPictureFilter = ivEditPictureFilter;
        this.ivEditPictureFrame = ivEditPictureFrame;
        this.ivEditPictureImage = ivEditPictureImage;
        this.ivEditPictureSticker = ivEditPictureSticker;
        this.ivEditPictureTailor = ivEditPictureTailor;
        this.ivEditPictureText = ivEditPictureText;
        // ivFilter1 is assigned from a plain ImageView and the next four from CircleImageView,
        // matching the field types above.
        this.ivFilter1 = ivFilter1;
        this.ivFilter2 = ivFilter2;
        this.ivFilter3 = ivFilter3;
        this.ivFilter4 = ivFilter4;
        this.ivFilter5 = ivFilter5;
        this.ivFunctionAdd = ivFunctionAdd;
        this.ivFunctionBack = ivFunctionBack;
        this.ivFunctionConfirm = ivFunctionConfirm;
        this.ivSticker1 = ivSticker1;
        this.ivSticker2 = ivSticker2;
        this.ivSticker3 = ivSticker3;
        this.ivSticker4 = ivSticker4;
        this.ivSticker5 = ivSticker5;
        this.ivText1 = ivText1;
        this.ivText2 = ivText2;
        this.ivText3 = ivText3;
        this.ivText4 = ivText4;
        this.ivText5 = ivText5;
        this.stickerView = stickerView;
        this.tvFrameColor = tvFrameColor;
        this.tvFrameSize = tvFrameSize;
        this.tvFunctionName = tvFunctionName;
        // Every final field must be assigned exactly once before the constructor ends. Adding a
        // view therefore means adding a field, a parameter and an assignment together.
        this.txtStickerView = txtStickerView;
    }
}
