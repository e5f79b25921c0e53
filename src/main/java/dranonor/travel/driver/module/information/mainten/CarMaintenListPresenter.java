package dranonor.travel.driver.module.information.mainten;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

import rx.Observable;
import rx.functions.Func1;

/**
 * Presenter for the maintenance list screen. It loads only the unread maintenance count, and that
 * count is looked up for the vehicle on the current user's profile.
 */
public class CarMaintenListPresenter extends BasePresenter implements CarMaintenListContract.Presenter {

    CarMaintenListContract.View view;
    private final UserRepository userRepository;

    @Inject
    public CarMaintenListPresenter(CarMaintenListContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadData() {
        // The user info has to arrive first because the unread count is keyed by that user's
        // vehicleNo.
        subscriptions.add(userRepository
                .getUserInfo()
                .flatMap(new Func1<DriverEntity, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(DriverEntity driverEntity) {
                        // vehicleNo is passed on unchanged, so the user info must carry it for the
                        // count lookup.
                        return userRepository.getMaintenUnread(driverEntity.vehicleNo);
                    }
                })
                .compose(RxUtil.<Integer>applySchedulers())
                .subscribe(integer -> {
                    showMaintenCount(integer);
                }, throwable -> {
                    // This handler only prints the error. showMaintenCount is not reached from
                    // here, so the view is not updated.
                    logError(throwable);
                })
        );
    }

    private void showMaintenCount(Integer integer) {
        view.showMaintenCount(integer);
    }

    private static void logError(Throwable error) {
        error.printStackTrace();
    }
}
