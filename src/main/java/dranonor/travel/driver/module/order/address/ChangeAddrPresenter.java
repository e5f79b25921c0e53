/*
 * Supplies the change-address screen with city, province and history from UserRepository and runs
 * AMap POI searches for it. searchPoi stores its query in currentQuery and starts an asynchronous
 * search; onPoiSearched converts the returned PoiItems into AddressVOs and passes them to the
 * view. Because each search replaces currentQuery, responses to older queries fail the equality
 * check and are silently dropped. When no city or province is stored, fixed defaults are used.
 */
package dranonor.travel.driver.module.order.address;

import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.vo.AddressVO;
import dranonor.travel.utils.TypeUtil;

public class ChangeAddrPresenter extends BasePresenter implements PoiSearch.OnPoiSearchListener, ChangeAddrContract.Presenter {

    ChangeAddrContract.View view;
    UserRepository userRepository;

    private PoiSearch.Query currentQuery;

    @Inject
    public ChangeAddrPresenter(ChangeAddrContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public String getCity() {
        String city = userRepository.getCity();
        // An empty or null stored city falls back to the default city.
        return TextUtils.isEmpty(city) ? "厦门" : city;
    }

    @Override
    public String getProvince() {
        String province = userRepository.getProvince();
        return TextUtils.isEmpty(province) ? "福建" : province;
    }

    @Override
    public List<AddressVO> getHistoryAddrs() {
        return userRepository.getHistoryAddr();
    }

    @Override
    public void searchPoi(final String city, final String input) {
        // The empty second argument leaves the POI type unrestricted, and the search is scoped to
        // the given city.
        currentQuery = new PoiSearch.Query(input, "", TypeUtil.getValue(city));
        currentQuery.setPageSize(10);// 设置每页最多返回多少条poiitem
        currentQuery.setPageNum(0);// 设置查第一页

        PoiSearch poiSearch = new PoiSearch(view.getContext(), currentQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Any code other than 1000 shows the search-error toast.
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // A response whose query is not the latest one is dropped with no toast.
                if (poiResult.getQuery().equals(currentQuery)) {// 是否是同一条
                    List<AddressVO> addrs = new ArrayList<>();
                    List<PoiItem> poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        for (PoiItem item : poiItems) {
                            AddressVO addr = new AddressVO();
                            addr.setAddress(item.getTitle());
                            addr.setAddressDetail(item.getSnippet());
                            LatLonPoint latLonPoint = item.getLatLonPoint();
                            addr.setLat(latLonPoint.getLatitude());
                            addr.setLng(latLonPoint.getLongitude());
                            addrs.add(addr);
                        }
                    }
                    // Empty results are still sent, so the list is cleared before the no-result
                    // toast.
                    view.showSearchResults(addrs);
                    if (addrs.isEmpty()) {
                        view.toast(R.string.order_search_no_result);
                    }
                }
            } else {
                view.toast(R.string.order_search_no_result);
            }
        } else {
            view.toast(R.string.order_search_error);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }
}
