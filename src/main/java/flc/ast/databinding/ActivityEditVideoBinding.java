/*
 * Declares the typed, non-null view fields of the edit-video screen and assigns each exactly once
 * in the constructor, so that activity code reaches views by field instead of looking them up by
 * id. The abstract class adds no behavior of its own beyond what ViewDataBinding supplies. A
 * subclass must pass the views in exactly the constructor's parameter order, because each
 * parameter is assigned by position and only the declared types guard against a mix-up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selranor.bottomtrackviewlib.BottomTrackView;
import com.marcinmoskala.arcseekbar.ArcSeekBar;
import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.CircleImageView;
import stark.common.basic.view.CircleRelativeLayout;

/**
 * Holds the edit-video views, named as the activity uses them. The constructor takes them in the
 * Impl's order; the two spare frame tabs are not stored.
 */
public abstract class ActivityEditVideoBinding extends ViewDataBinding {
  @NonNull
  public final ArcSeekBar arcSeekBar;
  @NonNull
  public final BottomTrackView bottomTrackView;
  @NonNull
  public final RelativeLayout rlEditVideoRoot;
  @NonNull
  public final FrameLayout flEditVideo;
  @NonNull
  public final FrameLayout flFilter;
  @NonNull
  public final FrameLayout flFunction;
  @NonNull
  public final FrameLayout flSb;
  @NonNull
  public final FrameLayout flSticker;
  @NonNull
  public final FrameLayout flText;
  @NonNull
  public final ImageView ivEditBg;
  @NonNull
  public final ImageView ivEditVideoBack;
  @NonNull
  public final ImageView ivEditVideoConfirm;
  @NonNull
  public final ImageView ivEditVideoFilter;
  @NonNull
  public final ImageView ivEditVideoFrame;
  @NonNull
  public final ImageView ivEditVideoMusic;
  @NonNull
  public final ImageView ivEditVideoPlay;
  @NonNull
  public final ImageView ivEditVideoSticker;
  @NonNull
  public final ImageView ivEditVideoTailor;
  /**
   * In each row of five (filters, music, stickers), item 1 is a plain ImageView and items 2 to 5
   * are CircleImageView, so code that handles a whole row as one type must use a type common to
   * both.
   */
  @NonNull
  public final ImageView ivFilter1;
  @NonNull
  public final CircleImageView ivFilter2;
  @NonNull
  public final CircleImageView ivFilter3;
  @NonNull
  public final CircleImageView ivFilter4;
  @NonNull
  public final CircleImageView ivFilter5;
  /**
   * The five frame choices are CircleRelativeLayout containers, unlike the image-typed rows above
   * and below.
   */
  @NonNull
  public final CircleRelativeLayout ivFrame1;
  @NonNull
  public final CircleRelativeLayout ivFrame2;
  @NonNull
  public final CircleRelativeLayout ivFrame3;
  @NonNull
  public final CircleRelativeLayout ivFrame4;
  @NonNull
  public final CircleRelativeLayout ivFrame5;
  @NonNull
  public final ImageView ivFunctionBack;
  @NonNull
  public final ImageView ivFunctionConfirm;
  @NonNull
  public final ImageView ivMusic1;
  @NonNull
  public final CircleImageView ivMusic2;
  @NonNull
  public final CircleImageView ivMusic3;
  @NonNull
  public final CircleImageView ivMusic4;
  @NonNull
  public final CircleImageView ivMusic5;
  @NonNull
  public final ImageView ivSticker1;
  @NonNull
  public final CircleImageView ivSticker2;
  @NonNull
  public final CircleImageView ivSticker3;
  @NonNull
  public final CircleImageView ivSticker4;
  @NonNull
  public final CircleImageView ivSticker5;
  @NonNull
  public final StickerView stickerView;
  @NonNull
  public final RelativeLayout rlVideoPreview;
  @NonNull
  public final TextView tvFrameColor;
  @NonNull
  public final TextView tvFrameSize;
  @NonNull
  public final VideoView videoView;

  /**
   * Parameter order is the contract: textView1 and textView2 sit between tvFrameColor and
   * tvFrameSize, so a caller must still supply two TextViews in that spot before tvFrameSize and
   * videoView.
   */
  public ActivityEditVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcSeekBar arcSeekBar, BottomTrackView bottomTrackView, RelativeLayout rlEditVideoRoot,
      FrameLayout flEditVideo, FrameLayout flFilter, FrameLayout flFunction, FrameLayout flSb,
      FrameLayout flSticker, FrameLayout flText, ImageView ivEditBg, ImageView ivEditVideoBack,
      ImageView ivEditVideoConfirm, ImageView ivEditVideoFilter, ImageView ivEditVideoFrame,
      ImageView ivEditVideoMusic, ImageView ivEditVideoPlay, ImageView ivEditVideoSticker,
      ImageView ivEditVideoTailor, ImageView ivFilter1, CircleImageView ivFilter2,
      CircleImageView ivFilter3, CircleImageView ivFilter4, CircleImageView ivFilter5,
      CircleRelativeLayout ivFrame1, CircleRelativeLayout ivFrame2, CircleRelativeLayout ivFrame3,
      CircleRelativeLayout ivFrame4, CircleRelativeLayout ivFrame5, ImageView ivFunctionBack,
      ImageView ivFunctionConfirm, ImageView ivMusic1, CircleImageView ivMusic2,
      CircleImageView ivMusic3, CircleImageView ivMusic4, CircleImageView ivMusic5,
      ImageView ivSticker1, CircleImageView ivSticker2, CircleImageView ivSticker3,
      CircleImageView ivSticker4, CircleImageView ivSticker5, StickerView stickerView,
      RelativeLayout rlVideoPreview, TextView tvFrameColor, TextView textView1, TextView textView2,
      TextView tvFrameSize, VideoView videoView) {
    // The superclass receives the component, the root and the local field count before any field
    // is assigned; the assignments then follow in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.arcSeekBar = arcSeekBar;
    this.bottomTrackView = bottomTrackView;
    this.rlEditVideoRoot = rlEditVideoRoot;
    this.flEditVideo = flEditVideo;
    this.flFilter = flFilter;
    this.flFunction = flFunction;
    this.flSb = flSb;
    this.flSticker = flSticker;
    this.flText = flText;
    this.ivEditBg = ivEditBg;
    this.ivEditVideoBack = ivEditVideoBack;
    this.ivEditVideoConfirm = ivEditVideoConfirm;
    this.ivEditVideoFilter = ivEditVideoFilter;
    this.ivEditVideoFrame = ivEditVideoFrame;
    this.ivEditVideoMusic = ivEditVideoMusic;
    this.ivEditVideoPlay = ivEditVideoPlay;
    this.ivEditVideoSticker = ivEditVideoSticker;
    this.ivEditVideoTailor = ivEditVideoTailor;
    this.ivFilter1 = ivFilter1;
    this.ivFilter2 = ivFilter2;
    this.ivFilter3 = ivFilter3;
    this.ivFilter4 = ivFilter4;
    this.ivFilter5 = ivFilter5;
    this.ivFrame1 = ivFrame1;
    this.ivFrame2 = ivFrame2;
    this.ivFrame3 = ivFrame3;
    this.ivFrame4 = ivFrame4;
    this.ivFrame5 = ivFrame5;
    this.ivFunctionBack = ivFunctionBack;
    this.ivFunctionConfirm = ivFunctionConfirm;
    this.ivMusic1 = ivMusic1;
    this.ivMusic2 = ivMusic2;
    this.ivMusic3 = ivMusic3;
    this.ivMusic4 = ivMusic4;
    this.ivMusic5 = ivMusic5;
    this.ivSticker1 = ivSticker1;
    this.ivSticker2 = ivSticker2;
    this.ivSticker3 = ivSticker3;
    this.ivSticker4 = ivSticker4;
    this.ivSticker5 = ivSticker5;
    this.stickerView = stickerView;
    this.rlVideoPreview = rlVideoPreview;
    this.tvFrameColor = tvFrameColor;
    this.tvFrameSize = tvFrameSize;
    this.videoView = videoView;
  }
}
