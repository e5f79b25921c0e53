/*
 * Saves and restores OrderDetailActivity's order uuid and OrderVO through a Bundle, under the keys
 * mOrderUuid and mOrderVO. save writes the uuid as a String and the order as a Serializable.
 * restore reads both back under the same keys and casts the order, so any key change must be made
 * in both methods.
 */
package dranonor.travel.driver.module.order.detail;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import dranonor.travel.driver.module.vo.OrderVO;

@SuppressWarnings("unchecked")
public class OrderDetailActivity$$StateSaver<T extends OrderDetailActivity> extends Injector.Object<T> {
    /**
     * No bundlers are put into this map; it is handed to the helper as it stands.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final InjectionHelper HELPER =
        new InjectionHelper("dranonor.travel.driver.module.order.detail.OrderDetailActivity$$StateSaver", OrderDetailActivity$$StateSaver.BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        HELPER.putString(state, "mOrderUuid", target.mOrderUuid);
        HELPER.putSerializable(state, "mOrderVO", target.mOrderVO);
    }

    @Override
    public void restore(T target, Bundle state) {
        target.mOrderUuid = HELPER.getString(state, "mOrderUuid");
        target.mOrderVO = (OrderVO) HELPER.getSerializable(state, "mOrderVO");
    }
}
