/*
 * Presenter for driver info that Dagger constructs with the view and the shared UserRepository.
 * Its start and stop do nothing, so it only holds these references.
 */
package dranonor.travel.driver.module.account.info;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;

public class DriverInfoPresenter extends BasePresenter implements DriverInfoContract.Presenter{

    DriverInfoContract.View view;
    UserRepository userRepository;

    @Inject
    public DriverInfoPresenter(DriverInfoContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void start() {

    }


    @Override
    public void stop() {

    }
}
