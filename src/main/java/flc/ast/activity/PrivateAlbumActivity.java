/*
 * Hosts the private album as two tabs, pictures then videos, in a ViewPager tied to a TabLayout.
 * It reaches the fragments only through broadcasts. Changing page sends the isEject action.
 * Tapping the manager button flips isSelector and sends getCurrentPage with the current page index
 * and the new flag. The fragment list must be built in initView before initData creates the
 * adapter from it.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import flc.ast.databinding.ActivityPrivateAlbumBinding;
import flc.ast.fragment.PictureFragment;
import flc.ast.fragment.VideoFragment;

import java.util.ArrayList;
import java.util.List;

import lbkw.shengtang.bianji.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public class PrivateAlbumActivity extends BaseAC<ActivityPrivateAlbumBinding> implements View.OnClickListener {

    private List<Fragment> fragmentList;
    /**
     * Tab labels from R.array.titles, indexed by page. The array needs at least as many entries as
     * fragmentList, or getPageTitle throws.
     */
    private String[] titles;

    public ImageView tvLocalManager;

    /**
     * Flipped on each manager tap and reset to true on any page change, so the first tap after a
     * page change sends false.
     */
    private boolean isSelector = true;

    /**
     * Broadcast action strings; receivers must match these exact values.
     */
    public static final String isEject = "jason.broadcast.isEject";
    public static final String getCurrentPage = "jason.broadcast.getCurrentPage";

    @Override
    public int onCreate() {
        return R.layout.activity_private_album;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        fragmentList = new ArrayList<>();
        titles = getResources().getStringArray(R.array.titles);

        tvLocalManager = mDataBinding.localManagerView;

        mDataBinding.localManagerView.setOnClickListener(this);
        mDataBinding.backImage.setOnClickListener(this);
        // The add order sets the tab order: page 0 shows pictures and page 1 shows videos.
        PictureFragment pictureFragment = new PictureFragment();
        VideoFragment videoFragment = new VideoFragment();
        fragmentList.add(pictureFragment);
        fragmentList.add(videoFragment);
    }

    @Override
    public void initData() {
        AlbumPagerAdapter pagerAdapter = new AlbumPagerAdapter(getSupportFragmentManager());
        // The limit equals the page count, so both fragments stay in memory while off screen.
        mDataBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        mDataBinding.viewPager.setAdapter(pagerAdapter);
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The fragments go back to browse mode, so the next manager tap selects again.
                isSelector = true;
                //广播通知页面已切换
                Intent intent = new Intent(isEject);
                intent.putExtra("isEject", "1");
                mContext.sendBroadcast(intent);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivPrivateAlbumBack) {
            finish();
        } else if (viewId == R.id.tvLocalManager) {
            isSelector = !isSelector;

            Intent intent = new Intent(getCurrentPage);
            // The page index is sent as a string, for example "1" on the video tab. The "selector"
            // extra carries the flag just flipped.
            intent.putExtra("getCurrentPage", mDataBinding.viewPager.getCurrentItem() + "");
            intent.putExtra("selector", isSelector);
            mContext.sendBroadcast(intent);
        }
    }

    public class AlbumPagerAdapter extends FragmentPagerAdapter {

        public AlbumPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count and the pages come straight from fragmentList, so adding a fragment there
            // also needs a matching title.
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
