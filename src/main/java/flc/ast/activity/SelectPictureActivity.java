/*
 * Picture picker. It loads device media on a background thread, drops entries whose files no
 * longer exist, and shows the rest in a three-column grid. Tapping an item makes it the only
 * checked one and records its path. The confirm tap hands that path to EditPictureActivity through
 * its static selectPicUrl field and starts it. Without a selection, confirm only shows a hint.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.adapter.SelectPictureAdapter;
import flc.ast.databinding.ActivitySelectPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import lbkw.shengtang.bianji.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class SelectPictureActivity extends BaseNoModelActivity<ActivitySelectPictureBinding> implements View.OnClickListener {

    private SelectPictureAdapter selectPictureAdapter;
    /**
     * Null until an item is tapped; confirm tests it with TextUtils.isEmpty.
     */
    private String picturePath;
    /**
     * Index of the currently checked item. It starts at 0, so the first tap unchecks item 0 before
     * checking the tapped one.
     */
    private int tmpPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_select_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.selectText.setOnClickListener(this);

        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        selectPictureAdapter = new SelectPictureAdapter();
        mDataBinding.recyclerView.setAdapter(selectPictureAdapter);
        selectPictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single choice: uncheck the previous item, then check the new one. For example,
                // tapping item 4 after item 2 unchecks 2 and checks 4. notifyDataSetChanged then
                // redraws the whole grid.
                selectPictureAdapter.getItem(tmpPosition).setChecked(false);
                selectPictureAdapter.getItem(position).setChecked(true);
                tmpPosition = position;
                selectPictureAdapter.notifyDataSetChanged();
                picturePath = selectPictureAdapter.getItem(position).getPath();
            }
        });
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> selectMediaEntities = MediaLoader.loadMedia(mContext, 1);
                // 移除文件已不存在的图片
                for (int i = 0; i < selectMediaEntities.size(); i++) {
                    String filePath = selectMediaEntities.get(i).getPath();
                    if (!FileUtils.isFileExists(FileUtils.getFileByPath(filePath))) {
                        // The i-- after a removal makes the loop revisit the same index, because
                        // the next entry has shifted into it. For example, removing index 3 moves
                        // old index 4 to 3, and 3 is checked again.
                        selectMediaEntities.remove(i--);
                    }
                }
                emitter.onNext(selectMediaEntities);
            }

            @Override
            public void accept(List<SelectMediaEntity> mediaEntities) {
                if (selectPictureAdapter != null) {
                    // Replaces whatever list the adapter held with the filtered one.
                    selectPictureAdapter.setNewInstance(mediaEntities);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivSelectPictureBack) {
            finish();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSelectPictureConfirm:
                if (TextUtils.isEmpty(picturePath)) {
                    ToastUtils.showShort(R.string.select_picture_tips);
                } else {
                    // The static field is set before startActivity so the editor finds the path
                    // when it starts.
                    EditPictureActivity.selectPicUrl = picturePath;
                    // This screen stays open, so pressing back in the editor returns here with the
                    // selection kept.
                    startActivity(new Intent(mContext, EditPictureActivity.class));
                }
                break;
            default:
                break;
        }
    }
}
