/*
 * The home screen wires up six entries. The two editor entries open a picker only once the media
 * permission is granted. The album entry opens password input or setup depending on the stored
 * password, and the camera and video-list entries open directly.
 */
package flc.ast.activity;

import android.app.Activity;
import android.view.View;

import flc.ast.databinding.ActivityHomeBinding;

import lbkw.shengtang.bianji.R;

import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.vlist.gsy.VListActivity;

/**
 * 首页: one entry for each job's first screen. The pickers read the device's media, so storage
 * access is asked for first.
 */
public class HomeActivity extends BaseAC<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        // Gives the base activity the layout to inflate, which the binding fields below come from.
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // All six entries share the activity as their click listener, so their clicks are routed
        // by view id in onClickCallback.
        mDataBinding.tvHomeEditPicture.setOnClickListener(this);
        mDataBinding.tvHomeEditVideo.setOnClickListener(this);
        mDataBinding.tvHomeAlbum.setOnClickListener(this);
        mDataBinding.tvHomeShotPicture.setOnClickListener(this);
        mDataBinding.tvHomeShotVideo.setOnClickListener(this);
        mDataBinding.tvHomeVideoList.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    /**
     * Ids that don't match any branch are ignored.
     */
    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvHomeEditPicture) {
            openPicker(SelectPictureActivity.class);
        } else if (v.getId() == R.id.tvHomeEditVideo) {
            openPicker(SelectVideoActivity.class);
        } else if (v.getId() == R.id.tvHomeAlbum) {
            // The album is locked by the stored password; without one, the user sets it first.
            boolean hasPassword = !SPUtil.getString(mContext, "password", "").isEmpty();
            // An empty or missing stored password reads as "" and leads to SetPasswordActivity;
            // any other value leads to InputPasswordActivity.
            startActivity(hasPassword ? InputPasswordActivity.class : SetPasswordActivity.class);
        } else if (v.getId() == R.id.tvHomeShotPicture) {
            startActivity(ShotPictureActivity.class);
        } else if (v.getId() == R.id.tvHomeShotVideo) {
            startActivity(ShotVideoActivity.class);
        } else if (v.getId() == R.id.tvHomeVideoList) {
            startActivity(VListActivity.class);
        }
    }

    /**
     * Only the two editor entries go through this method; the other entries skip the permission
     * step.
     */
    private void openPicker(Class<? extends Activity> picker) {
        // Only onGranted is overridden, so a refused permission leaves the user on this screen
        // with nothing opened.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("选择图片和视频，需申请文件存储权限，是否申请权限？")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        startActivity(picker);
                    }
                }).request();
    }
}
