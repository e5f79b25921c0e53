/*
 * Shows OpenCityEntity rows with their name and formatted size, marks downloaded ones, and puts a
 * section tag above the first row of each group. In search mode only row 0 is tagged. Otherwise a
 * tag appears wherever isCurrent differs from the previous row, so each group gets one header only
 * if its rows are contiguous.
 */
package dranonor.travel.driver.module.offline;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.OpenCityEntity;
import dranonor.travel.utils.SizeUtils;

public class OfflineListAdapter extends SuperAdapter<OpenCityEntity> {

    /**
     * Set together with the data in setCities, so binding reads the mode that matches the current
     * list.
     */
    boolean searchMode;

    public OfflineListAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_offline_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, OpenCityEntity item) {
        holder.setText(R.id.tv_name, item.cityName);
        // States 4 and 1 get the downloaded prefix and a selected status view. Every other state
        // shows the size alone and clears the selection.
        if (item.state == 4 ||
                item.state == 1) {
            holder.setText(R.id.tv_status, "已下载 " + SizeUtils.formatFileSize(item.size));
            holder.getView(R.id.tv_status).setSelected(true);
        } else {
            holder.setText(R.id.tv_status, SizeUtils.formatFileSize(item.size));
            holder.getView(R.id.tv_status).setSelected(false);
        }
        if (searchMode) {
            holder.getView(R.id.tv_tag).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.setTextRes(R.id.tv_tag, R.string.offline_list_search);
        } else {
            // Position 0 short-circuits before index -1 is read. Example: isCurrent true, false,
            // false puts tags on rows 0 and 1 only.
            boolean visible = position == 0 || dataList.get(position - 1).isCurrent != item.isCurrent;
            holder.getView(R.id.tv_tag).setVisibility(visible ? View.VISIBLE : View.GONE);
            holder.setTextRes(R.id.tv_tag, item.isCurrent ? R.string.offline_list_current : R.string.offline_list_open);
        }
    }

    /**
     * The mode is assigned before replaceAll, so the rebinding it triggers sees the new mode.
     */
    public void setCities(List<OpenCityEntity> list, boolean searchMode) {
        this.searchMode = searchMode;
        replaceAll(list);
    }
}
