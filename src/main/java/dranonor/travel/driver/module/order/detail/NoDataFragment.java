/*
 * Builds the full-size view shown in place of the trip map when an order has no track points, in
 * code and without a layout file. It is one centred grey label on an opaque light grey background.
 */
package dranonor.travel.driver.module.order.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 没有行程轨迹时代替地图显示的空页面
 */
public class NoDataFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView empty = new TextView(inflater.getContext());
        // MATCH_PARENT in both directions lets the label fill whatever container hosts the
        // fragment, so the centred text sits in the middle of the page.
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        empty.setGravity(Gravity.CENTER);
        empty.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
        empty.setTextColor(Color.parseColor("#FF999999"));
        empty.setText("暂无行程轨迹");
        return empty;
    }
}
