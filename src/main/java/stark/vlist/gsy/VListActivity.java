/*
 * Shows a paged list of videos in a RecyclerView, each row holding its own player, and keeps the
 * shared GSYVideoManager in step with scrolling and the activity lifecycle. onCreate supplies the
 * layout; initView creates the layout manager and adapter that initData and the scroll listener
 * later read, so those need initView to have run first. initData asks the view model for page
 * mPage and applies each result from mLiveData: page 1 replaces the list, later pages are
 * appended. Pull-to-refresh restarts at page 1, and load more asks for the next page only while
 * every page so far came back full.
 */
package stark.vlist.gsy;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.hjq.bar.OnTitleBarListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import lbkw.shengtang.bianji.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.base.BaseActivity;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.core.util.UmengUtil;
import stark.vlist.base.VListVM;
import stark.vlist.gsy.databinding.ActivityVideoListBinding;

public class VListActivity extends BaseActivity<VListVM, ActivityVideoListBinding> {

    /**
     * Assigned in initView and read by the scroll listener to find which rows are on screen.
     */
    public LinearLayoutManager linearLayoutManager;
    /**
     * Assigned in initView as a VListAdapter; initData drives its list and load-more module.
     */
    public BaseDBRVAdapter mAdapter;
    /**
     * Page currently requested, starting at 1; refresh resets it and load more raises it.
     */
    public int mPage = 1;
    /**
     * Rows per page, also used to decide when loading more ends and when the next page may be
     * requested.
     */
    public int mPageSize = 20;

    @Override
    public void showError(Object o) {

    }

    /**
     * Registers the scroll listener that stops playback once the playing row is scrolled out of
     * view.
     */
    private void initGSYVideo() {
        mDataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int firstVisiblePosition, lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The visible range is recomputed on every scroll event before it is compared with
                // the playing position.
                firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();


                // Only a non-negative play position is compared with the visible range.
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                if (playPosition >= 0) {
                    // Only playback started under the VListAdapter class name as play tag is
                    // handled; both adapters set that tag.
                    if (GSYVideoManager.instance().getPlayTag().equals(VListAdapter.class.getSimpleName())) {
                        // When the playing row leaves the visible range and no R.id.full_id view
                        // exists under the content view, all videos are released and that row is
                        // rebound.
                        if (playPosition < firstVisiblePosition || playPosition > lastVisiblePosition) {
                            //全屏播放时不需要处理
                            View fullView = ((ViewGroup) CommonUtil.scanForActivity(VListActivity.this)
                                    .findViewById(android.R.id.content)).findViewById(R.id.full_id);
                            GSYVideoPlayer fullPlayer = fullView != null ? (GSYVideoPlayer) fullView : null;
                            if (fullPlayer == null) {
                                // notifyItemChanged makes the adapter rebind that row, so convert
                                // sets up its player, options and cover again.
                                GSYVideoManager.releaseAllVideos();
                                mAdapter.notifyItemChanged(playPosition);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // If the result is already set when observing starts, LiveData still hands its latest
        // value to this observer once it is active.
        mViewModel.getVideoList(mPage, mPageSize);
        mViewModel.mLiveData.observe(this, vListModels -> {
            // A null list counts as a failed load: refreshing stops, the load-more module is told
            // of the failure, and a toast is shown.
            if (vListModels == null) {
                mDataBinding.refreshLayout.setRefreshing(false);
                mAdapter.getLoadMoreModule().loadMoreFail();
                Toast.makeText(mContext, "数据解析异常，请检测网络", Toast.LENGTH_SHORT).show();
            } else {
                // mPage decides replace versus append, so it must still hold the page being
                // answered when the result arrives.
                if (mPage == 1) {
                    mAdapter.setList(vListModels);
                } else {
                    mAdapter.addData(vListModels);
                }

                mDataBinding.refreshLayout.setRefreshing(false);
                // A page shorter than mPageSize (for example 12 of 20) ends loading more; a full
                // page only completes this load.
                if (vListModels.size() < mPageSize) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
        // Refresh always goes back to page 1, so its result replaces the whole list in the
        // observer.
        mDataBinding.refreshLayout.setOnRefreshListener(() -> {
            mPage = 1;
            mViewModel.getVideoList(mPage, mPageSize);
        });
        //加载更多的配置
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // The next page is requested only when all pages so far were full: with mPage 2
                // and mPageSize 20 the list needs at least 40 rows before page 3 is asked for.
                if (mAdapter.getData().size() >= mPageSize * mPage) {
                    mPage++;
                    mViewModel.getVideoList(mPage, mPageSize);
                }
                Log.e("TAG", "   onLoadMore: " + mPage);
            }
        });
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = mDataBinding.recyclerView;
        // Both fields are set before initGSYVideo, because its scroll listener reads
        // linearLayoutManager and mAdapter.
        recyclerView.setLayoutManager(linearLayoutManager = new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new VListAdapter());
        initGSYVideo();

        mDataBinding.titleBar.getTitleView().setTextColor(Color.WHITE);
        // Only the left button acts, and it goes through onBackPressed so a full-screen player is
        // closed before the activity.
        mDataBinding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    public VListVM initViewModel() {
        // NewInstanceFactory builds VListVM with its no-argument constructor, and the provider
        // keeps that one instance for this activity.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(VListVM.class);
    }

    @Override
    public void onBackPressed() {
        // When a full-screen player is closed, the back press is consumed and the activity stays
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public int onCreate() {
        //透状态栏
        StatusBarUtils.setStatusTransparent(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
        UmengUtil.umEvent(this, "ID_Boon");
        return R.layout.activity_video_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the shared manager here stops any player still held by it once the screen is
        // gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing happens when no player is playing.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: only a player still registered with the manager is resumed.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoResume(false);
        }
    }
}
