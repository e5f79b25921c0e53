/*
 * Adapter for the feedback history list, built on SuperAdapter with the item_feedback layout and a
 * list that starts empty. onBind fills each row with the feedback text, plus a status label and
 * the reply text when a reply exists. A tap on the row's rl area records its position and calls
 * refresh(). When that position is bound again, its detail section expands or collapses based on
 * the item's isOpen flag.
 */
package dranonor.travel.driver.module.main.mine.help.feedback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.vo.FeedbackVO;

public class FeedbackAdapter extends SuperAdapter<FeedbackVO> {


    public FeedbackAdapter(Context context) {
        super(context, new ArrayList<FeedbackVO>(), R.layout.item_feedback);
    }

    //点击的position
    private int selectedPosition = -1;

    /**
     * selectedPosition starts at -1, which matches no position, so every row binds collapsed until
     * one is tapped.
     */
    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int position, FeedbackVO item) {
        //反馈内容
        holder.setText(R.id.tv_title, item.content);
        holder.setText(R.id.tv_content, item.content);
        //回复内容
        holder.setText(R.id.tv_reply, item.reply);
        TextView tv_statue = (TextView) holder.getView(R.id.tv_statue);
        TextView tv_reply = (TextView) holder.getView(R.id.tv_reply);

        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rl);
        LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
        //判断是否回复过
        if (!TextUtils.isEmpty(item.reply)) {
            //已回复
            tv_statue.setText(getContext().getResources().getString(R.string.raplyed));
            tv_reply.setVisibility(View.VISIBLE);
            tv_reply.setText(getContext().getResources().getString(R.string.reply) + item.reply);
        } else {
            //未回复
            tv_statue.setText("");
            // Status and reply are reset because row views are reused. Otherwise a row without a
            // reply could show the previous item's text.
            tv_reply.setVisibility(View.GONE);
            tv_reply.setText("");
        }

        ImageView iv_nav = (ImageView) holder.getView(R.id.iv_nav);
        // The tapped row opens only if it was closed. For example, tapping row 2 twice opens it
        // and then closes it. Any other row, or row 2 while already open, binds closed with the
        // arrow at 90 degrees.
        if (selectedPosition == position && !item.isOpen) {
            ll.setVisibility(View.VISIBLE);
            iv_nav.setRotation(-90.0f);
            item.isOpen = true;
        } else {
            ll.setVisibility(View.GONE);
            iv_nav.setRotation(90.0f);
            item.isOpen = false;
        }


        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // position is the value captured when this row was bound.
                selectedPosition = position;
                //刷新界面
                refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }




}
