/*
 * Copies the activity's two @State fields into a Bundle and back under the keys "mOrderUuid" and
 * "mOrderVO", through one shared static InjectionHelper. save and restore must agree on keys and
 * types.
 */
package dranonor.travel.driver.module.order.complete;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import dranonor.travel.driver.module.vo.OrderVO;

public class OrderCompleteActivity$$StateSaver<T extends dranonor.travel.driver.module.order.complete.OrderCompleteActivity> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final InjectionHelper HELPER = new InjectionHelper("dranonor.travel.driver.module.order.complete.OrderCompleteActivity$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        HELPER.putString(state, "mOrderUuid", target.mOrderUuid);
        HELPER.putSerializable(state, "mOrderVO", target.mOrderVO);
    }

    @Override
    public void restore(T target, Bundle state) {
        target.mOrderUuid = HELPER.getString(state, "mOrderUuid");
        // Stored as Serializable, so the value comes back untyped and is cast to OrderVO.
        target.mOrderVO = (OrderVO) HELPER.getSerializable(state, "mOrderVO");
    }
}
