/*
 * Binds OrderBtnVO entries to rows of the item_anda_order_detail layout, starting from an empty
 * list.
 */
package dranonor.travel.driver.module.order.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.vo.OrderBtnVO;
import dranonor.travel.utils.TypeUtil;

public class AndaOrderAdapter extends SuperAdapter<OrderBtnVO> {
    public AndaOrderAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_anda_order_detail);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, OrderBtnVO data) {
        // The divider is hidden only on the first row, so separators sit between rows but never
        // above the top one.
        superViewHolder.setVisibility(R.id.line, layoutPosition == 0 ? View.GONE : View.VISIBLE);
        TextView tv = superViewHolder.getView(R.id.tv);
        // content passes through TypeUtil.getValue before display, and a disabled entry keeps its
        // text visible but its view is not enabled.
        tv.setText(TypeUtil.getValue(data.content));
        tv.setEnabled(!data.isDisable);
    }
}
