/*
 * Presenter for the reservation list. loadReservations first fetches the driver's user info, then
 * requests one page of maintenance items for that driver's vehicleNo and the given type, and
 * passes the page to the view. currentPage holds the last page loaded, so a load-more asks for the
 * next one. cancelReservation calls the repository's upkeepRead for one id and, on success, tells
 * the view through showMessage.
 */
package dranonor.travel.driver.module.information.mainten;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.mainten.CarMaintenItem;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

import rx.Observable;
import rx.functions.Func1;

public class ReservationMaintenPresenter extends BasePresenter implements ReservationMaintenContract.Presenter {
  private final UserRepository userRepository;
  ReservationMaintenContract.View view;

  private int currentPage;

  @Inject
  public ReservationMaintenPresenter(ReservationMaintenContract.View view, UserRepository userRepository) {
    this.view = view;
    this.userRepository = userRepository;
  }

  @Override
  public void loadReservations(int type, boolean isRefresh) {
    // A refresh always asks for page 1, and a load-more for currentPage + 1. For example, after
    // pages 1 and 2 have loaded, currentPage is 2 and the next load-more requests page 3.
    int pageFlag = isRefresh ? 1 : currentPage + 1;
    subscriptions.add(userRepository.getUserInfo()
        .flatMap(new Func1<DriverEntity, Observable<List<CarMaintenItem>>>() {
          @Override
          public Observable<List<CarMaintenItem>> call(DriverEntity driverEntity) {
            return userRepository.getMaintenList(driverEntity.vehicleNo, type, pageFlag);
          }
        })
        .compose(RxUtil.<List<CarMaintenItem>>applySchedulers())
        .subscribe(list -> onListLoaded(pageFlag, isRefresh, list), error -> onLoadError(error)));
  }

  private void onListLoaded(int pageFlag, boolean isRefresh, List list) {
    // currentPage advances only when a page arrives, so after a failed load-more the next one
    // requests the same page again.
    currentPage = pageFlag;
    // The view gets the opposite flag: true there means append this page, and false means replace
    // the list.
    view.showReservations(list, !isRefresh);
    view.stopRefreshing();
    view.stopLoadingMore();
  }

  private void onLoadError(Throwable error) {
    // Both indicators are also stopped on error, so a failed request ends the refresh or load-more
    // spinner.
    view.stopRefreshing();
    view.stopLoadingMore();
    error.printStackTrace();
  }

  @Override
  public void cancelReservation(String id) {
    subscriptions.add(userRepository.upkeepRead(id)
        .compose(RxUtil.<String>applySchedulers())
        .subscribe(message -> onReadSuccess(id, message),
            ReservationMaintenPresenter::logError)
    );
  }

  private void onReadSuccess(String id, String message) {
    // The message is not used; only the id reaches the view, which marks the matching rows as
    // read.
    view.showMessage(id);
  }

  private static void logError(Throwable e) {
    e.printStackTrace();
  }
}
