/*
 * Fills each row of a price list from a VipPriceInfoModel: price, struck-through old price, tip
 * and product name are set as text, a tag label appears only when the model has a non-empty tag,
 * and the check icon's background follows isChecked. Each row is written in full on every bind, so
 * a recycled row keeps nothing from its previous item.
 */
package cn.dravato.photorecover.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.renletix.module.model.VipPriceInfoModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import extensions.ViewVisibility;

public final class VipPriceAdapter extends BaseQuickAdapter<VipPriceInfoModel, BaseViewHolder> {
    public VipPriceAdapter() {
        // Passes the row layout resource and null in place of an initial item list.
        super(2131558451, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VipPriceInfoModel vipPriceInfoModel) {
        VipPriceInfoModel item = vipPriceInfoModel;
        // Views are looked up by numeric id and cast directly; each id must name a view of the
        // cast type in the row layout.
        ImageView checkView = (ImageView) baseViewHolder.getView(2131362179);
        TextView tagView = (TextView) baseViewHolder.getView(2131362617);
        TextView productNameView = (TextView) baseViewHolder.getView(2131362621);
        TextView priceView = (TextView) baseViewHolder.getView(2131362618);
        TextView oldPriceView = (TextView) baseViewHolder.getView(2131362619);
        TextView tipView = (TextView) baseViewHolder.getView(2131362620);
        priceView.setText(item.getPrice());
        // strike through the old price
        oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | 16);
        oldPriceView.setText(item.getOld_price());
        tipView.setText(item.getTip());
        productNameView.setText(item.getProduct_name());
        String tag = item.getTag();
        // A null or empty tag leaves isTagEmpty true and hides the label; for example "" hides it,
        // while any non-empty string shows it with that text.
        boolean isTagEmpty = true;
        if (!(tag == null || tag.length() == 0)) {
            isTagEmpty = false;
        }
        if (isTagEmpty) {
            ViewVisibility.hide(tagView);
        } else {
            ViewVisibility.show(tagView);
            tagView.setText(item.getTag());
        }
        // Checked items get the first of the two background resources and unchecked items the
        // second, so selection state is shown only by this background.
        checkView.setBackgroundResource(item.isChecked() ? 2131231073 : 2131231072);
    }
}
