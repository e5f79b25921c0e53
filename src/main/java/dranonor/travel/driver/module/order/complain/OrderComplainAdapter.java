/*
 * Lists complaint reasons and tracks at most one selected row by position. onBind marks the
 * selected row and shows its check icon, and getSelectedTagName() returns the chosen reason's text
 * for submission.
 */
package dranonor.travel.driver.module.order.complain;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.ComplainEntity;
import dranonor.travel.utils.TypeUtil;

public class OrderComplainAdapter extends SuperAdapter<ComplainEntity> {

    /**
     * -1 means nothing selected; any other value marks the row whose layoutPosition equals it.
     */
    private int selectedPosition = -1;

    public OrderComplainAdapter(Context context, int layoutResourceId) {
        super(context, new ArrayList<>(), layoutResourceId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ComplainEntity detail) {
        holder.setText(R.id.tv_content, TypeUtil.getValue(detail.tagName));
        // Every bound row recomputes its state, so the previously selected row loses its mark when
        // it is rebound.
        boolean isChecked = selectedPosition == layoutPosition;
        holder.getView(R.id.layout).setSelected(isChecked);
        holder.getView(R.id.tv_content).setSelected(isChecked);
        holder.setVisibility(R.id.iv_select, isChecked ? View.VISIBLE : View.GONE);
    }

    public void setSelectedPosition(int pos){
        selectedPosition = pos;
        refresh();
    }

    public void clearSelection(){
        // Only resets the index; unlike setSelectedPosition(), it does not call refresh().
        selectedPosition = -1;
    }

    public String getSelectedTagName(){
        // Returns an empty string when nothing is selected or the entry is null, which the
        // presenter treats as no reason chosen. Example: selectedPosition 2 returns the tagName of
        // dataList element 2, or an empty string if that tagName is null.
        if(selectedPosition<0){
            return "";
        }
        ComplainEntity entity = dataList.get(selectedPosition);
        if(entity==null){
            return "";
        }else{
            return TypeUtil.getValue(entity.tagName);
        }
    }
}
