/*
 * Binds SelectMediaEntity items to the item_select_video layout through BaseDBRVAdapter, passing
 * 14 as the second constructor argument.
 */
package flc.ast.adapter;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemSelectVideoBinding;

import lbkw.shengtang.bianji.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class SelectVideoAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemSelectVideoBinding> {
    /**
     * Declared final, so this value is always 0.
     */
    public static final int selectedPosition=0;

    public SelectVideoAdapter() {
        super(R.layout.item_select_video, 14);
    }
}
