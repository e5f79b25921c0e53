/*
 * Loads one maintenance record's detail for the view. loadMaintenDetail subscribes to the
 * repository's stream with RxUtil's schedulers and adds the subscription to the inherited
 * subscriptions collection. Results go to onDetailLoaded and errors go to logError, which prints
 * the stack trace.
 */
package dranonor.travel.driver.module.information.mainten;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.mainten.CarMaintenDetail;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

public class MaintenDetailPresenter extends BasePresenter
    implements MaintenDetailContract.Presenter {

    MaintenDetailContract.View view;
    private final UserRepository userRepository;

    @Inject
    public MaintenDetailPresenter(MaintenDetailContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadMaintenDetail(String recordID) {
        // Both handlers are static method references, so the subscription holds no reference to
        // this presenter or to its view.
        subscriptions.add(userRepository.getCarMaintenDetail(recordID)
                .compose(RxUtil.applySchedulers())
                .subscribe(MaintenDetailPresenter::onDetailLoaded, MaintenDetailPresenter::logError));
    }

    private static void onDetailLoaded(CarMaintenDetail detail) {

    }

    private static void logError(Throwable e) {
        e.printStackTrace();
    }

}
