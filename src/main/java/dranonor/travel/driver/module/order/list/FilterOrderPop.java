/*
 * Shows the order filter as a drop-down PopupWindow with a list of three choices over a tappable
 * background. The constructor inflates the layout, binds the views and makes itself
 * FilterOrderAdapter's click listener. show slides the list in while fading the background in;
 * dismiss reverses both and closes the window once the fade ends. A choice is reported to the
 * caller, becomes the highlighted row and closes the popup.
 */
package dranonor.travel.driver.module.order.list;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import dranonor.travel.driver.R;
import dranonor.travel.driver.module.vo.OrderSortVO;

public class FilterOrderPop implements FilterOrderAdapter.onClikItem {
    private FilterOrderAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.viewBg)
    View viewBg;
    private PopupWindow popupWindow;

    public interface OnItemClickListener {
        void onItemClick(OrderSortVO orderSortVO);
    }

    /**
     * Both are set before createPopup runs, which registers dismissListener on the window.
     */
    private final OnItemClickListener itemClickListener;
    private final PopupWindow.OnDismissListener dismissListener;

    @Override
    public void onItemClick(OrderSortVO orderSortVO) {
        // The caller hears of the choice first; the highlight then moves, so the popup shows it
        // when reopened.
        itemClickListener.onItemClick(orderSortVO);
        adapter.setSelectedType(orderSortVO.getType());
        adapter.notifyDataSetChanged();
        dismiss();
    }

    public FilterOrderPop(Context context, OnItemClickListener itemClickListener,
                          PopupWindow.OnDismissListener dismissListener, String selType) {
        this.itemClickListener = itemClickListener;
        this.dismissListener = dismissListener;
        createPopup(context, selType);
    }

    private PopupWindow createPopup(Context context, String selType) {
        View popup = LayoutInflater.from(context).inflate(R.layout.pop_filter_pop, null);
        popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Outside touches do not close the window; a tap on the background view closes it instead.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopWindowFromTopAnimation);
        // Must come before mRecyclerView and viewBg are used below, since they stay null until
        // bound.
        ButterKnife.bind(this, popup);
        List<OrderSortVO> orderSortVOS = new ArrayList<>();
        orderSortVOS.add(new OrderSortVO("", "全部订单", true));
        orderSortVOS.add(new OrderSortVO("200", "未支付", false));
        orderSortVOS.add(new OrderSortVO("90", "已取消", false));
        adapter = new FilterOrderAdapter(context, orderSortVOS);
        // selType picks the row highlighted at first; a value that matches no option's type
        // highlights none.
        adapter.setSelectedType(selType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnClickItemListener(FilterOrderPop.this);
        mRecyclerView.setAdapter(adapter);
        // The caller's listener runs on these closes, since a row choice and a background tap both
        // end in popupWindow.dismiss.
        popupWindow.setOnDismissListener(dismissListener);
        return popupWindow;
    }


    public void dismiss() {
        if (popupWindow != null) {
            hideAnimated();
        }
    }

    public void show(View anchor) {
        if (popupWindow != null) {
            showAnimated(anchor);
        }
    }

    private void showAnimated(View view) {
        // Undoes the offset and transparency left by hideAnimated, so a reopened list slides back
        // into place.
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.animate()
                .translationY(0)
                .alpha(1.0f)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        viewBg.animate()
                .alpha(1.0f)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The window appears when the background fade starts, so the fade plays
                        // inside the visible popup.
                        popupWindow.showAsDropDown(view);
                        popupWindow.update();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    private void hideAnimated() {
        mRecyclerView.animate()
                .translationY(-mRecyclerView.getHeight())
                .alpha(0.0f)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        viewBg.animate()
                .alpha(0.0f)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Closes the window only after the fade completes; this also triggers the
                        // caller's dismiss listener.
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();

    }

    @OnClick(R.id.viewBg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewBg:
                dismiss();
                break;
        }
    }
}
