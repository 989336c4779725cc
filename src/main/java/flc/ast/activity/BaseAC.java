/*
 * Generic base activity for data-bound screens; it adds nothing to BaseNoModelActivity and only
 * passes onCreate through to it.
 */
package flc.ast.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

abstract public class BaseAC<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
