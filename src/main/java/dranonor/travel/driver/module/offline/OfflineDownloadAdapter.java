/*
 * Renders offline map city rows from one list split in two parts. The first downloadingCount items
 * form the in-progress section and the rest are finished. setCities sets the split and replaces
 * the list together. Each section's first row shows a tag. In-progress rows show size, a progress
 * bar and a percentage, while finished rows hide both.
 */
package dranonor.travel.driver.module.offline;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapCity;

import java.util.ArrayList;
import java.util.List;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.utils.SizeUtils;

public class OfflineDownloadAdapter extends SuperAdapter<OfflineMapCity> {
    /**
     * This is the index of the first finished row. A value of 0 makes every row finished, and a
     * value at or past the list size makes every row in progress.
     */
    private int downloadingCount;

    public OfflineDownloadAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_offline_download);
    }

    @Override
    public void onBind(SuperViewHolder holder, int layoutResId, int position, OfflineMapCity item) {
        holder.setText(R.id.tv_name, item.getCity());

        String status;
        int colorId;

        ProgressBar progressBar = holder.getView(R.id.progress_bar);
        TextView statusView = holder.getView(R.id.tv_status);
        // items before downloadingCount are still downloading, the rest are finished
        if (position < downloadingCount) {
            // Other rows hide the tag explicitly, because a reused holder may still show it from
            // an earlier bind.
            if (position == 0) {
                holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                holder.setTextRes(R.id.tv_tag, R.string.offline_download_ing);
            } else {
                holder.getView(R.id.tv_tag).setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_size, SizeUtils.formatFileSize(item.getSize()));

            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            int completeCode;
            // State 1 forces a full bar whatever completion code the item reports.
            if (item.getState() == 1) {
                completeCode = 100;
            } else {
                completeCode = item.getcompleteCode();
            }
            progressBar.setProgress(completeCode);

            // States 0, 1 and 2 show the bare percentage in blue. Any other state puts a fixed
            // prefix before the percentage and uses the accent colour; for example, code 40 in
            // state 3 shows the prefix and then 40%.
            switch (item.getState()) {
                case 0:
                case 1:
                case 2:
                    status = completeCode + "%";
                    colorId = R.color.main_blue;
                    break;
                default:
                    status = "已暂停 " + completeCode + "%";
                    colorId = R.color.accent_color;
                    break;
            }
        } else {
            // The row at index downloadingCount opens the finished section; for example, with a
            // count of 2, row 2 gets the complete tag.
            if (position == downloadingCount) {
                holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                holder.setTextRes(R.id.tv_tag, R.string.offline_download_complete);
            } else {
                holder.getView(R.id.tv_tag).setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_size, "");

            progressBar.setVisibility(View.GONE);

            // State 7 gets its own label; every other finished state gets the other label.
            if (item.getState() == 7) {
                status = "更新";
            } else {
                status = "完成";
            }
            colorId = R.color.text_primary;
        }
        statusView.setText(status);
        statusView.setTextColor(getContext().getResources().getColor(colorId));
    }

    public void setCities(List<OfflineMapCity> cities, int downloadingCount) {
        // The count is set before the list is replaced, so rows bound from the new list see the
        // matching split.
        this.downloadingCount = downloadingCount;
        replaceAll(cities);
    }

    public int getDownloadingCount() {
        return downloadingCount;
    }
}
