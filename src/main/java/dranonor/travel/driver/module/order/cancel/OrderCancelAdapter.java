/*
 * List adapter for cancel reasons that tracks one selected row by position and draws that row with
 * a checked icon and selected state. The activity sets the position, then reads the chosen
 * reason's tag name back as text.
 */
package dranonor.travel.driver.module.order.cancel;

import android.content.Context;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.CancelReasonEntity;
import dranonor.travel.utils.TypeUtil;

public class OrderCancelAdapter extends SuperAdapter<CancelReasonEntity> {

  /**
   * -1 means nothing is selected, and getSelectedReason then returns an empty string.
   */
  private int selectedPosition = -1;

  public OrderCancelAdapter(Context context) {
    super(context, new ArrayList<>(), R.layout.item_order_cancel);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      CancelReasonEntity item) {
    holder.setText(R.id.tv_content, TypeUtil.getValue(item.tagName));

    // The selection is matched by position, so it stays on the row's place in the list rather than
    // on the item.
    boolean isSelected = selectedPosition == layoutPosition;
    holder.getView(R.id.layout).setSelected(isSelected);
    holder.getView(R.id.tv_content).setSelected(isSelected);
    holder.setImageResource(R.id.iv_select,
        isSelected ? R.mipmap.rb_cancel_reason_checked : R.mipmap.rb_cancel_reason_normal);
  }

  public void setSelectedPosition(int position) {
    selectedPosition = position;
    // Every row is redrawn, so the previously selected row is cleared as well as the new one
    // shown.
    notifyDataSetChanged();
  }

  public String getSelectedReason() {
    if (selectedPosition < 0) {
      return "";
    }

    CancelReasonEntity reasonEntity = dataList.get(selectedPosition);
    if (reasonEntity == null) {
      return "";
    }

    return TypeUtil.getValue(reasonEntity.tagName);
  }
}
