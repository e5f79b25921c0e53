/*
 * Shows a bottom sheet that asks the driver whether a trip's fare was paid in cash. ButterKnife
 * binds the two option rows and the cancel button in onCreateView and sends all three clicks to
 * onViewClick. Every click first dismisses this sheet, and each option row then opens a
 * CommonDialog with a follow-up message. The Unbinder saved at bind time is released in
 * onDestroyView, which clears the bound view fields again.
 */
package dranonor.travel.driver.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.CommonDialog;

public class CashCollecteBottomDialog extends BottomDialogFragment {

    @BindView(R.id.ll_cash_had)
    LinearLayout ll_cash_had;
    @BindView(R.id.ll_cash_no)
    LinearLayout ll_cash_no;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Holds the binding made in onCreateView so onDestroyView can null the view fields and detach
     * their click listeners.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_cash_collecte_bottom, container, false);
        unbinder = ButterKnife.bind(this, mView);
        setupViews();
        return mView;
    }


    private void setupViews() {

    }

    @OnClick({R.id.ll_cash_had, R.id.ll_cash_no, R.id.btn_cancel})
    public void onViewClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.ll_cash_had:
                // dismissAllowingStateLoss does not throw if the host has already saved its state,
                // so a late click still closes the sheet.
                dismissAllowingStateLoss();
                // The confirmation says a cash payment needs no handing in and the company settles
                // it automatically. Both callbacks are empty, so either button only closes this
                // dialog.
                new CommonDialog(getContext(), "确定已现金收款？", "现金收款后无需上交，公司将自动结算", "取消", "确定", new CommonDialog.ClickListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
            case R.id.ll_cash_no:
                dismissAllowingStateLoss();
                // This dialog says the trip goes to manual review and is removed from settlement
                // once approved. As above, neither button does more than close it.
                new CommonDialog(getContext(), "确定是误操作", "公司会对该行程进行人工审核，审核通过后结算时自动去除该行程", "取消", "确定", new CommonDialog.ClickListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
            case R.id.btn_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * A back press or a touch outside ends up here. The fragment is also removed, with state loss
     * allowed, in the same way as the cancel button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
