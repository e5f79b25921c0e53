/*
 * Renders each BankEntity into an item_select_bank row, loading its logo with Glide and showing
 * its name.
 */
package dranonor.travel.driver.module.main.mine.wallet.selectbank;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.BankEntity;

public class SelectBankAdapter extends SuperAdapter<BankEntity> {
    public SelectBankAdapter(Context context) {
        // Starts with an empty list, so rows appear only once data is supplied, for example
        // through replaceAll.
        super(context, new ArrayList<>(), R.layout.item_select_bank);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BankEntity item) {
        // Glide loads the logo asynchronously, so the image may appear after the row's text.
        Glide.with(getContext())
                .load(item.getLogoUrl())
                .into((ImageView) holder.getView(R.id.imgLogo));
        holder.setText(R.id.tv_bank, item.getBankName());
    }
}
