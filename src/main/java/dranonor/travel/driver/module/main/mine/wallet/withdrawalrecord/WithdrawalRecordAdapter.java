/*
 * Binds the rows of a refreshable list of withdrawal records. Each row shows the absolute amount
 * formatted into the withdraw_fee string, the record time to minute precision, and a status label
 * and colour chosen by the numeric status. The adapter starts with an empty list and is filled
 * through the inherited RefreshAdapter methods.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.vo.WithdrawaleRecordVO;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.view.refreshview.RefreshAdapter;

/**
 * 提现记录适配器
 */

public class WithdrawalRecordAdapter extends RefreshAdapter<WithdrawaleRecordVO> {

    /**
     * One formatter is shared by every bind. SimpleDateFormat holds mutable state, so binding must
     * stay on a single thread.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public WithdrawalRecordAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_withdrawal_record);
    }

    /**
     * Math.abs drops the sign of the amount, so a record of -50 displays the same as one of 50
     * after NumberUtil.format.
     */
    @Override
    public void onBind(SuperViewHolder holder, int position, int itemViewType, WithdrawaleRecordVO vo) {
        ((TextView) holder.getView(R.id.tv_tilte)).setText(
                getContext().getResources()
                        .getString(R.string.withdraw_fee,
                                NumberUtil.format(Math.abs(vo.money))));

        // vo.date is passed to the Date constructor, which reads it as milliseconds since the
        // epoch.
        holder.setText(R.id.tv_date, dateFormat.format(new Date(vo.date)));

        // Only status 3 uses the withdrawal_failed colour; statuses 1, 2 and 4 share
        // text_aid_primary. Any other value leaves the text and colour the status view already
        // had.
        switch (vo.statue) {
            case 1:    //待审核
                holder.setTextColor(R.id.tv_statue,
                        ContextCompat.getColor(context, R.color.text_aid_primary));
                holder.setText(R.id.tv_statue, "待审核");
                break;

            case 2:    //提现成功
                holder.setTextColor(R.id.tv_statue,
                        ContextCompat.getColor(context, R.color.text_aid_primary));
                holder.setText(R.id.tv_statue, "提现成功");
                break;

            case 3:    //提现失败
                holder.setTextColor(R.id.tv_statue,
                        ContextCompat.getColor(context, R.color.withdrawal_failed_text_color));
                holder.setText(R.id.tv_statue, "提现失败");
                break;

            case 4:    //打款中
                holder.setTextColor(R.id.tv_statue,
                        ContextCompat.getColor(context, R.color.text_aid_primary));
                holder.setText(R.id.tv_statue, "打款中");
                break;

            default:
                break;
        }

    }
}
