/*
 * Result screen for an edited image held in the static tmpBitmap, which must be set before this
 * activity starts. It shows the bitmap and offers three actions: save to the system gallery,
 * share, or copy into the app's private album folder. Each save runs on a background thread
 * through RxUtil behind a progress dialog, and the result arrives in accept. systemFile caches the
 * gallery file written by the save button. A second save tap then only repeats the toast, and a
 * later share reuses that file.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.databinding.ActivityPreservePictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import lbkw.shengtang.bianji.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PreservePictureActivity extends BaseAC<ActivityPreservePictureBinding> implements View.OnClickListener {

    /**
     * Static so the caller can hand over the bitmap without an Intent. Every save and share reads
     * it.
     */
    public static Bitmap tmpBitmap;
    /**
     * Null until the save button's background job finishes; it is assigned on the background
     * thread.
     */
    private File systemFile;

    @Override
    public int onCreate() {
        return R.layout.activity_preserve_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivPreservePictureImage.setImageBitmap(tmpBitmap);
        mDataBinding.ivPreservePictureBack.setOnClickListener(this);
        mDataBinding.tvPreservePicturePrivate.setOnClickListener(this);
        mDataBinding.ivPreservePictureFinish.setOnClickListener(this);
        mDataBinding.ivPreservePicturePreserve.setOnClickListener(this);
        mDataBinding.ivPreservePictureShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivPreservePictureBack || viewId == R.id.ivPreservePictureFinish) {
            finish();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPreservePicturePreserve:
                // The image was already saved by this button, so only the toast is shown again and
                // no second gallery copy is written.
                if (systemFile != null) {
                    ToastUtils.showShort(R.string.save_sys_gallery_tip);
                } else {
                    showDialog(getString(R.string.handling));
                    RxUtil.create(new RxUtil.Callback<File>() {
                        @Override
                        public void doBackground(ObservableEmitter<File> emitter) {
                            // The result of save2Album is kept so the share button can reuse it. A
                            // null result leaves the next save tap free to try again.
                            systemFile = ImageUtils.save2Album(tmpBitmap, Bitmap.CompressFormat.PNG);
                            emitter.onNext(systemFile);
                        }

                        @Override
                        public void accept(File file) {
                            if (file != null) {
                                ToastUtils.showShort(R.string.save_sys_gallery_tip);
                            }
                            dismissDialog();
                        }
                    });
                }
                break;
            case R.id.ivPreservePictureShare:
                if (systemFile != null) {
                    // Shares the cached gallery file with empty text.
                    IntentUtil.shareImage(mContext, "", systemFile);
                } else {
                    showDialog(getString(R.string.loading));
                    RxUtil.create(new RxUtil.Callback<File>() {
                        @Override
                        public void doBackground(ObservableEmitter<File> emitter) {
                            // This writes a gallery copy for sharing without caching it. Each
                            // share tap on this path therefore writes another copy until the save
                            // button has cached one.
                            emitter.onNext(ImageUtils.save2Album(tmpBitmap, Bitmap.CompressFormat.PNG));
                        }

                        @Override
                        public void accept(File file) {
                            // The dialog closes whether or not the save worked; a null file shares
                            // nothing.
                            dismissDialog();
                            if (file != null) {
                                IntentUtil.shareImage(mContext, "", file);
                            }
                        }
                    });
                }
                break;
            case R.id.tvPreservePicturePrivate:
                showDialog(getString(R.string.saving));
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // Each tap generates a new path under the private album folder, so
                        // repeated taps write separate copies.
                        String albumPath = FileUtil.generateFilePath("/appPrivateAlbum", ".png");
                        // Saves as PNG at quality 100. The final false tells ImageUtils.save not
                        // to recycle tmpBitmap, so the other buttons can still use it.
                        emitter.onNext(ImageUtils.save(tmpBitmap, FileUtils.getFileByPath(albumPath), Bitmap.CompressFormat.PNG, 100, false));
                    }

                    @Override
                    public void accept(Boolean result) {
                        dismissDialog();
                        // A failed save shows no message.
                        if (result) {
                            ToastUtils.showShort(R.string.preserve_success);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
