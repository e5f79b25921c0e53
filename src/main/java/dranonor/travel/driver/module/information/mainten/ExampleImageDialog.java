package dranonor.travel.driver.module.information.mainten;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import dranonor.travel.driver.R;
import dranonor.travel.driver.dialog.AutoDismissDialog;

/**
 * Dialog that shows the maintenance example image layout. Its confirm button only closes it.
 */
public class ExampleImageDialog extends AutoDismissDialog {

    Unbinder unbinder;

    public static ExampleImageDialog newInstance(){
        ExampleImageDialog fragment = new ExampleImageDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public ExampleImageDialog() {
        // The style has to be set before the dialog is created, so it is set in the constructor.
        setStyle(STYLE_NO_TITLE, R.style.SubmitAlertDialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mainten_example_image, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so each onCreateView bind must be matched by exactly one
        // unbind here.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_alert_enter)
    void onViewClick(View view) {
        if (view.getId() == R.id.btn_alert_enter) {
            // The state-loss variant avoids an exception when the click arrives after the host's
            // state has been saved.
            dismissAllowingStateLoss();
        }
    }
}
