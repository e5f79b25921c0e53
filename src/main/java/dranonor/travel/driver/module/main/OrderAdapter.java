/*
 * Binds waiting-order entities to rows in the home order list, showing the departure date, weekday
 * and time, followed by the origin and destination addresses. The adapter starts with an empty
 * list and uses one row layout for every item.
 */
package dranonor.travel.driver.module.main;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.WatiOrderEntity;
import dranonor.travel.utils.DateUtil;

public class OrderAdapter extends SuperAdapter<WatiOrderEntity> {

  public OrderAdapter(Context context) {
    super(context, new ArrayList<WatiOrderEntity>(), R.layout.item_home_order);
  }

  @Override
  public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      WatiOrderEntity item) {
    String label = item.getLabel();

    String date = DateUtil.format(item.getDepartTime(), "yyyy-MM-dd");
    String week = DateUtil.getWeekName(item.getDepartTime());
    String time = DateUtil.format(new Date(item.getDepartTime()), "HH:mm");

    // For a date D, weekday W and time T the text is "D (W)  T", with two spaces before the time.
    // A non-empty label L turns it into "【L】 D (W)  T"; a null or empty label leaves it unchanged.
    String text = date + " (" + week + ")  " + time;

    text = TextUtils.isEmpty(label) ? text : "【" + label + "】 " + text;

    holder.setText(R.id.tv_time, text)
        .setText(R.id.tv_start, item.getOriginAddress())
        .setText(R.id.tv_end, item.getDestAddress());
  }

}
