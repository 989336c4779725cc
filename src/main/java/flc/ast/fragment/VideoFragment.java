/*
 * Lists the .mp4 files of the private album folder in a three-column grid and switches between
 * browse mode, where a tap opens the video editor, and manage mode, where taps check items for
 * select-all and delete. Mode changes arrive as broadcasts from the private album activity; the
 * receivers are registered in initView and unregistered in onDestroy. setMode keeps the fragment's
 * flag, the adapter's static mode, the manage panel and the activity's manager icon in step.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.selranor.bottomtrackviewlib.utils.DensityUtils;

import java.util.List;

import flc.ast.activity.EditVideoActivity;
import flc.ast.activity.PrivateAlbumActivity;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.MediaItem;
import flc.ast.databinding.FragmentVideoBinding;
import flc.ast.utils.MediaFileLoader;

import lbkw.shengtang.bianji.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FileUtil;

/**
 * The album's video tab (page "1"): the .mp4 files, browsed or managed as the picture tab does.
 */
public class VideoFragment extends BaseNoModelFragment<FragmentVideoBinding> implements View.OnClickListener {

    private VideoAdapter videoAdapter;
    private List<MediaItem> videos;
    /**
     * The value the next select-all press writes into every item. It flips after each press, so
     * the first press checks all items and the second clears them.
     */
    private boolean isSelectAll = true;
    /** 1 browse (tap opens the editor), 2 manage (tap toggles checked). */
    private int flag = 1;

    @Override
    public int onCreate() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView() {
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mContext.registerReceiver(managerReceiver, new IntentFilter(PrivateAlbumActivity.getCurrentPage));
        mContext.registerReceiver(ejectReceiver, new IntentFilter(PrivateAlbumActivity.isEject));
    }

    @Override
    public void initData() {
        videos = MediaFileLoader.listMedia("/appPrivateAlbum");
        // Walks backwards so that removing entry i does not shift the entries still to be checked.
        // For example, with [a.jpg, b.mp4], index 1 is kept, then index 0 is removed, leaving
        // [b.mp4].
        for (int i = videos.size() - 1; i >= 0; i--) {
            if (!videos.get(i).name.endsWith(".mp4")) {
                videos.remove(i);
            }
        }
        showEmptyState();
        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new VideoAdapter();
        mDataBinding.rvVideo.setAdapter(videoAdapter);
        // mode is static on VideoAdapter, so every instance sees this value; setMode later updates
        // it together with flag.
        VideoAdapter.mode = flag;
        videoAdapter.setNewInstance(videos);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            MediaItem item = videoAdapter.getItem(position);
            // In browse mode the path and a formatted duration reach EditVideoActivity through its
            // static fields, set before the start because the intent carries no extras.
            if (flag == 1) {
                EditVideoActivity.videoUrl = item.path;
                EditVideoActivity.videoTime = DensityUtils.formatTime(DensityUtils.getVideoDuration(item.path));
                startActivity(new Intent(mContext, EditVideoActivity.class));
            } else {
                item.checked = !item.checked;
                videoAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showEmptyState() {
        mDataBinding.tvNoData.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        mDataBinding.rvVideo.setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void setMode(int mode) {
        flag = mode;
        ((PrivateAlbumActivity) getActivity()).tvLocalManager.setImageResource(mode == 1 ? R.drawable.aaxz : R.drawable.aaqxxz);
        mDataBinding.flManager.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        VideoAdapter.mode = mode;
        videoAdapter.notifyDataSetChanged();
    }

    public BroadcastReceiver managerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts for page "1" act here. An empty list gets a toast instead of
            // entering manage mode. A "selector" extra of true, which is also the default when the
            // extra is missing, selects browse (1); false selects manage (2).
            if ("1".equals(intent.getStringExtra("getCurrentPage"))) {
                if (videos.isEmpty()) {
                    ToastUtils.showShort(R.string.add_tips2);
                } else {
                    setMode(intent.getBooleanExtra("selector", true) ? 1 : 2);
                }
            }
        }
    };

    public BroadcastReceiver ejectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An isEject value of "1" returns to browse mode whatever the current mode is.
            if ("1".equals(intent.getStringExtra("isEject"))) {
                setMode(1);
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivVideoDelete) {
            boolean deleted = false;
            // Iterates backwards so index removal stays stable. Each checked item's file is
            // removed and its entry dropped, and deleted records whether any item was removed;
            // with none checked, the code shows a toast and returns without a refresh.
            for (int i = videos.size() - 1; i >= 0; i--) {
                if (videos.get(i).checked) {
                    FileUtil.removeFile(videos.get(i).path);
                    videos.remove(i);
                    deleted = true;
                }
            }
            if (!deleted) {
                ToastUtils.showShort(R.string.delete_tips2);
                return;
            }
            ToastUtils.showShort(R.string.delete_success);
            videoAdapter.notifyDataSetChanged();
            // When the last video is deleted, select-all returns to its first state and the screen
            // shows the empty view in browse mode.
            if (videos.isEmpty()) {
                isSelectAll = true;
                mDataBinding.tvSelectAll.setImageResource(R.drawable.aaquanxuan);
                showEmptyState();
                setMode(1);
            }
        } else if (v.getId() == R.id.tvVideoSelectAll) {
            for (MediaItem item : videos) {
                item.checked = isSelectAll;
            }
            // The icon is chosen from the value just written to the items, and then the flag flips
            // for the next press.
            mDataBinding.tvSelectAll.setImageResource(isSelectAll ? R.drawable.aaxzqx : R.drawable.aaquanxuan);
            isSelectAll = !isSelectAll;
            videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(managerReceiver);
        mContext.unregisterReceiver(ejectReceiver);
    }
}
