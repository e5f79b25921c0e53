/*
 * Tests that the finish screen's detail button opens the cost breakdown. An order is confirmed at
 * 12 km with a highway fee of 20, and the finish screen is built from an intent carrying its uuid
 * and VO. The detail button is then tapped. The test reads the cost screen's total and rows once
 * its list has three children.
 */
package dranonor.travel.driver.module.order.cost;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.AddressEntity;
import dranonor.travel.driver.module.order.Orders;
import dranonor.travel.driver.module.order.complete.OrderCompleteActivity;
import dranonor.travel.driver.module.vo.OrderVO;

/** The cost detail of a finished trip, opened from the finish screen. */
public class OrderCostDetailTest extends PhoneTest {

    @Test
    public void finishScreenOpensTheCostItems() {
        Phone.agreedAndSignedIn("13800000001");
        OrderVO order = confirmedOrder(12.0, "20");
        Intent intent = new Intent(Phone.app(), OrderCompleteActivity.class);
        intent.putExtra("ORDER_UUID", order.uuid);
        intent.putExtra("ORDER_VO", order);
        OrderCompleteActivity done = Robolectric.buildActivity(OrderCompleteActivity.class, intent).setup().get();

        done.findViewById(R.id.btn_order_detail).performClick();
        OrderCostDetailActivity detail = Phone.nextScreen(OrderCostDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.rcv_costs);
        // The rows bind after the screen has loaded, so the test polls for three: the starting
        // fare, one middle row left unchecked, and the highway fee.
        Phone.waitUntil("the cost items", () -> rows.getChildCount() == 3, 5000);
        // 28 for 12 km (10 + 9 × 2) plus the 20 highway fee gives 48, shown with one decimal,
        // while rows use two.
        assertEquals("48.0", ((TextView) detail.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("起步价", text(rows, 0, R.id.tv_tag));
        assertEquals("10.00", text(rows, 0, R.id.tv_value));
        assertEquals("高速费", text(rows, 2, R.id.tv_tag));
        assertEquals("20.00", text(rows, 2, R.id.tv_value));
    }

    private static String text(RecyclerView rows, int row, int id) {
        // getChildAt counts only attached rows, so this works after the three rows are laid out; a
        // missing row throws a NullPointerException.
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** An order taken through the app's OrderRepository to a fare confirmed with a highway fee. */
    private static OrderVO confirmedOrder(double km, String highwayFare) {
        HashMap<String, String> fare = new HashMap<>();
        // The highway fee travels as a string in the fare map handed to the confirm step.
        fare.put("highwayFare", highwayFare);
        AddressEntity there = new AddressEntity("北京市", "首都机场T3航站楼", "顺义区首都机场", "");
        return Orders.confirmed(Orders.accepted(Orders.created(new HashMap<>())).uuid, km, there, fare);
    }
}
