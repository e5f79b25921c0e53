/*
 * Shows each notice as one item_notice row with its creation time and title. The adapter starts
 * from an empty list that callers fill later, as NoticeListActivity does through replaceAll.
 */
package dranonor.travel.driver.module.notice.list;

import android.content.Context;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.NoticeEntity;
import dranonor.travel.driver.util.TimeUtils;

/**
 * 消息列表
 */
public class NoticeListAdapter extends SuperAdapter<NoticeEntity> {

    public NoticeListAdapter(Context context) {
        super(context, new ArrayList<NoticeEntity>(),
                R.layout.item_notice);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, NoticeEntity item) {
        // The pattern keeps minutes and drops seconds, so two notices created within the same
        // minute show the same time.
        holder.setText(R.id.tv_time, TimeUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_content, item.getTitle());
    }
}
