/*
 * Binds each message entity to one row of item_home_list, filling the time, type and content text
 * views.
 */
package dranonor.travel.driver.module.main.home;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.utils.TypeUtil;

public class HomeAdapter extends SuperAdapter<AndaMessageEntity> {
    public HomeAdapter(Context context) {
        // The adapter starts with an empty list, so no rows show until data is added.
        super(context, new ArrayList<>(), R.layout.item_home_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutId, AndaMessageEntity item) {
        // A null, zero or negative push time prints as an empty string instead of a date near the
        // epoch. Positive values are read as epoch milliseconds. The type and content are passed
        // through TypeUtil.getValue before display.
        holder.setText(R.id.tv_time,
                (item.getPushTime() != null && item.getPushTime() > 0) ? DateUtil.format(new Date(item.getPushTime()), "MM-dd HH:mm") : "")
                .setText(R.id.tv_type, TypeUtil.getValue(item.getTypeStr()))
                .setText(R.id.tv_content, TypeUtil.getValue(item.getContent()));
    }
}
