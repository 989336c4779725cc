/*
 * Drives the video list screen against a local HTTP server that serves 25 empty clip files. It
 * checks paging, pull-to-refresh, a failed fetch, full-screen playback and stopping playback on
 * scroll. Each test gets fresh files and a fresh server in setUp, and the server's address is put
 * in the vlist.url system property before any activity is built. Helpers build the activity and
 * wait on the background load; openLaidOut also lays the screen out so rows get view holders.
 * tearDown stops the server and hands the controller to TestFiles.close.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.hjq.bar.TitleBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import lbkw.shengtang.bianji.R;
import stark.vlist.gsy.VListActivity;
import stark.vlist.gsy.VListJzvdStd;
import stark.vlist.server.VListServer;

@RunWith(RobolectricTestRunner.class)
public class VListActivityTest {
    private HttpServer server;
    private ActivityController<VListActivity> controller;
    private VListActivity activity;

    @Before
    public void setUp() throws Exception {
        // Twenty-five files named clip00.mp4 to clip24.mp4 give one full page of 20 and a second
        // page of 5, which pagesLoadRefreshAndEnd relies on; the %02d padding makes the first
        // row's title clip00.
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "videos");
        folder.mkdirs();
        for (int i = 0; i < 25; i++) {
            new FileOutputStream(new File(folder, String.format("clip%02d.mp4", i))).close();
        }
        // Port 0 lets the system pick any free port, so the URL below is built from the address
        // actually bound.
        server = VListServer.start(folder, 0);
        System.setProperty("vlist.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        TestFiles.close(controller);
    }

    /**
     * setup() takes the activity through create, start and resume, but the first page arrives in
     * the background, so the adapter is polled until it holds more than one item.
     */
    private BaseQuickAdapter<?, ?> open() throws Exception {
        controller = Robolectric.buildActivity(VListActivity.class).setup();
        activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestFiles.await(() -> list.getAdapter().getItemCount() > 1, 10);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** The opened list, laid out on a 1080x1920 screen. */
    private RecyclerView openLaidOut() throws Exception {
        open();
        View decor = activity.getWindow().getDecorView();
        // Exact measure specs and a layout pass make the RecyclerView bind rows; without them
        // findViewHolderForAdapterPosition finds no holder.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return activity.findViewById(R.id.recyclerView);
    }

    private static void awaitCount(BaseQuickAdapter<?, ?> adapter, int count) throws InterruptedException {
        // The assertion after the wait reports the actual size if the wait ends without reaching
        // count.
        TestFiles.await(() -> adapter.getData().size() == count, 10);
        assertEquals(count, adapter.getData().size());
    }

    @Test
    public void pagesLoadRefreshAndEnd() throws Exception {
        BaseQuickAdapter<?, ?> adapter = open();
        awaitCount(adapter, 20);
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());
        // Triggers the second page by hand: with 25 files it adds the last 5, moves mPage to 2,
        // and the module then reports End.
        adapter.getLoadMoreModule().loadMoreToLoading();
        awaitCount(adapter, 25);
        assertEquals(2, activity.mPage);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        SwipeRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        awaitCount(adapter, 20);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void aFailedFetchToastsAndStopsRefreshing() throws Exception {
        // Stopping the server before the activity is built makes its first fetch fail, which must
        // show the expected toast and leave the refresh spinner off.
        server.stop(0);
        controller = Robolectric.buildActivity(VListActivity.class).setup();
        activity = controller.get();
        TestFiles.await(() -> ShadowToast.getTextOfLatestToast() != null, 10);
        assertEquals("数据解析异常，请检测网络", ShadowToast.getTextOfLatestToast());
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    @Test
    public void rowsShowTitleAndGoFullScreenAndBack() throws Exception {
        RecyclerView list = openLaidOut();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("clip00", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        VListJzvdStd player = row.findViewById(R.id.videoPlayer);
        // Full screen adds a player with id full_id showing the same title; idling the main looper
        // lets posted work finish before the lookup.
        player.getFullscreenButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View full = activity.findViewById(R.id.full_id);
        assertNotNull(full);
        assertEquals("clip00", ((VListJzvdStd) full).getTitleTextView().getText().toString());

        // The first back press only leaves full screen, so the activity must not finish; the title
        // bar's first child then finishes it.
        activity.onBackPressed();
        assertNull(activity.findViewById(R.id.full_id));
        assertFalse(activity.isFinishing());
        ((ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scrollingThePlayingRowAwayStopsIt() throws Exception {
        RecyclerView list = openLaidOut();
        VListJzvdStd player = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoPlayer);
        ArrayList<View> start = new ArrayList<>();
        // The start control is found by its label text inside the row's player.
        player.findViewsWithText(start, "播放", View.FIND_VIEWS_WITH_TEXT);
        start.get(0).performClick();
        // Starting playback records row 0 as the manager's play position.
        assertEquals(0, GSYVideoManager.instance().getPlayPosition());

        // Scrolling 10000 px moves row 0 far past the 1920 px screen, after which the manager
        // holds no listener, meaning that row's playback was stopped.
        list.scrollBy(0, 10000);
        assertNull(GSYVideoManager.instance().listener());
    }
}
