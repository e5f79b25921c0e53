/*
 * Lists fare items. It starts with an empty list on item_order_cost_detail rows and, for each row,
 * puts the item name in tv_tag and its cost in tv_value. Data arrives later through the base
 * adapter's replace methods.
 */
package dranonor.travel.driver.module.order.cost;

import android.content.Context;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.OrderCostItemEntity;

public class CostAdapter extends SuperAdapter<OrderCostItemEntity> {

    public CostAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_order_cost_detail);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderCostItemEntity data) {
        holder.setText(R.id.tv_tag, data.item);
        holder.setText(R.id.tv_value, data.cost);
    }
}
