/*
 * Lists AndaMessageEntity items with the item_debug_message layout. It starts from an empty list
 * that the fragment fills later through replaceAll or addAll.
 */
package dranonor.travel.driver.module.main.debug;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.utils.TypeUtil;

public class DebugMessageAdapter extends SuperAdapter<AndaMessageEntity> {
    public DebugMessageAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_debug_message);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AndaMessageEntity item) {
        // pushTime is read as epoch milliseconds and shown as month, day, hour and minute; for
        // example, a push at local 3 March 14:05 reads 03月03日 14:05. Type and content go through
        // TypeUtil.getValue.
        holder.setText(R.id.tv_time, DateUtil.format(new Date(item.getPushTime()), "MM月dd日 HH:mm"))
                .setText(R.id.tv_type, TypeUtil.getValue(item.getTypeStr()))
                .setText(R.id.tv_content, TypeUtil.getValue(item.getContent()));
    }
}
