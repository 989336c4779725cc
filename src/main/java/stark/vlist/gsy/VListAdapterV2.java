/*
 * Binds rows of the item_video_listv2 layout the same way as the first adapter: the shared option
 * builder is filled with the item's URL, title and adapter position and applied to the row's
 * player. It hides the title and back button, wires the full-screen button to open a window
 * full-screen player from that row, and loads the thumbnail as cover. videoBuilder and player are
 * overwritten on each bind, so they hold only the last bound row.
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
import stark.vlist.gsy.databinding.ItemVideoListv2Binding;

public class VListAdapterV2 extends BaseDBRVAdapter<VListModel, ItemVideoListv2Binding> {
    /**
     * Shared across all rows; every convert sets the options again before build, so nothing from
     * an earlier row is meant to carry over.
     */
    public GSYVideoOptionBuilder videoBuilder = new GSYVideoOptionBuilder();
    public VListJzvdStd player;

    public VListAdapterV2() {
        super(R.layout.item_video_listv2, 21);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemVideoListv2Binding> holder, VListModel vListModel) {
        super.convert(holder, vListModel);

        // This position is handed to the builder as the play position that the activity compares
        // with the visible range.
        int adapterPosition = holder.getAdapterPosition();
        //初始化
        player = holder.getDataBinding().videoPlayer;
        // The field moves on to later rows, so the row's own callbacks keep their player.
        final VListJzvdStd rowPlayer = player;
        // The play tag is the VListAdapter class name, so the activity's scroll listener also
        // handles players bound by this adapter.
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
                        // objects[0] is cast to String and written into the title view of the
                        // player now shown full screen.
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
                // Full screen starts from the row's own player, not the player field, which may
                // already point at another row.
                rowPlayer.startWindowFullscreen(getContext(), true, true);
            }
        });

        //加载封面
        player.loadCoverImage(vListModel.getThumbnailUrl(), R.drawable.icon_default);
    }
}
