/*
 * Fetches one car-cleaning record by id from the user repository and passes it to the view. Each
 * result goes to view.showDetail, and each error only has its stack trace printed.
 */
package dranonor.travel.driver.module.information.car;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.CleanDetail;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

public class CarCleanDetailPresenter extends BasePresenter implements CarCleanDetailContract.Presenter {

    CarCleanDetailContract.View view;
    UserRepository userRepository;

    @Inject
    public CarCleanDetailPresenter(CarCleanDetailContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadDetail(String id) {
        // The subscription goes into the inherited subscriptions collection, where the base
        // presenter holds it. The stream is composed with RxUtil.applySchedulers before
        // subscribing.
        subscriptions.add(userRepository.getCleanDetail(id).compose(RxUtil.applySchedulers()).subscribe(this::showCleanDetail, CarCleanDetailPresenter::logError));
    }

    private void showCleanDetail(CleanDetail cleanDetail) {
        view.showDetail(cleanDetail);
    }

    private static void logError(Throwable e) {
        e.printStackTrace();
    }

}
