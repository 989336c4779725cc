package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the picture editor. The fields carry the one-letter names the activity uses, in
 * the Impl's argument order; each comment names the view's id.
 */
public abstract class ActivityEditPictureBinding extends ViewDataBinding {
    @NonNull
    public final com.marcinmoskala.arcseekbar.ArcSeekBar a; // arcSeekBar
    @NonNull
    public final android.widget.RelativeLayout b; // container
    @NonNull
    public final com.canhub.cropper.CropImageView c; // cropImageView
    @NonNull
    public final android.widget.FrameLayout d; // flEditPicture
    @NonNull
    public final android.widget.FrameLayout e; // flFilter
    @NonNull
    public final android.widget.FrameLayout f; // flFunction
    @NonNull
    public final android.widget.FrameLayout g; // flSb
    @NonNull
    public final android.widget.FrameLayout h; // flSticker
    @NonNull
    public final android.widget.FrameLayout i; // flText
    @NonNull
    public final android.widget.ImageView j; // ivEditBg
    @NonNull
    public final android.widget.ImageView k; // ivEditPictureBack
    @NonNull
    public final android.widget.ImageView l; // ivEditPictureConfirm
    @NonNull
    public final android.widget.ImageView m; // ivEditPictureFilter
    @NonNull
    public final android.widget.ImageView n; // ivEditPictureFrame
    @NonNull
    public final android.widget.ImageView o; // ivEditPictureImage
    @NonNull
    public final android.widget.ImageView p; // ivEditPictureSticker
    @NonNull
    public final android.widget.ImageView q; // ivEditPictureTailor
    @NonNull
    public final android.widget.ImageView r; // ivEditPictureText
    @NonNull
    public final android.widget.ImageView s; // ivFilter1
    @NonNull
    public final stark.common.basic.view.CircleImageView t; // ivFilter2
    @NonNull
    public final stark.common.basic.view.CircleImageView u; // ivFilter3
    @NonNull
    public final stark.common.basic.view.CircleImageView v; // ivFilter4
    @NonNull
    public final stark.common.basic.view.CircleImageView w; // ivFilter5
    @NonNull
    public final android.widget.ImageView x; // ivFunctionAdd
    @NonNull
    public final android.widget.ImageView y; // ivFunctionBack
    @NonNull
    public final android.widget.ImageView z; // ivFunctionConfirm
    @NonNull
    public final android.widget.ImageView A; // ivSticker1
    @NonNull
    public final stark.common.basic.view.CircleImageView B; // ivSticker2
    @NonNull
    public final stark.common.basic.view.CircleImageView C; // ivSticker3
    @NonNull
    public final stark.common.basic.view.CircleImageView D; // ivSticker4
    @NonNull
    public final stark.common.basic.view.CircleImageView E; // ivSticker5
    @NonNull
    public final stark.common.basic.view.CircleRelativeLayout F; // ivText1
    @NonNull
    public final stark.common.basic.view.CircleRelativeLayout G; // ivText2
    @NonNull
    public final stark.common.basic.view.CircleRelativeLayout H; // ivText3
    @NonNull
    public final stark.common.basic.view.CircleRelativeLayout I; // ivText4
    @NonNull
    public final stark.common.basic.view.CircleRelativeLayout J; // ivText5
    @NonNull
    public final com.stark.imgedit.view.StickerView K; // stickerView
    @NonNull
    public final android.widget.TextView L; // tvFrameColor
    @NonNull
    public final android.widget.TextView M; // tvFrameSize
    @NonNull
    public final android.widget.TextView N; // tvFunctionName
    @NonNull
    public final com.stark.imgedit.view.TextStickerView O; // txtStickerView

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
        super(_bindingComponent, _root, _localFieldCount);
        this.a = arcSeekBar;
        this.b = container;
        this.c = cropImageView;
        this.d = flEditPicture;
        this.e = flFilter;
        this.f = flFunction;
        this.g = flSb;
        this.h = flSticker;
        this.i = flText;
        this.j = ivEditBg;
        this.k = ivEditPictureBack;
        this.l = ivEditPictureConfirm;
        this.m = ivEditPictureFilter;
        this.n = ivEditPictureFrame;
        this.o = ivEditPictureImage;
        this.p = ivEditPictureSticker;
        this.q = ivEditPictureTailor;
        this.r = ivEditPictureText;
        this.s = ivFilter1;
        this.t = ivFilter2;
        this.u = ivFilter3;
        this.v = ivFilter4;
        this.w = ivFilter5;
        this.x = ivFunctionAdd;
        this.y = ivFunctionBack;
        this.z = ivFunctionConfirm;
        this.A = ivSticker1;
        this.B = ivSticker2;
        this.C = ivSticker3;
        this.D = ivSticker4;
        this.E = ivSticker5;
        this.F = ivText1;
        this.G = ivText2;
        this.H = ivText3;
        this.I = ivText4;
        this.J = ivText5;
        this.K = stickerView;
        this.L = tvFrameColor;
        this.M = tvFrameSize;
        this.N = tvFunctionName;
        this.O = txtStickerView;
    }
}
