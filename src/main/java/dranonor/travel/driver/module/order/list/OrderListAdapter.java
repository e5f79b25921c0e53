/*
 * Binds each order summary into a list row: departure time, route, the last four digits of the
 * passenger phone, order kind, the driver fare when positive, and a status label. bindStatus
 * chooses the status text and its selected state from the main status, the pay status and the
 * sub-status.
 */
package dranonor.travel.driver.module.order.list;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Date;

import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.dialog.CashCollecteBottomDialog;
import dranonor.travel.driver.module.vo.OrderSummaryVO;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.utils.SpannableWrap;
import dranonor.travel.view.refreshview.RefreshAdapter;

public class OrderListAdapter extends RefreshAdapter<OrderSummaryVO> {

    private final FragmentActivity activity;

    public OrderListAdapter(FragmentActivity activity, int adapterLayout) {
        super(activity, new ArrayList<OrderSummaryVO>(), adapterLayout);
        this.activity = activity;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderSummaryVO item) {
        // The departure time is shown to the minute, in yyyy-MM-dd HH:mm form.
        String time = DateUtil.format(new Date(item.getDepartTime()), "yyyy-MM-dd HH:mm");
        String lastTime = "";
        if (layoutPosition != 0) {
            lastTime = DateUtil.format(new Date(dataList.get(layoutPosition - 1).getDepartTime()), "MM月dd日");
        }
        holder.setText(R.id.tv_time, time)
                .setText(R.id.tv_start, item.getOriginAddress())
                .setText(R.id.tv_end, item.getDestAddress());

        TextView tv_money = (TextView) holder.itemView.findViewById(R.id.tv_money);
        // Shorter numbers would make substring throw, so they show no tail
        String tail = item.actualPassMob == null || item.actualPassMob.length() < 4 ? "" : item.actualPassMob.substring(item.actualPassMob.length() - 4, item.actualPassMob.length());
        // Example: a number ending in 5678 shows as "尾号5678"; a null number or one shorter than
        // four characters leaves the text empty.
        holder.setText(R.id.tv_phone, TextUtils.isEmpty(tail) ? "" : "尾号" + tail);
        TextView tvType = (TextView) holder.getView(R.id.tv_type);
        // typeTime 1 gives "实时", and any other value gives "预约".
        tvType.setText(item.label + "·" + (item.typeTime == 1 ? "实时" : "预约"));

        // A null or non-positive fare hides the amount; for example, 25.5 shows as "25.50 元", with
        // the number at text size 20 and the unit at 14.
        if (item.drvTotalFare != null && item.drvTotalFare > 0) {
            tv_money.setVisibility(View.VISIBLE);
            SpannableWrap.setText(NumberUtil.format(item.drvTotalFare, "0.00"))
                    .textSize(20, true)
                    .append(" 元")
                    .textSize(14, true)
                    .into(tv_money);
        } else {
            tv_money.setVisibility(View.GONE);
        }

        holder.getView(R.id.tv_payed).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                CashCollecteBottomDialog dialog = new CashCollecteBottomDialog();
                dialog.show(activity.getSupportFragmentManager(), null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both payment views are hidden on every row, whatever the order's state.
        holder.getView(R.id.tv_payed).setVisibility(View.GONE);
        holder.getView(R.id.tv_pay_way).setVisibility(View.GONE);

        bindStatus(holder, item);
    }

    private void bindStatus(SuperViewHolder holder, OrderSummaryVO item) {
        // If either status is missing, the status view is left as it was when last bound.
        if (item.mainStatus == null || item.subStatus == null) {
            return;
        }
        String status = "";
        // ing becomes the view's selected state; it is set only for the unpaid, not-started and
        // in-progress labels.
        boolean ing = false;
        switch (item.mainStatus) {
            case 30:
                status = "  未支付";
                ing = true;
                break;
            case 40:
                status = "  已支付";
                break;
            case 90:
                // Under main status 90, pay status 200 takes precedence over the sub-status and
                // shows the unpaid label.
                if (item.payStatus != null && item.payStatus == 200) {
                    status = "  未支付";
                    ing = true;
                } else {
                    if (item.subStatus == 90301) {
                        status = "已关闭";
                    } else {
                        status = "已取消";
                    }
                }
                break;
            default:
                // Any other main status relies on the sub-status alone; values outside those
                // listed leave an empty, unselected label.
                if (item.subStatus == 20100) {
                    status = "未开始";
                    ing = true;
                } else if (item.subStatus == 20200 ||
                        item.subStatus == 20300 ||
                        item.subStatus == 20400 ||
                        item.subStatus == 20500) {
                    status = "进行中";
                    ing = true;
                }
                break;
        }
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        tv_status.setText(status);
        tv_status.setSelected(ing);
    }
}
