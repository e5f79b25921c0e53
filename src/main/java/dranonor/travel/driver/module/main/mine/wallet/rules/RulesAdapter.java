/*
 * Accordion list of withdrawal rules. Each row shows a title and content in a ScalingTextView, and
 * at most one row, the last one tapped, is expanded.
 */
package dranonor.travel.driver.module.main.mine.wallet.rules;

import android.content.Context;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.WithdrawRuleEntity;
import dranonor.travel.driver.widget.ScalingTextView;
import dranonor.travel.utils.TypeUtil;

public class RulesAdapter extends SuperAdapter<WithdrawRuleEntity> {

    /**
     * Position of the expanded row. The start value of -1 matches no position, so every row begins
     * collapsed.
     */
    private int selectedPosition = -1;

    public RulesAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_rules);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, WithdrawRuleEntity item) {
        final ScalingTextView stv = (ScalingTextView) holder.getView(R.id.stv);
        stv.setTitle(TypeUtil.getValue(item.getTitle()));
        stv.setContent(TypeUtil.getValue(item.getContent()));
        // Every row is set to expanded or collapsed explicitly, because a recycled holder may
        // still be expanded from an earlier position.
        if (selectedPosition == position) {
            stv.expand();
        } else {
            stv.collapse();
        }
        stv.setOnClickListener(new dranonor.travel.driver.widget.ScalingTextView.OnClickListener() {
            @Override
            public void onClick() {
                // Tapping a row that is already open leaves it open, since nothing here sets the
                // value back to -1.
                selectedPosition = position;
                refresh();
            }
        });
    }
}
