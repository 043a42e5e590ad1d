/*
 * A view holder for an empty footer row; it only wraps the ItemFooterEmptyBinding and adds no
 * binding logic of its own.
 */
package brameno.library.ui.adapter.holder;

import brameno.library.base.BaseFragment;
import brameno.library.base.BaseViewHolder;
import brameno.library.databinding.ItemFooterEmptyBinding;
import brameno.library.network.model.BaseGson;

public class FooterEmptyHolder extends BaseViewHolder<BaseFragment, ItemFooterEmptyBinding, BaseGson> {

    public FooterEmptyHolder(BaseFragment fm, ItemFooterEmptyBinding mBinding) {
        super(fm, mBinding);
    }
}
