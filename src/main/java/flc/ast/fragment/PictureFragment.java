/*
 * Shows the image files of the private album in a three-column grid and lets the user switch
 * between browsing and a manage mode, where pictures are checked, selected all at once and
 * deleted. Broadcasts from PrivateAlbumActivity drive the mode: managerReceiver toggles between
 * browse and manage, and ejectReceiver forces browse; both update the activity's manager icon and
 * the fragment's flManager bar. The flag field and the static PictureAdapter.mode carry the mode.
 * The pictures list also backs the adapter, so removals and checked flags appear in the grid after
 * notifyDataSetChanged. Both receivers are registered in initView and unregistered in onDestroy.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.activity.EditPictureActivity;
import flc.ast.activity.PrivateAlbumActivity;
import flc.ast.adapter.PictureAdapter;
import flc.ast.bean.MediaItem;
import flc.ast.databinding.FragmentPictureBinding;
import flc.ast.utils.MediaFileLoader;

import java.util.List;

import lbkw.shengtang.bianji.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FileUtil;

public class PictureFragment extends BaseNoModelFragment<FragmentPictureBinding> implements View.OnClickListener {

    private PictureAdapter pictureAdapter;
    /**
     * The same list instance is handed to the adapter in initData, and onClick removes deleted
     * entries from it directly.
     */
    private List<MediaItem> pictures;
    /**
     * When true, the next select-all tap checks every item; when false, it unchecks them. It is
     * reset to true when deletion empties the list.
     */
    private boolean isSelectAll = true;
    /**
     * Set only while onClick scans for a checked item, and cleared again after the delete pass.
     */
    private boolean isDelete = false;
    /**
     * 1 means browse (tap opens the editor), 2 means manage (tap toggles checked). Copied into
     * PictureAdapter.mode so cells render to match.
     */
    private int flag = 1;

    @Override
    public int onCreate() {
        return R.layout.fragment_picture;
    }

    @Override
    public void initData() {
        pictures = MediaFileLoader.listMedia("/appPrivateAlbum");

        if (pictures.size() == 0) {
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvPicture.setVisibility(View.GONE);
        } else {
            // Removes .mp4 entries in place, stepping i back after each removal so the element
            // shifted into slot i is also tested. Example: a.mp4, b.mp4, c.jpg: i=0 removes a and
            // i returns to 0, removes b, then c.jpg stays.
            for (int i = 0; i < pictures.size(); i++) {
                if (pictures.get(i).name.endsWith(".mp4")) {
                    pictures.remove(i);
                    i--;
                }
            }
            // Checked again because the album may have held only videos.
            if (pictures.size() == 0) {
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                mDataBinding.rvPicture.setVisibility(View.GONE);
            } else {
                mDataBinding.tvNoData.setVisibility(View.GONE);
                mDataBinding.rvPicture.setVisibility(View.VISIBLE);
            }
        }

        mDataBinding.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new PictureAdapter();
        mDataBinding.rvPicture.setAdapter(pictureAdapter);
        // Set before the items are bound so that cells render in the current mode.
        PictureAdapter.mode = flag;
        pictureAdapter.setNewInstance(pictures);
        pictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Browse mode passes the path through the static EditPictureActivity.selectPicUrl
                // before starting the editor; manage mode flips checked and redraws the grid.
                if (flag == 1) {
                    EditPictureActivity.selectPicUrl = pictureAdapter.getItem(position).path;
                    startActivity(new Intent(mContext, EditPictureActivity.class));
                } else {
                    pictureAdapter.getItem(position).checked = !pictureAdapter.getItem(position).checked;
                    pictureAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        //广播监听不同的模式
        IntentFilter intentFilter = new IntentFilter(PrivateAlbumActivity.getCurrentPage);
        mContext.registerReceiver(managerReceiver, intentFilter);
        IntentFilter ejectFilter = new IntentFilter(PrivateAlbumActivity.isEject);
        mContext.registerReceiver(ejectReceiver, ejectFilter);
    }

    /**
     * 广播，图片显示编辑模式
     */
    public BroadcastReceiver managerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getExtras() is dereferenced directly, so the broadcast must carry extras; only a
            // page value of "0" is acted on.
            String isManager = intent.getExtras().getString("getCurrentPage");
            if ("0".equals(isManager)) {
                // When selector is true, the fragment returns to browse mode with the bar hidden;
                // when false, it enters manage mode with the bar shown. An empty list only shows a
                // toast and keeps the current mode.
                boolean selector = intent.getExtras().getBoolean("selector");
                if (pictures.size() == 0) {
                    ToastUtils.showShort(R.string.add_tips2);
                } else {
                    if (selector) {
                        ((PrivateAlbumActivity) getActivity()).tvLocalManager.setImageResource(R.drawable.aaxz);
                        mDataBinding.flManager.setVisibility(View.GONE);
                        flag = 1;
                    } else {
                        ((PrivateAlbumActivity) getActivity()).tvLocalManager.setImageResource(R.drawable.aaqxxz);
                        mDataBinding.flManager.setVisibility(View.VISIBLE);
                        flag = 2;
                    }
                    PictureAdapter.mode = flag;
                    pictureAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * 取消编辑接受广播
     */
    public BroadcastReceiver ejectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String isEject = intent.getExtras().getString("isEject");

            // Any other isEject value is ignored, and the mode stays as it was.
            if ("1".equals(isEject)) {
                ((PrivateAlbumActivity) getActivity()).tvLocalManager.setImageResource(R.drawable.aaxz);
                mDataBinding.flManager.setVisibility(View.GONE);
                flag = 1;
                PictureAdapter.mode = flag;
                pictureAdapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPictureDelete) {
            // The first pass only finds whether any item is checked. With nothing checked, the tap
            // shows the delete_tips2 toast and deletes nothing.
            for (MediaItem item : pictures) {
                if (item.checked) {
                    isDelete = true;
                    break;
                }
            }
            if (isDelete) {
                // Each checked item with a non-empty name has its file removed and leaves the
                // list; i steps back so the next item, now at i, is not skipped. Checked items
                // whose name is null or empty are kept.
                for (int i = 0; i < pictures.size(); i++) {
                    if (!TextUtils.isEmpty(pictures.get(i).name)) {
                        if (pictures.get(i).checked) {
                            FileUtil.removeFile(pictures.get(i).path);
                            pictures.remove(i);
                            pictureAdapter.notifyDataSetChanged();
                            --i;
                        }
                    }
                }
                isDelete = false;
                ToastUtils.showShort(R.string.delete_success);

                // Once the list is empty, the view returns to the no-data state, resets select-all
                // and hides the manage bar.
                if (pictures.size() == 0) {
                    isSelectAll = true;
                    mDataBinding.tvSelectAll.setImageResource(R.drawable.aaquanxuan);

                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvPicture.setVisibility(View.GONE);

                    ((PrivateAlbumActivity) getActivity()).tvLocalManager.setImageResource(R.drawable.aaxz);
                    mDataBinding.flManager.setVisibility(View.GONE);
                    // Only the field is changed here; PictureAdapter.mode keeps its
                    // old value until the next broadcast.
                    flag = 1;
                }
            } else {
                ToastUtils.showShort(R.string.delete_tips2);
            }
        } else if (id == R.id.tvPictureSelectAll) {
            // Select-all is a toggle; it changes only the checked flags, not the mode.
            if (isSelectAll) {
                for (MediaItem item : pictures) {
                    item.checked = true;
                }
                isSelectAll = false;
                mDataBinding.tvSelectAll.setImageResource(R.drawable.aaxzqx);
            } else {
                for (MediaItem item : pictures) {
                    item.checked = false;
                }
                isSelectAll = true;
                mDataBinding.tvSelectAll.setImageResource(R.drawable.aaquanxuan);
            }
            pictureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the two registerReceiver calls in initView.
        mContext.unregisterReceiver(managerReceiver);
        mContext.unregisterReceiver(ejectReceiver);
    }

    @Override
    public int getPageType() {
        return 6;
    }
}
