package flc.ast.adapter;

import flc.ast.bean.MediaItem;
import flc.ast.databinding.ItemVideoBinding;

import lbkw.shengtang.bianji.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Adapter for the album's videos, bound to item_video with binding variable id 19.
 */
public class VideoAdapter extends BaseDBRVAdapter<MediaItem, ItemVideoBinding> {
    /** 1 browse, 2 manage; every cell shows its tick only in manage mode. */
    public static int mode;

    public VideoAdapter() {
        // If item_video's binding variable gets another id, 19 here must change with it.
        super(R.layout.item_video, 19);
    }
}
