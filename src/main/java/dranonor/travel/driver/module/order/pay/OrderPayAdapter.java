/*
 * Shows each payment type as a row with a label and an icon, picked from the entity's payType
 * text. A type containing "余额" gets the balance label and icon, one containing "微信" gets WeChat,
 * and every other type falls through to Alipay. The adapter starts empty; the activity fills it
 * later through replaceAll.
 */
package dranonor.travel.driver.module.order.pay;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.PayTypeEntity;

/**
 * @desc 订单支付方式列表适配器
 */
public class OrderPayAdapter extends SuperAdapter<PayTypeEntity> {

    public OrderPayAdapter(Context context) {
        super(context, new ArrayList(), R.layout.item_pay_type);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int position, PayTypeEntity payTypeEntity) {
        // These substring tests must stay in step with OrderPayActivity.onPayTypeClicked, or a row
        // could show one method while tapping it starts another.
        String type = payTypeEntity.getPayType();
        if (type.contains("余额")) {
            ((TextView) superViewHolder.getView(R.id.tv_item)).setText(R.string.order_pay_balance);
            superViewHolder.setImageResource(R.id.img_item, R.drawable.zhifu_icon_yuer);
        } else if (type.contains("微信")) {
            ((TextView) superViewHolder.getView(R.id.tv_item)).setText(R.string.order_pay_wechat);
            superViewHolder.setImageResource(R.id.img_item, R.drawable.zhifu_icon_weixin);
        } else {
            ((TextView) superViewHolder.getView(R.id.tv_item)).setText(R.string.order_pay_alipay);
            superViewHolder.setImageResource(R.id.img_item, R.drawable.zhifu_icon_zhifubao);
        }
    }

}
