/*
 * A presenter for the driver centre that holds its view and a user repository, both supplied
 * through the injected constructor.
 */
package dranonor.travel.driver.module.account.center;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;

public class DriverCenterPresenter extends BasePresenter implements DriverCenterContract.Presenter {

    DriverCenterContract.View view;

    UserRepository userRepository;

    @Inject
    public DriverCenterPresenter(DriverCenterContract.View view, UserRepository userRepository){
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadUser() {

    }


}
