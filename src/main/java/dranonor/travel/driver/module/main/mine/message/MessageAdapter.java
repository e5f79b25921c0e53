/*
 * Binds each message row: formats the push time as a date string, picks a title and fills in the
 * content text.
 */
package dranonor.travel.driver.module.main.mine.message;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;

import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.refreshview.RefreshAdapter;

public class MessageAdapter extends RefreshAdapter<AndaMessageEntity> {

    public MessageAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_message);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPos, AndaMessageEntity message) {
        // A null or non-positive push time shows an empty date, so 0 or -1 both give an empty
        // string; a positive value is read as milliseconds since the epoch and shown as
        // year/month/day hour:minute.
        String date = message.getPushTime() == null || message.getPushTime() <= 0 ? "" :
                DateUtil.format(new Date(message.getPushTime()), "yyyy/MM/dd HH:mm");
        String title;
        // An empty or null title falls back to the type string, passed through TypeUtil.getValue.
        if (TextUtils.isEmpty(message.getTitle())) {
            title = TypeUtil.getValue(message.getTypeStr());
        } else {
            title = message.getTitle();
        }
        holder.setText(R.id.tv_date, date)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_content, TypeUtil.getValue(message.getContent()));
    }

}
