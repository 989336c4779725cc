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
 * Holds the edit-video views. The constructor gets 51 view arguments but keeps 46; the callers
 * must pass them in exactly this order.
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
  public final ImageView ivEditVideoBg;
  @NonNull
  public final ImageView ivEditVideoBack;
  @NonNull
  public final ImageView ivEditVideoConfirm;
  @NonNull
  public final ImageView ivEditVideoFilter;
  @NonNull
  public final ImageView ivEditVideoSticker;
  @NonNull
  public final ImageView ivEditVideoText;
  @NonNull
  public final ImageView ivEditVideoFrame;
  @NonNull
  public final ImageView ivEditVideoTailor;
  @NonNull
  public final ImageView ivEditVideoSpeed;
  @NonNull
  public final CircleImageView ivFilter1;
  @NonNull
  public final CircleImageView ivFilter2;
  @NonNull
  public final CircleImageView ivFilter3;
  @NonNull
  public final CircleImageView ivFilter4;
  @NonNull
  public final CircleRelativeLayout ivSticker1;
  @NonNull
  public final CircleRelativeLayout ivSticker2;
  @NonNull
  public final CircleRelativeLayout ivSticker3;
  @NonNull
  public final CircleRelativeLayout ivSticker4;
  @NonNull
  public final CircleRelativeLayout ivSticker5;
  @NonNull
  public final ImageView ivText1;
  @NonNull
  public final ImageView ivText2;
  @NonNull
  public final ImageView ivText3;
  /**
   * The names ending in Placeholder and the types here are taken as given; several fields mix
   * CircleImageView and ImageView.
   */
  @NonNull
  public final CircleImageView ivFunctionAddPlaceholder;
  @NonNull
  public final CircleImageView ivText4Placeholder;
  @NonNull
  public final CircleImageView ivText5Placeholder;
  @NonNull
  public final CircleImageView ivFrame1;
  @NonNull
  public final ImageView ivText4;
  @NonNull
  public final CircleImageView ivText5;
  @NonNull
  public final CircleImageView ivFrame2;
  @NonNull
  public final CircleImageView ivFrame3;
  @NonNull
  public final CircleImageView ivFrame4;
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
   * imageView, textView1 and textView2 are accepted only to keep the argument positions and are
   * not stored.
   */
  public ActivityEditVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcSeekBar arcSeekBar, BottomTrackView bottomTrackView, RelativeLayout rlEditVideoRoot,
      FrameLayout flEditVideo, FrameLayout flFilter, FrameLayout flFunction, FrameLayout flSb,
      FrameLayout flSticker, FrameLayout flText, ImageView imageView, ImageView ivEditVideoBg,
      ImageView ivEditVideoBack, ImageView ivEditVideoConfirm, ImageView ivEditVideoFilter,
      ImageView ivEditVideoSticker, ImageView ivEditVideoText, ImageView ivEditVideoFrame,
      ImageView ivEditVideoTailor, ImageView ivEditVideoSpeed, CircleImageView ivFilter1,
      CircleImageView ivFilter2, CircleImageView ivFilter3, CircleImageView ivFilter4,
      CircleRelativeLayout ivSticker1, CircleRelativeLayout ivSticker2,
      CircleRelativeLayout ivSticker3, CircleRelativeLayout ivSticker4,
      CircleRelativeLayout ivSticker5, ImageView ivText1, ImageView ivText2, ImageView ivText3,
      CircleImageView ivFunctionAddPlaceholder, CircleImageView ivText4Placeholder,
      CircleImageView ivText5Placeholder, CircleImageView ivFrame1, ImageView ivText4,
      CircleImageView ivText5, CircleImageView ivFrame2, CircleImageView ivFrame3,
      CircleImageView ivFrame4, StickerView stickerView, RelativeLayout rlVideoPreview,
      TextView tvFrameColor, TextView textView1, TextView textView2, TextView tvFrameSize,
      VideoView videoView) {
    // _localFieldCount is passed on to ViewDataBinding as the number of observed fields.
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
    // Stored from ivEditVideoBg; the imageView just before it in the argument list is skipped.
    this.ivEditVideoBg = ivEditVideoBg;
    this.ivEditVideoBack = ivEditVideoBack;
    this.ivEditVideoConfirm = ivEditVideoConfirm;
    this.ivEditVideoFilter = ivEditVideoFilter;
    this.ivEditVideoSticker = ivEditVideoSticker;
    this.ivEditVideoText = ivEditVideoText;
    this.ivEditVideoFrame = ivEditVideoFrame;
    this.ivEditVideoTailor = ivEditVideoTailor;
    this.ivEditVideoSpeed = ivEditVideoSpeed;
    this.ivFilter1 = ivFilter1;
    this.ivFilter2 = ivFilter2;
    this.ivFilter3 = ivFilter3;
    this.ivFilter4 = ivFilter4;
    this.ivSticker1 = ivSticker1;
    this.ivSticker2 = ivSticker2;
    this.ivSticker3 = ivSticker3;
    this.ivSticker4 = ivSticker4;
    this.ivSticker5 = ivSticker5;
    this.ivText1 = ivText1;
    this.ivText2 = ivText2;
    this.ivText3 = ivText3;
    this.ivFunctionAddPlaceholder = ivFunctionAddPlaceholder;
    this.ivText4Placeholder = ivText4Placeholder;
    this.ivText5Placeholder = ivText5Placeholder;
    this.ivFrame1 = ivFrame1;
    this.ivText4 = ivText4;
    this.ivText5 = ivText5;
    this.ivFrame2 = ivFrame2;
    this.ivFrame3 = ivFrame3;
    this.ivFrame4 = ivFrame4;
    this.stickerView = stickerView;
    this.rlVideoPreview = rlVideoPreview;
    this.tvFrameColor = tvFrameColor;
    this.tvFrameSize = tvFrameSize;
    this.videoView = videoView;
  }
}
