/*
 * Result screen for a video file whose path is put in the static tmpFilePath before launch. It
 * plays the video and offers three actions: copy it to public storage after a storage permission
 * request, share the file, or copy it into the app's private album folder under a generated name.
 * The back and finish buttons both just close the screen.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityPreserveVideoBinding;

import lbkw.shengtang.bianji.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PreserveVideoActivity extends BaseAC<ActivityPreserveVideoBinding> implements View.OnClickListener {


    /**
     * Read by initView and by each action, so it must point to an existing file before this
     * activity starts.
     */
    public static String tmpFilePath;

    @Override
    public int onCreate() {
        return R.layout.activity_preserve_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.videoView.setVideoPath(tmpFilePath);
        //界面显示视频第1帧
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.start();//视频播放

        mDataBinding.ivPreserveVideoBack.setOnClickListener(this);
        mDataBinding.tvPreserveVideoPrivate.setOnClickListener(this);
        mDataBinding.ivPreserveVideoFinish.setOnClickListener(this);
        mDataBinding.ivPreserveVideoPreserve.setOnClickListener(this);
        mDataBinding.ivPreserveVideoShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivPreserveVideoBack || viewId == R.id.ivPreserveVideoFinish) {
            finish();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPreserveVideoPreserve:
                // The copy and the toast run only in onGranted, so a refused permission does
                // nothing here.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc("保存视频到本地相册，需申请文件存储权限，是否申请权限？")
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            FileP2pUtil.copyPrivateVideoToPublic(mContext, tmpFilePath);
                            ToastUtils.showShort(R.string.save_sys_gallery_tip);
                        }
                    })
                    .request();
                break;
            case R.id.ivPreserveVideoShare:
                // Shares the working file directly; no copy is made first.
                IntentUtil.shareVideo(mContext, tmpFilePath);
                break;
            case R.id.tvPreserveVideoPrivate:
                // Each tap copies to a new generated name, so repeats make duplicates; the success
                // toast is shown only when the copy succeeds.
                String albumPath = FileUtil.generateFilePath("/appPrivateAlbum", ".mp4");
                // A return value of 0 counts as success; any other value shows nothing.
                if (FileUtil.copySdcardFile(tmpFilePath, albumPath) == 0) {
                    ToastUtils.showShort(R.string.preserve_success);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, the player is put back near the start.
        mDataBinding.videoView.seekTo(1);
    }
}
