/*
 * Renders bill records as list rows grouped by day. Each row shows its time, remark and signed
 * amount, plus a date header only where the day differs from the row above. The list starts empty,
 * so items arrive only through the base adapter's add and clear calls.
 */
package dranonor.travel.driver.module.main.mine.wallet.bill;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.vo.BillIitemVO;
import dranonor.travel.utils.NumberUtil;

public class BillRecordAdapter extends SuperAdapter<BillIitemVO> {

    /**
     * This fixed pattern puts the date in the first ten characters and the time after a space, and
     * onBind splits the formatted string by those positions.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public BillRecordAdapter(Context context) {
        super(context, new ArrayList<BillIitemVO>(), R.layout.item_bill_record);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, BillIitemVO vo) {
        // 根据时间来判断日期一样不一样
        RelativeLayout rl = holder.getView(R.id.rl);
        String dateStr = dateFormat.format(new Date(vo.time));
        holder.setText(R.id.tv_date, dateStr.substring(0, 10));
        // The header shows on the first row and on any row whose day differs from the previous
        // item in dataList; for example, two records on the same day show a single header above
        // the first one.
        if (position == 0) {
            rl.setVisibility(View.VISIBLE);
        } else {
            rl.setVisibility(View.GONE);
            String items2DateStr = dateFormat.format(new Date(dataList.get(position - 1).time));
            if (dateStr.substring(0, 10).equals(items2DateStr.substring(0, 10))) {
                rl.setVisibility(View.GONE);
            } else {
                rl.setVisibility(View.VISIBLE);
            }
        }

        holder.setText(R.id.tv_project, vo.getRemark());
        holder.setText(R.id.tv_time, dateStr.substring(10).trim());
        // Only positive amounts get a plus sign and the income colour; zero and negative amounts
        // keep NumberUtil's text in the primary colour.
        if(vo.money > 0){
            holder.setText(R.id.tv_fee, "+" + NumberUtil.format(vo.money));
            holder.setTextColor(R.id.tv_fee, ContextCompat.getColor(context, R.color.bill_income_text_color));
        }else{
            holder.setText(R.id.tv_fee, NumberUtil.format(vo.money));
            holder.setTextColor(R.id.tv_fee, ContextCompat.getColor(context, R.color.text_primary));
        }
    }
}
