/*
 * Binds SelectMediaEntity items to the item_select_picture layout through BaseDBRVAdapter, adding
 * only a constructor and one constant.
 */
package flc.ast.adapter;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemSelectPictureBinding;

import lbkw.shengtang.bianji.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class SelectPictureAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemSelectPictureBinding> {
    /**
     * Declared final, so this value is always 0.
     */
    public static final int selectedPosition=0;
    public SelectPictureAdapter() {
        super(R.layout.item_select_picture, 12);
    }
}
