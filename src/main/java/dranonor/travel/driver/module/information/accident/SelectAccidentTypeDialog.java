/*
 * Bottom sheet that lists four accident types and reports the tapped one to its host. onCreateView
 * inflates and binds the layout, then setupOptions fills a RecyclerView from the shared static
 * list and wires taps and the cancel button. A selection reaches the host only if the context the
 * dialog attaches to implements OnSelectAccidentTypeListener; onDestroyView releases the bindings.
 */
package dranonor.travel.driver.module.information.accident;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import dranonor.travel.driver.R;
import dranonor.travel.driver.dialog.BottomDialogFragment;
import dranonor.travel.driver.widget.recyclerview.OnItemClickListener;
import dranonor.travel.driver.widget.recyclerview.RecyclerAdapter;

public class SelectAccidentTypeDialog extends BottomDialogFragment {

  /**
   * Public and shared by every instance, so a change to it shows in dialogs built afterwards.
   */
  public static List<AccidentType> accidentTypes = new ArrayList<>();

  /**
   * One selectable entry: name is the button label, and code travels with it to the listener.
   */
  public static class AccidentType {
    String name;
    int code; /* 10 机动车事故  20 非机动车事故  30 行人事故  40 其他 */
    public AccidentType(String name, int code) {
      this.name = name;
      this.code = code;
    }
  }

  static{
    // Filled once when the class loads, in display order.
    accidentTypes.add(new AccidentType("机动车事故", 10));
    accidentTypes.add(new AccidentType("非机动车事故", 20));
    accidentTypes.add(new AccidentType("行人事故", 30));
    accidentTypes.add(new AccidentType("其他", 40));
  }

  @BindView(R.id.rcv_opts)
  RecyclerView rcvOpts;
  @BindView(R.id.btn_cancel)
  Button btnCancel;

  Unbinder unbinder;
  private OnSelectAccidentTypeListener listener;

  public interface OnSelectAccidentTypeListener {
    void onAccidentTypeSelected(SelectAccidentTypeDialog dialog, AccidentType type);
  }

  public static SelectAccidentTypeDialog newInstance() {
    SelectAccidentTypeDialog fragment = new SelectAccidentTypeDialog();
    return fragment;
  }

  public SelectAccidentTypeDialog() {
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_selector_accident_type, container, false);
    // Binding must come before setupOptions, which reads rcvOpts and btnCancel.
    unbinder = ButterKnife.bind(this, view);
    setupOptions();
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement the interface leaves listener null, and taps on options then
    // do nothing.
    if(context instanceof OnSelectAccidentTypeListener){
      listener = (OnSelectAccidentTypeListener) context;
    }
  }

  private void setupOptions() {

    OptionAdapter adapter = new OptionAdapter();
    adapter.addAll(accidentTypes);
    rcvOpts.setAdapter(adapter);
    rcvOpts.setNestedScrollingEnabled(false);
    rcvOpts.setOverScrollMode(View.OVER_SCROLL_NEVER);
    btnCancel.setOnClickListener(this::onCancelClick);
    // Taps are caught by a touch listener on the RecyclerView, and position indexes the adapter's
    // items.
    rcvOpts.addOnItemTouchListener(new OnItemClickListener(rcvOpts) {
      @Override
      public void onItemClick(View itemView, int position) {
        if(listener != null){
          // This method does not dismiss the dialog; the listener receives the instance instead.
          listener.onAccidentTypeSelected(SelectAccidentTypeDialog.this, (AccidentType) adapter.getItem(position));
        }
      }
      @Override
      public void onItemLongClick(View itemView, int position) {
      }
    });
  }

  @SensorsDataInstrumented
  private void onCancelClick(View view) {
    // Allowing state loss avoids the exception a normal dismiss throws after the host has saved
    // its state.
    dismissAllowingStateLoss();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound fields; a second call would throw.
    unbinder.unbind();
  }

  /**
   * Uses one layout for every row; the cast in onBindHolder relies on onCreateHolder always making
   * OptionViewHolder.
   */
  static class OptionAdapter extends RecyclerAdapter<AccidentType> {

    @Override
    public RecyclerView.ViewHolder onCreateHolder(@android.support.annotation.NonNull View itemView, int viewType) {
      return new OptionViewHolder(itemView);
    }

    @Override
    public void onBindHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      ((OptionViewHolder) holder).optionButton.setText(((AccidentType) getItem(position)).name);
    }

    @Override
    public int getLayoutId(int position) {
      return R.layout.item_accident_type;
    }
  }

  static class OptionViewHolder extends RecyclerView.ViewHolder {

    private final Button optionButton;

    public OptionViewHolder(@NonNull View itemView) {
      super(itemView);
      // Looked up once per holder and reused whenever the holder is rebound.
      optionButton = (Button) itemView.findViewById(R.id.option);
    }
  }


}
