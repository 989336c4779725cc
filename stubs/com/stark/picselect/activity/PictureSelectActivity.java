/*
 * Stand-in for the maker's picker screen (com.stark.picselect, not served): a grid of the device's
 * pictures or videos, loaded off the main thread; taps choose up to maxCount of them and confirm
 * hands them back.
 */
package com.stark.picselect.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.stark.picselect.config.SelectConfig;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.interfaces.OnSelectResultListener;
import com.stark.picselect.utils.MediaLoader;

import stark.common.basic.utils.RxUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectActivity extends Activity {
    public static OnSelectResultListener listener;
    public static SelectConfig config;
    private final List<SelectMediaEntity> chosen = new ArrayList<>();
    private final List<SelectMediaEntity> media = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView grid = new GridView(this);
        grid.setId(android.R.id.list);
        grid.setNumColumns(3);
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return media.size();
            }

            @Override
            public Object getItem(int position) {
                return media.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(PictureSelectActivity.this);
                int size = getResources().getDisplayMetrics().widthPixels / 3;
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.setPadding(6, 6, 6, 6);
                cell.setBackgroundColor(chosen.contains(media.get(position)) ? Color.parseColor("#76EBD3") : Color.TRANSPARENT);
                Glide.with(cell).load(media.get(position).getPath()).into(cell);
                return cell;
            }
        };
        grid.setAdapter(adapter);
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaLoader.loadMedia(PictureSelectActivity.this, getIntent().getIntExtra("type", 1)));
            }

            @Override
            public void accept(List<SelectMediaEntity> loaded) {
                media.addAll(loaded);
                adapter.notifyDataSetChanged();
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            SelectMediaEntity item = media.get(position);
            if (!chosen.remove(item)) {
                if (chosen.size() >= config.maxCount) {
                    chosen.remove(0);
                }
                chosen.add(item);
            }
            adapter.notifyDataSetChanged();
        });
        Button confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (chosen.size() >= config.minCount) {
                finish();
                listener.onResult(new ArrayList<>(chosen));
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(confirm);
        setContentView(root);
    }
}
