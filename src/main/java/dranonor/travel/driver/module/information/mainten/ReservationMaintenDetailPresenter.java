/*
 * Presenter for the maintenance reservation detail screen. loadDetail fetches one record by id and
 * hands it to the view. cancelDetailReservation calls the repository's cancelUpkeep, shows a
 * loading view while it runs, and reloads the detail once it ends, whether it succeeded or failed.
 * Each request passes through RxUtil.applySchedulers and is added to subscriptions from
 * BasePresenter.
 */
package dranonor.travel.driver.module.information.mainten;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.mainten.CarMaintenDetail;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

import org.greenrobot.eventbus.EventBus;

public class ReservationMaintenDetailPresenter extends BasePresenter implements ReservationMaintenDetailContract.Presenter {

  ReservationMaintenDetailContract.View view;
  private final UserRepository userRepository;

  @Inject
  public ReservationMaintenDetailPresenter(ReservationMaintenDetailContract.View view, UserRepository userRepository) {
    this.view = view;
    this.userRepository = userRepository;
  }

  @Override
  public void loadDetail(String id) {
    // Errors are only printed; the view is not told, so a failed load leaves whatever it showed
    // before.
    subscriptions.add(userRepository.getCarMaintenDetail(id)
        .compose(RxUtil.<CarMaintenDetail>applySchedulers())
        .subscribe(mDetail -> showDetail(mDetail), ReservationMaintenDetailPresenter::logError));
  }

  private void showDetail(CarMaintenDetail detail) {
    view.showDetail(detail);
  }

  private static void logError(Throwable e) {
    e.printStackTrace();
  }

  @Override
  public void cancelDetailReservation(String id) {
    // doOnSubscribe shows the loading view before the request starts; doAfterTerminate hides it
    // and posts RefreshListEvent after success or error alike, so the list refreshes even when the
    // cancel failed.
    subscriptions.add(userRepository.cancelUpkeep(id)
        .compose(RxUtil.<String>applySchedulers())
        .doOnSubscribe(() -> onCancelStart())
        .doAfterTerminate(() -> onCancelFinish())
        .subscribe(message -> onCancelSuccess(id, message), error -> onCancelError(id, error)));
  }

  private void onCancelStart() {
    view.showLoadingView(false);
  }

  private void onCancelFinish() {
    view.hideLoadingView();
    EventBus.getDefault().post(new CarMaintenListActivity.RefreshListEvent());
  }

  private void onCancelSuccess(String id, String message) {
    // showCancelled runs before the reload is issued, so the view reacts before the fresh detail
    // arrives.
    view.showCancelled();
    loadDetail(id);
  }

  /**
   * The error itself is dropped; reloading shows the record as the repository now returns it.
   */
  private void onCancelError(String id, Throwable e) {
    loadDetail(id);
  }

}
