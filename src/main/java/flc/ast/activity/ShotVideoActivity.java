/*
 * Records video with a CameraView, shows the elapsed seconds while recording, and hands the
 * finished file to PreserveVideoActivity; it can also open a single-video picker that hands the
 * chosen path and its formatted duration to EditVideoActivity. initData runs initCameraView, which
 * sets the size selector and registers one listener whose start and end callbacks drive the
 * Handler-based timer through startRecordTime and stopRecordTime. The shutter button switches
 * between takeVideo and stopVideo, and the listener's onVideoTaken fires once the file is written.
 * Other buttons swap the filter panel with the function panel, flip the lens, or apply one of five
 * CameraView filters. Data moves between screens through static fields that are set just before
 * startActivity.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.selranor.bottomtrackviewlib.utils.DensityUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.otaliastudios.cameraview.size.Size;
import com.stark.picselect.PicSelector;
import com.stark.picselect.config.SelectConfig;
import com.stark.picselect.config.SelectConfigBuilder;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.interfaces.OnSelectResultListener;

import flc.ast.databinding.ActivityShotVideoBinding;

import java.io.File;
import java.util.List;

import lbkw.shengtang.bianji.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

public class ShotVideoActivity extends BaseNoModelActivity<ActivityShotVideoBinding> implements View.OnClickListener {
    /**
     * Built with no Looper argument, so it uses the thread that constructs the activity, and its
     * runnables may touch views; the same instance must both post and remove mUpdateRecordTimeTask
     * for removeCallbacks to find it.
     */
    private final Handler mHandler = new Handler();

    /**
     * Seconds counted for the current recording; startRecordTime resets it to 0, so the first tick
     * shows 1s.
     */
    private int mRecordTime = 0;

    /**
     * 检查尺寸的宽度是否等于指定值。
     */
    public static boolean hasWidth(int width, Size size) {
        // Serves as the filter predicate in initCameraView; the comparison is exact, so a size
        // 1079 wide is rejected on a 1080-wide screen.
        return matchesIndex(width, size);
    }

    //检查尺寸匹配
    private static boolean matchesIndex(int width, Size size) {
        return size.getWidth() == width;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shot_video;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).
                init();
        mDataBinding.ivShotVideo.setOnClickListener(this);
        mDataBinding.ivShotVideoBack.setOnClickListener(this);
        mDataBinding.ivShotVideoEdit.setOnClickListener(this);
        mDataBinding.ivFunctionBack.setOnClickListener(this);
        mDataBinding.ivShotVideoFilter.setOnClickListener(this);
        mDataBinding.ivShotVideoSwitch.setOnClickListener(this);
        mDataBinding.ivFilter1.setOnClickListener(this);
        mDataBinding.ivFilter2.setOnClickListener(this);
        mDataBinding.ivFilter3.setOnClickListener(this);
        mDataBinding.ivFilter4.setOnClickListener(this);
        mDataBinding.ivFilter5.setOnClickListener(this);
    }

    //设置相机UI
    private void initCameraView() {
        // With a lifecycle owner set, CameraView opens and closes the camera itself as the
        // activity resumes and pauses, so this class makes no open or close calls.
        mDataBinding.cameraView.setLifecycleOwner(this);

        int screenWidth = DensityUtil.getWith(this);
        int screenHeight = DensityUtil.getHeight(this);
        // maxArea keeps sizes whose width times height is at most the screen area; for example, a
        // 1080 by 2340 screen gives a cap of 2,527,200 pixels.
        SizeSelector size = SizeSelectors.maxArea(screenWidth * screenHeight);
        // Keeps only the sizes as wide as the screen.
        SizeSelector imageRatio = SizeSelectors.withFilter(s -> hasWidth(screenWidth, s));
        // and() requires both conditions at once: a size passes only if it is under the area cap
        // and also matches the screen width exactly.
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(size, imageRatio));

        // The listener is never removed here and lives as long as the view.
        mDataBinding.cameraView.addCameraListener(new CameraListener() {

            @Override
            public void onVideoRecordingStart() {
                mDataBinding.tvRecordTime.setVisibility(View.VISIBLE);
                // The timer is tied to the camera's own start and end callbacks rather than to the
                // button tap, so the label counts only while recording is actually running.
                startRecordTime();
            }

            @Override
            public void onVideoRecordingEnd() {
                mDataBinding.tvRecordTime.setVisibility(View.GONE);
                stopRecordTime();
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                File videoFile = result.getFile();
                if (videoFile == null) {
                    // clickTakePicVideo records only through takeVideo(File), so the file should
                    // be present; if it is missing, the exception stops a null path from being
                    // passed on.
                    throw new RuntimeException("File is only available when takeVideo(File) is used.");
                }
                // The path travels in a static field, which is set before startActivity so that it
                // is already in place when the next screen starts.
                PreserveVideoActivity.tmpFilePath = videoFile.getPath();
                startActivity(PreserveVideoActivity.class);
            }
        });
    }

    private void clickSwitchCamera() {
        // Any facing other than BACK, including FRONT, switches the camera to BACK.
        if (mDataBinding.cameraView.getFacing()==Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    private void clickTakePicVideo() {
        // While recording, this tap stops the current recording instead of starting a new one.
        if (mDataBinding.cameraView.isTakingVideo()) {
            mDataBinding.cameraView.stopVideo();
        } else {
            // When the utility returns no path, the tap starts no recording and does nothing.
            String videoPath = WorkPathUtil.generateVideoFilePath(null);
            if (videoPath != null) {
                File file = new File(videoPath);
                mDataBinding.cameraView.takeVideo(file);
            }
        }
    }

    private void startRecordTime() {
        mRecordTime = 0;
        // Removing any queued tick before posting keeps a single chain running; if the start
        // callback fired twice, two chains would each add 1 every second.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        // Each run posts the next one, so removing the one queued copy ends the chain; the label
        // keeps its last value while it is hidden.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            mRecordTime = mRecordTime + 1;
            mDataBinding.tvRecordTime.setText(mRecordTime + "s");
            // Re-posts itself, so the label reads 1s, 2s, 3s and so on until stopRecordTime
            // removes the queued run.
            mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };

    @Override
    public void initData() {
        initCameraView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivShotVideoBack) {
            finish();
        } else if (id == R.id.ivFilter1) {
            // The filter buttons map to fixed positions in Filters.values(): buttons 1 to 5 use
            // indices 0, 2, 3, 4 and 5, and newInstance creates a fresh filter on every tap.
            mDataBinding.cameraView.setFilter(Filters.values()[0].newInstance());
        } else if (id == R.id.ivFilter2) {
            mDataBinding.cameraView.setFilter(Filters.values()[2].newInstance());
        } else if (id == R.id.ivFilter3) {
            mDataBinding.cameraView.setFilter(Filters.values()[3].newInstance());
        } else if (id == R.id.ivFilter4) {
            mDataBinding.cameraView.setFilter(Filters.values()[4].newInstance());
        } else if (id == R.id.ivFilter5) {
            mDataBinding.cameraView.setFilter(Filters.values()[5].newInstance());
        } else if (id == R.id.ivShotVideoFilter) {
            // Shows the filter panel in place of the function panel; the ivFunctionBack branch
            // below reverses these three visibility changes.
            mDataBinding.flFunction.setVisibility(View.GONE);
            mDataBinding.flFilter.setVisibility(View.VISIBLE);
            mDataBinding.filterTitleBar.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivShotVideoSwitch) {
            clickSwitchCamera();
        } else if (id == R.id.ivFunctionBack) {
            mDataBinding.flFunction.setVisibility(View.VISIBLE);
            mDataBinding.flFilter.setVisibility(View.GONE);
            mDataBinding.filterTitleBar.setVisibility(View.GONE);
        }else {
            // ivShotVideo and ivShotVideoEdit match no branch here and go to super.onClick;
            // onClickCallback below handles those two ids.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivShotVideo) {
            clickTakePicVideo();
        }else if(id == R.id.ivShotVideoEdit){
            // The picker is built only inside onGranted, so it opens only after the permission is
            // granted.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc("从相册中选择视频，需申请文件存储权限，是否申请权限？")
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            PicSelector selector = new PicSelector(ShotVideoActivity.this);
                            SelectConfigBuilder builder = new SelectConfigBuilder(2, selector);
                            SelectConfig config = builder.selectConfig;
                            // A single selection with a minimum and maximum count of 1, which is
                            // why onResult reads only entry 0 of the returned list.
                            config.multiSelect = false;
                            config.maxCount = 1;
                            config.minCount = 1;
                            builder.forResult(new OnSelectResultListener() {
                                @Override
                                public void onResult(Object data) {
                                    List<SelectMediaEntity> mediaEntities = (List<SelectMediaEntity>) data;
                                    EditVideoActivity.videoUrl = mediaEntities.get(0).getPath();
                                    // Both static fields are set before startActivity; videoTime
                                    // is the duration of that same path, formatted by
                                    // DensityUtils.
                                    EditVideoActivity.videoTime = DensityUtils.formatTime(DensityUtils.getVideoDuration(mediaEntities.get(0).getPath()));
                                    startActivity(new Intent(mContext,EditVideoActivity.class));
                                }
                            });
                        }
                    })
                    .request();
        }
    }
}
