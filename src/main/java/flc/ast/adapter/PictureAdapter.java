package flc.ast.adapter;

import flc.ast.bean.MediaItem;
import flc.ast.databinding.ItemPictureBinding;

import lbkw.shengtang.bianji.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Adapter for MediaItem rows, bound to item_picture with binding variable id 6.
 */
public class PictureAdapter extends BaseDBRVAdapter<MediaItem, ItemPictureBinding> {
    /** 1 browse, 2 manage; every cell shows its tick only in manage mode. */
    public static int mode;
    public PictureAdapter() {
        super(R.layout.item_picture, 6);
    }
}
