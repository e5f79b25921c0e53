/*
 * Defines the view and presenter roles for the change-address screen. The presenter supplies city,
 * province and history and runs searches; the view shows the current address, history, city and
 * results, and finishes with a chosen address.
 */
package dranonor.travel.driver.module.order.address;

import android.content.Context;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.module.vo.AddressVO;

public interface ChangeAddrContract {
    interface View extends IBaseView<Presenter> {
        void showCurrentAddress();
        void showSearchResults(List<AddressVO> addrs);
        void finishWithAddress(AddressVO addr);
        void showHistory();
        void showCity();
        Context getContext();
    }

    interface Presenter extends IBasePresenter {
        void searchPoi(String city, String input);
        String getCity();
        String getProvince();
        List<AddressVO> getHistoryAddrs();
    }
}
