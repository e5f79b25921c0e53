/*
 * Saves the popup fragment's order id, driver entity and order value object into a Bundle and
 * reads them back through the Evernote StateSaver helper. The id goes through putString/getString
 * and the two entities through Serializable. The keys equal the field names, so save and restore
 * must keep them identical.
 */
package dranonor.travel.driver.module.order.popup;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.module.vo.OrderVO;

public class OrderPopupFragment$$StateSaver<T extends OrderPopupFragment> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("dranonor.travel.driver.module.order.popup.OrderPopupFragment$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        HELPER.putString(state, "mOrderId", target.mOrderId); // java.lang.String
        HELPER.putSerializable(state, "mDriverEntity", target.mDriverEntity); // dranonor.travel.driver.data.entity.DriverEntity
        HELPER.putSerializable(state, "mOrderVO", target.mOrderVO); // dranonor.travel.driver.module.vo.OrderVO
    }

    @Override
    public void restore(T target, Bundle state) {
        // Reads back the same three keys that save writes; renaming a key on only one side would
        // leave that field unset after recreation.
        target.mOrderId = HELPER.getString(state, "mOrderId");
        target.mDriverEntity = (DriverEntity) HELPER.getSerializable(state, "mDriverEntity");
        target.mOrderVO = (OrderVO) HELPER.getSerializable(state, "mOrderVO");
    }
}
