/*
 * Lets the user pick one video from the device's media in a three-column grid and then opens the
 * editor with it. initData loads the media on a background thread through RxUtil, drops entries
 * whose file is gone, and hands the list to the adapter that initView creates. A tap checks one
 * item and records its path and formatted duration. Confirm passes those two values to
 * EditVideoActivity through its static fields.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selranor.bottomtrackviewlib.utils.DensityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.adapter.SelectVideoAdapter;
import flc.ast.databinding.ActivitySelectVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import lbkw.shengtang.bianji.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class SelectVideoActivity extends BaseNoModelActivity<ActivitySelectVideoBinding> implements View.OnClickListener {


    /**
     * Position of the last checked item, which is cleared on the next tap. It starts at 0, so the
     * first tap clears item 0 before checking the tapped item.
     */
    private int tmpPosition = 0;

    private SelectVideoAdapter selectVideoAdapter;
    /**
     * Path of the tapped video. It stays null until a tap, and that null is what confirm tests
     * for.
     */
    private String videoUrl;
    private String videoTime;

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {

                List<SelectMediaEntity> mediaList = MediaLoader.loadMedia(mContext, 2);

                // Drop entries whose file no longer exists
                int index = 0;
                // Removing at index shifts the next entry into that slot, so index is stepped back
                // before the shared increment. For example, with [missing, ok], index 0 removes
                // the missing entry, goes to -1 and then back to 0, and ok is then checked at 0.
                while (index < mediaList.size()) {
                    SelectMediaEntity mediaBean = mediaList.get(index);
                    if (!FileUtils.isFileExists(FileUtils.getFileByPath(mediaBean.getPath()))) {
                        mediaList.remove(index);
                        index--;
                    }
                    index++;
                }
                emitter.onNext(mediaList);
            }

            @Override
            public void accept(List<SelectMediaEntity> videoList) {
                // Replaces the adapter's list only if initView has already created the adapter;
                // otherwise the loaded list is dropped.
                if (selectVideoAdapter != null)
                    selectVideoAdapter.setNewInstance(videoList);
            }
        });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.rootLayout);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);

        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        selectVideoAdapter = new SelectVideoAdapter();
        mDataBinding.rvVideo.setAdapter(selectVideoAdapter);

        selectVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Keeps a single checked item: the previous one is cleared, the tapped one is set,
                // and the whole list is redrawn so both changes show.
                selectVideoAdapter.getItem(tmpPosition).setChecked(false);
                selectVideoAdapter.getItem(position).setChecked(true);
                tmpPosition = position;
                selectVideoAdapter.notifyDataSetChanged();
                videoUrl = selectVideoAdapter.getItem(position).getPath();
                videoTime = DensityUtils.formatTime(selectVideoAdapter.getItem(position).getDuration());
            }
        });

    }


    @Override
    public int onCreate() {
        return R.layout.activity_select_video;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back closes the screen. Any other id goes to the base class handler.
        if (id == R.id.ivSelectVideoBack) {
            finish();
            return;
        }
        super.onClick(view);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Without a tapped video, a hint toast is shown. Otherwise the path and duration are
        // written to EditVideoActivity's static fields before it starts, because no Intent extras
        // carry them.
        if (id == R.id.tvSelectVideoConfirm) {
            if (TextUtils.isEmpty(videoUrl)) {
                ToastUtils.showShort(R.string.select_video_tips);
            } else {
                EditVideoActivity.videoTime = videoTime;
                EditVideoActivity.videoUrl = videoUrl;
                startActivity(new Intent(mContext, EditVideoActivity.class));
            }
        }
    }
}
