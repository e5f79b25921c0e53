/*
 * Adapter for address rows that starts with an empty list, filled later through replaceAll. Each
 * row shows the address title in tv_addr and the detail in tv_detail.
 */
package dranonor.travel.driver.module.order.address;

import android.content.Context;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.vo.AddressVO;

public class ChangeAddrAdapter extends SuperAdapter<AddressVO> {
    public ChangeAddrAdapter(Context context, int layoutResId) {
        super(context, new ArrayList<AddressVO>(), layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int viewType, AddressVO addr) {
        holder.setText(R.id.tv_addr, addr.getAddress())
              .setText(R.id.tv_detail, addr.getAddressDetail());
    }
}
