/*
 * Submits the chosen car affiliation through UserRepository and reports the outcome to the view.
 * Driver info comes from the repository's local store.
 */
package dranonor.travel.driver.module.car;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

public class SelectCarPresenter extends BasePresenter implements SelectCarContract.Presenter {

    SelectCarContract.View view;

    UserRepository userRepository;

    @Inject
    public SelectCarPresenter(SelectCarContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public DriverEntity getDriverInfo() {
        return userRepository.getUserInfoFromLocal();
    }

    @Override
    public void selectCar(String belong) {
        // The request runs through RxUtil's schedulers, and its subscription is added to the base
        // class's subscriptions. Success toasts and calls onBindSuccess; failure goes to
        // showNetworkError2 with the network_error text.
        subscriptions.add(userRepository.selectCar(belong).compose(RxUtil.applySchedulers()).subscribe(this::onSelectSuccess,this::onSelectError));
    }

    private void onSelectSuccess(String s){
        view.toast("车辆绑定成功");
        view.onBindSuccess();
    }

    private void onSelectError(Throwable e){
        showNetworkError2(e,R.string.network_error,view,userRepository);
    }
}
