/*
 * List adapter that fills one item_secure row layout per CarInsuranceEntity.
 */
package dranonor.travel.driver.module.information.carsecure.adapter;

import android.content.Context;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.CarInsuranceEntity;
import dranonor.travel.utils.DateUtil;

public class CarSecureAdapter  extends SuperAdapter<CarInsuranceEntity> {

    public CarSecureAdapter(Context context) {
        // Starts with an empty list, so rows appear only after data is passed in.
        super(context, new ArrayList<>(), R.layout.item_secure);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CarInsuranceEntity item) {
        holder.setText(R.id.tv_secure_title,item.getInsurType());
        // The amount is shown as returned, with a currency suffix and no rounding or number
        // formatting.
        holder.setText(R.id.tv_secure_money,item.getInsurCount() + "元");
        // Shows the coverage period as the start and expiry dates, each formatted year-month-day
        // and joined by a separator.
        holder.setText(R.id.tv_secure_date,DateUtil.format(item.getInsurEff(),"yyyy-MM-dd")
                + " 至 " + DateUtil.format(item.getInsurExp(),"yyyy-MM-dd"));
        holder.setText(R.id.tv_secure_company,item.getInsurCom());
        holder.setText(R.id.tv_secure_no,"保险单：" + item.getInsurNum());
    }
}
