/*
 * Binds each video row: the shared option builder is loaded with the item's URL, title and adapter
 * position and applied to the row's player, whose title and back button are then hidden. The
 * full-screen button opens a window full-screen player from that same row, and a cover image is
 * loaded from the item's thumbnail URL. The videoBuilder and player fields are overwritten on
 * every bind, so they only describe the most recently bound row.
 */
package stark.vlist.gsy;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import lbkw.shengtang.bianji.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.vlist.base.VListModel;
import stark.vlist.gsy.databinding.ItemVideoListBinding;

public class VListAdapter extends BaseDBRVAdapter<VListModel, ItemVideoListBinding> {
    /**
     * One builder is reused for every row; each convert sets its options again before calling
     * build.
     */
    public GSYVideoOptionBuilder videoBuilder = new GSYVideoOptionBuilder();
    public VListJzvdStd player;

    public VListAdapter() {
        super(R.layout.item_video_list, 21);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemVideoListBinding> holder, VListModel vListModel) {
        super.convert(holder, vListModel);

        // The adapter position becomes the play position, which the activity compares with the
        // visible rows while scrolling.
        int adapterPosition = holder.getAdapterPosition();
        //初始化
        player = holder.getDataBinding().videoPlayer;
        // The field moves on to later rows, so the row's own callbacks keep their player.
        final VListJzvdStd rowPlayer = player;
        // Every row gets the same play tag, the one the activity's scroll listener checks before
        // releasing playback.
        videoBuilder.setIsTouchWiget(false)
                .setUrl(vListModel.getReadUrl())
                .setVideoTitle(vListModel.getName())
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(VListAdapter.class.getSimpleName())
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(adapterPosition)
                .setVideoAllCallBack(new GSYSampleCallBack() {

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        // The first callback argument is cast to String and shown as the
                        // full-screen player's title.
                        rowPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        rowPlayer.isIfCurrentIsFullscreen();
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                    }
                })
                .build(player);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowPlayer.startWindowFullscreen(getContext(), true, true);
            }
        });

        //加载封面
        player.loadCoverImage(vListModel.getThumbnailUrl(), R.drawable.icon_default);
    }
}
