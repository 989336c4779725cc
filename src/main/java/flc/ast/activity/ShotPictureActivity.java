/*
 * Runs a camera screen that previews through CameraView, takes a photo and passes the decoded
 * bitmap to PreservePictureActivity through a static field. initData registers the camera
 * listener, which keeps mCameraOptions set only while the camera is open, so the exposure controls
 * do nothing before the camera opens or after it closes or fails. A popup of extra options toggles
 * the torch, tap-to-shoot, a grid overlay and a delay of 1, 3 or 7. The shutter shoots at once
 * when the delay is 1 and otherwise starts the ready view's countdown. The edit button asks for
 * storage permission, picks one image and opens EditPictureActivity with its path in a static
 * field.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.stark.picselect.PicSelector;
import com.stark.picselect.config.SelectConfig;
import com.stark.picselect.config.SelectConfigBuilder;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.interfaces.OnSelectResultListener;

import flc.ast.databinding.ActivityShotPictureBinding;
import flc.ast.view.CountdownRunnable;
import flc.ast.view.ReadyView;

import java.util.List;

import lbkw.shengtang.bianji.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ShotPictureActivity extends BaseNoModelActivity<ActivityShotPictureBinding> implements View.OnClickListener {
    /**
     * Torch state: true while the flash is set to TORCH, false while it is OFF.
     */
    private boolean mIsSwitch;
    /**
     * Set when the camera opens and cleared when it closes or reports an error; every exposure
     * path checks it for null first.
     */
    private CameraOptions mCameraOptions;

    /**
     * Holds the most recent popup so onDestroy can dismiss it; each call to showSortDialog
     * replaces it.
     */
    private PopupWindow popupWindow;

    /**
     * These point into the popup built by the latest showSortDialog call, so the click handlers
     * that change their icons only run after that popup exists.
     */
    private ImageView ivMoreFlash, ivMoreTap, ivMoreDelay, ivMoreNineGrid;
    /**
     * The tap mapping read by clickTap before it toggled; it stays null until the first toggle, so
     * the popup's tap icon keeps its default until then.
     */
    private GestureAction action;
    private boolean isVisible;
    /**
     * Delay setting, cycling through 1, 3 and 7; 1 means the shutter fires without a countdown.
     */
    private int delayCount = 1;

    /**
     * Shows or hides the exposure bar, but only when an open camera reports exposure correction
     * support; with no open camera it returns without any message.
     */
    private void clickBrightness() {
        if (mCameraOptions == null) {
            return;
        }
        if (!mCameraOptions.isExposureCorrectionSupported()) {
            ToastUtils.showShort(R.string.not_support_exposure_adjust_tip);
        } else {
            if (mDataBinding.exposureSeekBar.getVisibility() == View.VISIBLE) {
                mDataBinding.exposureSeekBar.setVisibility(View.GONE);
            } else {
                mDataBinding.exposureSeekBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void clickFlash() {
        // Flips the stored state first, so the flash mode and the popup icon are both taken from
        // the new value.
        mIsSwitch = !mIsSwitch;
        mDataBinding.cameraView.setFlash(mIsSwitch ? Flash.TORCH : Flash.OFF);
        ivMoreFlash.setImageResource(mIsSwitch ? R.drawable.aasgdx : R.drawable.aasgd);
    }

    private void clickNineGrid() {
        // Same pattern as clickFlash: flip the flag, then drive the grid view and the icon from
        // it.
        isVisible = !isVisible;
        mDataBinding.nineGridView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        ivMoreNineGrid.setImageResource(isVisible ? R.drawable.aawgfzx : R.drawable.aawgfz);
    }

    private void clickSwitchCamera() {
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    public final void clickTakePicVideo() {
        // Skips the request while a capture is still running, so a double tap or an early
        // countdown end does not start a second one.
        if (mDataBinding.cameraView.isTakingPicture()) {
            return;
        }
        mDataBinding.cameraView.takePicture();
    }

    private void clickTap() {
        // Reads the current mapping before changing it; NONE switches tap to snapshot capture, and
        // any other mapping switches tap off.
        action = mDataBinding.cameraView.getGestureAction(Gesture.TAP);
        if (action == GestureAction.NONE) {
            ivMoreTap.setImageResource(R.drawable.aacppsx);
            mDataBinding.cameraView.mapGesture(Gesture.TAP, GestureAction.TAKE_PICTURE_SNAPSHOT);
        } else {
            ivMoreTap.setImageResource(R.drawable.aacpps);
            mDataBinding.cameraView.mapGesture(Gesture.TAP, GestureAction.NONE);
        }
    }

    private void initCameraView() {
        //给CameraView添加生命周期
        mDataBinding.cameraView.setLifecycleOwner(this);

        // The screen width is used twice: as part of the area limit and as the exact width a
        // picture size must have.
        int reqPicWidth = DensityUtil.getWith(this);

        //设置照片分辨率
        // 1) 设置面积
        int reqPicArea = reqPicWidth * DensityUtil.getHeight(this);
        SizeSelector pictureSize1 = SizeSelectors.maxArea(reqPicArea);

        // 2) 只保留宽度等于屏幕宽度的尺寸
        SizeSelector pictureSize2 = SizeSelectors.withFilter(size -> size.getWidth() == reqPicWidth);

        // A picture size is accepted only if it passes both selectors, no larger than the screen
        // area and exactly as wide as the screen. For example, on a 1080×2340 screen a 1080×1920
        // size passes and a 1440×1080 size fails the width filter.
        SizeSelector pictureSize = SizeSelectors.and(pictureSize1, pictureSize2);
        mDataBinding.cameraView.setPictureSize(pictureSize);

        CameraListener cameraListener = new CameraListener() {
            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                updateOnCameraOpened(options);
            }

            @Override
            public void onCameraClosed() {
                mCameraOptions = null;
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                mCameraOptions = null;
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                //照片拍摄的回调，在这里跳转到预览界面
                Size tapPictureSize = result.getSize();
                int pictureWidth = tapPictureSize.getWidth();
                int pictureHeight = tapPictureSize.getHeight();
                int screenW = DensityUtil.getWith(mContext);
                int screenH = DensityUtil.getHeight(mContext);
                // Caps the decode size at the screen when the photo has more pixels. For example,
                // a 4000×3000 result (12,000,000 pixels) on a 1080×2340 screen (2,527,200) is
                // decoded within 1080×2340, while a 1080×1920 result keeps its own size.
                if (pictureWidth * pictureHeight > screenW * screenH) {
                    pictureWidth = screenW;
                    pictureHeight = screenH;
                }
                result.toBitmap(pictureWidth, pictureHeight, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        // The bitmap is marked Nullable, and it is stored as given before the
                        // preview screen starts, so PreservePictureActivity reads whatever this
                        // callback produced.
                        PreservePictureActivity.tmpBitmap = bitmap;
                        startActivity(new Intent(mContext, PreservePictureActivity.class));
                    }
                });
            }

            @Override
            public void onVideoRecordingEnd() {
            }

            @Override
            public void onVideoRecordingStart() {
            }
        };
        mDataBinding.cameraView.addCameraListener(cameraListener);
    }

    /**
     * Changes the alpha of the whole activity window: 0.7 dims it while the popup is open, and 1
     * restores it.
     */
    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    private void showSortDialog(View view) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The popup is inflated again on every call, so its icons have to be set again from the
        // stored state below.
        View inflate = layoutInflater.inflate(R.layout.popupwindow_more, null, false);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ivMoreFlash = inflate.findViewById(R.id.ivMoreFlash);
        ivMoreTap = inflate.findViewById(R.id.ivMoreTap);
        ivMoreDelay = inflate.findViewById(R.id.ivMoreDelay);
        ivMoreNineGrid = inflate.findViewById(R.id.ivMoreNineGrid);
        if (mIsSwitch) {
            ivMoreFlash.setImageResource(R.drawable.aasgdx);
        }
        // Uses the value clickTap read before its last toggle: NONE there means tap now takes
        // snapshots, so the same icon clickTap set in that case is shown.
        if (action == GestureAction.NONE) {
            ivMoreTap.setImageResource(R.drawable.aacppsx);
        }
        if (isVisible) {
            ivMoreNineGrid.setImageResource(R.drawable.aawgfzx);
        }

        // The delay icon is chosen for 1 and 3; any other value, in practice 7, gets the third
        // icon.
        if (delayCount == 1) {
            ivMoreDelay.setImageResource(R.drawable.aaysps);
        } else if (delayCount == 3) {
            ivMoreDelay.setImageResource(R.drawable.aayssm);
        } else {
            ivMoreDelay.setImageResource(R.drawable.aaysqm);
        }

        ivMoreFlash.setOnClickListener(this);
        ivMoreTap.setOnClickListener(this);
        ivMoreDelay.setOnClickListener(this);
        ivMoreNineGrid.setOnClickListener(this);

        //弹窗消失时，恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                setBackgroundAlpha(ShotPictureActivity.this, 1f);
            }
        });
        popupWindow.setTouchable(true);
        // Outside touches together with a background drawable let a tap outside the popup close
        // it, which fires the dismiss listener and restores the window alpha.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int width = ScreenUtils.getScreenWidth();

        // The popup takes eight ninths of the screen width, for example 960 px on a 1080 px wide
        // screen.
        popupWindow.setWidth(width * 8 / 9);
        inflate.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Places the popup 20 dp from the left edge, with its top at the bottom of the tapped
        // view: the view's screen y plus its height.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, SizeUtils.dp2px(20), location[1] + view.getHeight());
        setBackgroundAlpha(ShotPictureActivity.this, 0.7f);
    }

    private void updateOnCameraOpened(CameraOptions options) {
        mCameraOptions = options;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shot_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivShotPictureBack.setOnClickListener(this);
        mDataBinding.ivShotPictureMore.setOnClickListener(this);
        mDataBinding.ivShotPictureSwitch.setOnClickListener(this);
        mDataBinding.ivShotPictureBrightness.setOnClickListener(this);
        mDataBinding.ivShotPictureEdit.setOnClickListener(this);
        mDataBinding.ivShotPicture.setOnClickListener(this);
        mDataBinding.ivShotPictureFilter.setOnClickListener(this);
        mDataBinding.ivFilter1.setOnClickListener(this);
        mDataBinding.ivFilter2.setOnClickListener(this);
        mDataBinding.ivFilter3.setOnClickListener(this);
        mDataBinding.ivFilter4.setOnClickListener(this);
        mDataBinding.ivFilter5.setOnClickListener(this);
        mDataBinding.ivFunctionBack.setOnClickListener(this);

        // The starting progress is half the bar's span; with min 0 and max 100 the bar starts at
        // 50.
        float max = mDataBinding.exposureSeekBar.getMaxProgress();
        float min = mDataBinding.exposureSeekBar.getMinProgress();
        mDataBinding.exposureSeekBar.setProgress((max - min) / 2f);

        //曝光调节
        mDataBinding.exposureSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Reacts only to user drags, so the setProgress call above and other code changes
                // do not change the camera's exposure.
                if (isFromUser) {
                    if (mCameraOptions != null) {
                        // The progress is cut to an int and converted with the open camera's
                        // exposure range and the bar's maximum; without an open camera the drag
                        // has no effect.
                        int x = (int) leftValue;
                        int max = (int) view.getMaxProgress();
                        float exp = ProgressConvertUtil.progress2value(x, mCameraOptions.getExposureCorrectionMinValue(), mCameraOptions.getExposureCorrectionMaxValue(), max);
                        mDataBinding.cameraView.setExposureCorrection(exp);
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    @Override
    public void initData() {
        initCameraView();
        // The delegate lets the ready view reach this activity once its countdown runs.
        mDataBinding.readyView.setDelegate(new ShotPictureListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivFilter1) {
            // Each filter button builds a new filter from its position in the library's Filters
            // enum.
            mDataBinding.cameraView.setFilter(Filters.values()[0].newInstance());
        } else if (id == R.id.ivFilter2) {
            mDataBinding.cameraView.setFilter(Filters.values()[2].newInstance());
        } else if (id == R.id.ivFilter3) {
            mDataBinding.cameraView.setFilter(Filters.values()[3].newInstance());
        } else if (id == R.id.ivFilter4) {
            mDataBinding.cameraView.setFilter(Filters.values()[4].newInstance());
        } else if (id == R.id.ivFilter5) {
            mDataBinding.cameraView.setFilter(Filters.values()[5].newInstance());
        } else if (id == R.id.ivShotPictureBack) {
            finish();
        } else if (id == R.id.ivShotPictureSwitch) {
            clickSwitchCamera();
        } else if (id == R.id.ivShotPictureFilter) {
            // Switches the bottom area from the function buttons to the filter row; ivFunctionBack
            // below reverses it.
            mDataBinding.functionContainer.setVisibility(View.GONE);
            mDataBinding.filterContainer.setVisibility(View.VISIBLE);
            mDataBinding.filterBar.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivFunctionBack) {
            mDataBinding.functionContainer.setVisibility(View.VISIBLE);
            mDataBinding.filterContainer.setVisibility(View.GONE);
            mDataBinding.filterBar.setVisibility(View.GONE);
        } else if (id == R.id.ivShotPictureBrightness) {
            clickBrightness();
        } else if (id == R.id.ivShotPictureMore) {
            showSortDialog(v);
        } else if (id == R.id.ivMoreFlash) {
            clickFlash();
        } else if (id == R.id.ivMoreTap) {
            clickTap();
        } else if (id == R.id.ivMoreNineGrid) {
            clickNineGrid();
        } else if (id == R.id.ivMoreDelay) {
            //延时档位依次切换：1 -> 3 -> 7 -> 1
            if (delayCount == 1) {
                ivMoreDelay.setImageResource(R.drawable.aayssm);
                delayCount = 3;
            } else if (delayCount == 3) {
                ivMoreDelay.setImageResource(R.drawable.aaysqm);
                delayCount = 7;
            } else {
                ivMoreDelay.setImageResource(R.drawable.aaysps);
                delayCount = 1;
            }
        } else {
            // The shutter and edit buttons are not matched here and go to super.onClick;
            // onClickCallback handles them.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivShotPicture) {
            // With a delay of 1 the picture is taken at once. With 3 or 7 the ready view gets the
            // count and a shot index of 1, and a countdown runnable is posted to run on its
            // message queue.
            if (delayCount == 1) {
                clickTakePicVideo();
            } else {
                ReadyView readyView = mDataBinding.readyView;
                readyView.initialCount = delayCount;
                readyView.shotIndex = 1;
                readyView.post(new CountdownRunnable(readyView));
            }
        } else if (id == R.id.ivShotPictureEdit) {
            // The picker only opens after the permission is granted; if it is refused, nothing
            // happens.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc("从相册中选择视频，需申请文件存储权限，是否申请权限？").callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    PicSelector selector = new PicSelector(ShotPictureActivity.this);
                    // Limited to exactly one image with no camera entry, so index 0 of the result
                    // is the only selection.
                    SelectConfigBuilder singleConfig = new SelectConfigBuilder(1, selector);
                    SelectConfig config = singleConfig.selectConfig;
                    config.showCamera = false;
                    config.maxCount = 1;
                    config.minCount = 1;
                    singleConfig.forResult(new OnSelectResultListener() {
                        @Override
                        public void onResult(Object data) {
                            List<SelectMediaEntity> medias = (List<SelectMediaEntity>) data;
                            String path = medias.get(0).getPath();
                            // The path has to be in the static field before the editor starts,
                            // because the intent carries no extras.
                            EditPictureActivity.selectPicUrl = path;
                            startActivity(new Intent(mContext, EditPictureActivity.class));
                        }
                    });
                }
            }).request();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a popup that is still showing, so it does not stay attached to the window of a
        // destroyed activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /** Takes the picture when the ready view's countdown ends. */
    public static class ShotPictureListener implements ReadyView.ReadyDelegate {
        /**
         * The activity this delegate acts on; it is set once in the constructor.
         */
        public final ShotPictureActivity activity;

        public ShotPictureListener(ShotPictureActivity activity) {
            this.activity = activity;
        }
    }
}
