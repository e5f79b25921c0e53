/*
 * Confirmation dialog with a title, a message, and cancel and confirm buttons. newInstance stores
 * the texts as arguments, onCreate reads them back, and onCreateView binds the layout and shows
 * them. Button taps and cancelling the dialog are reported to a single OnSubmitAlertListener,
 * which is either set explicitly or taken from the host context.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import dranonor.travel.driver.R;
import dranonor.travel.driver.dialog.AutoDismissDialog;

public class SubmitAlertDialog extends AutoDismissDialog {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.btn_alert_cancel)
  Button btnAlertCancel;
  @BindView(R.id.btn_alert_enter)
  Button btnAlertEnter;
  /**
   * Argument keys shared by newInstance and onCreate.
   */
  public static final String TITLE_KEY = "ARG_ALERT_TITLE";
  public static final String CONTENT_KEY = "ARG_ALERT_CONTENT";
  Unbinder unbinder;
  private String title;
  private String content;
  private OnSubmitAlertListener listener;

  public interface OnSubmitAlertListener {
    void onAlertConfirmed(SubmitAlertDialog dialog);
    void onAlertCancelled(SubmitAlertDialog dialog);
  }

  /**
   * Same effect as setListener; onAttach keeps a listener set here over the host.
   */
  public void setAlertListener(OnSubmitAlertListener listener) {
    this.listener = listener;
  }

  public static SubmitAlertDialog newInstance(String title, String content) {
    SubmitAlertDialog dialog = new SubmitAlertDialog();
    Bundle bundle = new Bundle();
    bundle.putString(TITLE_KEY, title);
    bundle.putString(CONTENT_KEY, content);
    dialog.setArguments(bundle);
    return dialog;
  }

  public SubmitAlertDialog() {
    // Set in the constructor so the no-title style also applies when the system recreates the
    // fragment through this no-argument constructor.
    setStyle(STYLE_NO_TITLE, R.style.SubmitAlertDialog);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are kept across recreation, so they are read on every creation.
    if(getArguments() != null){
      Bundle bundle = getArguments();
      title = bundle.getString(TITLE_KEY);
      content = bundle.getString(CONTENT_KEY);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_submit_alert, container, false);
    unbinder = ButterKnife.bind(this, view);
    fillViews(view);
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // An explicitly set listener wins and the host is only a fallback; a recreated instance loses
    // the explicit listener, so only the host can then serve.
    if(context instanceof OnSubmitAlertListener && listener == null){
      this.listener = (OnSubmitAlertListener) context;
    }
  }

  /**
   * Returns this so the call can follow newInstance in one expression.
   */
  public SubmitAlertDialog withListener(OnSubmitAlertListener listener){
    setListener(listener);
    return this;
  }

  public void setListener(OnSubmitAlertListener listener) {
    this.listener = listener;
  }

  private void fillViews(View view) {
    // A title or content left null by missing arguments shows as empty text.
    tvTitle.setText(title);
    tvContent.setText(content);
  }
  
  @Override
  public void onCancel(DialogInterface dialog) {
    // Runs when the dialog is cancelled, for example by the back key, and reports the same
    // callback as the cancel button.
    super.onCancel(dialog);
    if(listener != null){
      listener.onAlertCancelled(this);
    }
  }

  @OnClick({R.id.btn_alert_cancel, R.id.btn_alert_enter})
  void onViewClick(View view) {
    switch (view.getId()) {
      // Neither branch dismisses the dialog itself.
      case R.id.btn_alert_cancel:
        if(listener != null){
          listener.onAlertCancelled(this);
        }
        break;
      case R.id.btn_alert_enter:
        if(listener != null){
          listener.onAlertConfirmed(this);
        }
        break;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
