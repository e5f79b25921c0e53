package dranonor.travel.driver.module.order.ongoing;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.amap.api.navi.model.NaviInfo;

import dranonor.travel.driver.module.vo.OrderVO;

/**
 * Holds the current order, fare and navigation info as LiveData. The getters hand out the
 * mutable instances, so any holder can post new values.
 */
public class OrderViewModel extends AndroidViewModel {

    private MutableLiveData<OrderVO> orderLiveData = new MutableLiveData<>();

    private MutableLiveData<Double> fareLiveData = new MutableLiveData<>();

    private MutableLiveData<NaviInfo> naviInfoLiveData = new MutableLiveData<>();

    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<OrderVO> getOrderLiveData() {
        return orderLiveData;
    }

    public MutableLiveData<Double> getFareLiveData() {
        return fareLiveData;
    }

    public MutableLiveData<NaviInfo> getNaviInfoLiveData() {
        return naviInfoLiveData;
    }

}
