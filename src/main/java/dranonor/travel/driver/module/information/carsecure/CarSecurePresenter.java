/*
 * Presenter that fetches the insurance list from the user repository through the shared scheduler
 * setup. It hands either the list or the error back to the view.
 */
package dranonor.travel.driver.module.information.carsecure;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.CarInsuranceEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

public class CarSecurePresenter  extends BasePresenter implements CarSecureContract.Presenter {


    CarSecureContract.View view;
    UserRepository userRepository;

    /**
     * Both arguments come from the component: the activity serves as the view, and AppComponent
     * supplies the repository.
     */
    @Inject
    public CarSecurePresenter(CarSecureContract.View view,UserRepository userRepository){
        this.view=view;
        this.userRepository=userRepository;
    }

    @Override
    public void loadInsurances() {
        // The subscription is kept in the inherited subscriptions collection, together with any
        // other work this presenter starts.
        subscriptions.add(userRepository
                .getInsuranceData()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onInsurancesLoaded,this::onLoadError));
    }


    private void onInsurancesLoaded(List<CarInsuranceEntity> insurances){
        view.showInsurances(insurances);
    }

    private void onLoadError(Throwable throwable) {
        // Errors go through the shared handler with the generic network error text. On that path
        // the view gets no list at all.
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

}
