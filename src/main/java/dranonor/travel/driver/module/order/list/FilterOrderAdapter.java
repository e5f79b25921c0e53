/*
 * Lists order filter options as tappable rows and highlights the row whose type equals
 * selectedType. Each row's click goes to the registered onClikItem. The adapter never changes its
 * own selection, so the listener must call setSelectedType and notifyDataSetChanged to move the
 * highlight.
 */
package dranonor.travel.driver.module.order.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import dranonor.travel.driver.R;
import dranonor.travel.driver.module.vo.OrderSortVO;

public class FilterOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OrderSortVO> items;
    private Context context;
    /**
     * Matches none of the types FilterOrderPop lists, so no row is highlighted until
     * setSelectedType changes it.
     */
    private String selectedType = "1";
    private onClikItem listener;

    public FilterOrderAdapter(Context context, List<OrderSortVO> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    public String getSelectedType() {
        return selectedType;
    }

    public interface onClikItem {
        void onItemClick(OrderSortVO orderSortVO);
    }

    public void setOnClickItemListener(onClikItem listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_order, parent, false);
        NormalHolder holder = new NormalHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NormalHolder normalHolder = (NormalHolder) holder;
        normalHolder.typeView.setText(items.get(position).getName());
        normalHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // position is the one captured at bind time; a listener must be registered before
                // any row is tapped.
                listener.onItemClick(items.get(position));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Compared with String equality, so a null selectedType highlights no row; for example,
        // with selectedType "90" only the row of type "90" is selected.
        normalHolder.typeView.setSelected(items.get(position).getType().equals(selectedType));
    }

    public class NormalHolder extends RecyclerView.ViewHolder {
        public TextView typeView;
        public LinearLayout itemLayout;

        /**
         * Finds the label and the clickable row container once per holder, so binding does no view
         * lookups.
         */
        public NormalHolder(View view) {
            super(view);
            typeView = (TextView) view.findViewById(R.id.tv_type);
            itemLayout = (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }

}
