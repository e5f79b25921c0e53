/*
 * Shows a notice dialog with no title whose only action, the OK button, closes it; cancelling it
 * also closes it. Views are bound with ButterKnife in onCreateView and released in onDestroyView,
 * so btnAlertEnter is only valid between those two calls.
 */
package dranonor.travel.driver.module.information.accident;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import dranonor.travel.driver.R;
import dranonor.travel.driver.dialog.AutoDismissDialog;

public class NoticeAlertDialog extends AutoDismissDialog {
    Unbinder unbinder;

    @BindView(R.id.btn_alert_ok)
    Button btnAlertEnter;

    public static NoticeAlertDialog newInstance() {
        return new NoticeAlertDialog();
    }

    public NoticeAlertDialog() {
        // The style is set in the constructor so it is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.SubmitAlertDialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notice_alert, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // dismissAllowingStateLoss still dismisses after the host has saved its state, where a
        // plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_alert_ok)
    void onViewClick(View view) {
        // Only the OK button id is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.btn_alert_ok:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView; each bind must be paired with exactly one
        // unbind, since a second unbind throws.
        unbinder.unbind();
    }
}
