/*
 * A full-screen dialog with two wheel pickers whose entries come from two string-array resources.
 * Confirming joins the two selected entries into one string and hands it to the caller's
 * SelectListener. Tapping the background or cancel only dismisses the dialog, without calling the
 * listener.
 */
package dranonor.travel.driver.module.car;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dranonor.travel.driver.R;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.view.dialog.ExSweetAlertDialog;
import dranonor.travel.view.wheel.adapter.ArrayWheelAdapter;
import dranonor.travel.view.wheel.hh.WheelView;

public class SelectBelongDialog extends ExSweetAlertDialog {

    WheelView firstWheel;

    WheelView secondWheel;

    TextView cancelView;

    TextView sureView;

    String[] items1;

    String[] items2;


    /**
     * Receives the combined text on confirm; it is called without a null check, so it must be
     * non-null.
     */
    SelectListener listener;

    interface SelectListener{
        public void onSelect(String text);
    }

    public SelectBelongDialog(Context ctx, SelectListener listener) {
        super(ctx,R.layout.dialog_select_belong);
        setDialogWidth(DisplayUtil.getScreenWidth(ctx));
        // Height is the screen height minus the status bar, so the dialog fills the area below the
        // status bar.
        setDialogHeight(DisplayUtil.getScreenHeight(ctx)- DisplayUtil.getStatusBarHeight(ctx));
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);

        this.listener = listener;

        firstWheel = findViewById(R.id.wheel1);

        secondWheel = findViewById(R.id.wheel2);


        cancelView = findViewById(R.id.tv_cancel);
        sureView = findViewById(R.id.tv_sure);


        findViewById(R.id.view_bg).setOnClickListener(this::onBackgroundClick);
        cancelView.setOnClickListener(this::onCancelClick);
        sureView.setOnClickListener(this::onSureClick);



        // Each wheel shows five rows at a time.
        firstWheel.setVisibleItems(5);
        items1 = ctx.getResources().getStringArray(R.array.car_belong_array1);
        ArrayWheelAdapter adapter1 = new ArrayWheelAdapter(getContext(), items1);
        firstWheel.setViewAdapter(adapter1);


        secondWheel.setVisibleItems(5);
        items2 = ctx.getResources().getStringArray(R.array.car_belong_array2);
        ArrayWheelAdapter adapter2 = new ArrayWheelAdapter(getContext(), items2);
        secondWheel.setViewAdapter(adapter2);


    }


    @SensorsDataInstrumented
    private void onBackgroundClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSureClick(View v) {
        // The listener runs before dismiss, while the dialog is still showing.
        listener.onSelect(getSelectedText());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    // 拼接两个滚轮当前选中的文字
    private String getSelectedText(){
        // Concatenates the two entries with no separator. For example, items1 {"A","B"} at index 1
        // and items2 {"X"} at index 0 give "BX". An index at or past the end of its array
        // contributes an empty part instead of throwing.
        StringBuilder builder = new StringBuilder();
        int i1 = firstWheel.getCurrentItem();
        int i2 = secondWheel.getCurrentItem();
        builder.append(items1!=null&&i1<items1.length?items1[i1]:"");
        builder.append(items2!=null&&i2<items2.length?items2[i2]:"");
        return builder.toString();
    }

}
