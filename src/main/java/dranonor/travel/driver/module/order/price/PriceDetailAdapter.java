/*
 * Lists cost items on the price-detail screen, one row per item, showing the item's label and its
 * formatted cost. It starts with an empty list. The activity fills it through replaceAll whenever
 * a cost entity is shown.
 */
package dranonor.travel.driver.module.order.price;

import android.content.Context;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.OrderCostItemEntity;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.utils.TypeUtil;

public class PriceDetailAdapter extends SuperAdapter<OrderCostItemEntity> {
    public PriceDetailAdapter(Context context, int layoutResId) {
        super(context, new ArrayList<>(),layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderCostItemEntity item) {
        // TypeUtil.getValue is applied to the label before it is set as the row text.
        holder.setText(R.id.tv_tag, TypeUtil.getValue(item.item))
                .setText(R.id.tv_value,NumberUtil.format(item.cost,true));
    }
}
