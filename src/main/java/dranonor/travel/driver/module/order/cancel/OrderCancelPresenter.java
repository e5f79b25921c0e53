/*
 * Drives the cancel-order screen. On start it fetches the reason list and, if an order uuid is
 * set, the cancel description; on submit it sends the cancel request and then reports the stored
 * reason back to the view. Each request is added to the inherited subscriptions and run through
 * RxUtil's schedulers. The reason and submit calls show the loading view while they run, and
 * failures of all three requests go to showNetworkError2 with the same message resource.
 */
package dranonor.travel.driver.module.order.cancel;

import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.CancelReasonEntity;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.module.vo.CancelDesVO;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

public class OrderCancelPresenter extends BasePresenter implements OrderCancelContract.Presenter {

  UserRepository userRepository;
  OrderRepository orderRepository;
  OrderCancelContract.View view;

  String orderUuid;
  String cancelReason;
  /**
   * Id sent by submitCancel when setCancelReason has not been called.
   */
  int cancelReasonId = 20300;

  @Inject public OrderCancelPresenter(UserRepository userRepository, OrderCancelContract.View view,
      OrderRepository orderRepository) {
    this.userRepository = userRepository;
    this.view = view;
    this.orderRepository = orderRepository;
  }

  /**
   * Shows reasons cached in the user repository without a request; a null or empty cache leaves
   * the view unchanged.
   */
  public void loadCachedCancelReasons() {
    List<CancelReasonEntity> cachedReasons = userRepository.getCancelMsgList();
    if (cachedReasons != null && !cachedReasons.isEmpty()) {
      view.showCancelReasons(cachedReasons);
    }
  }

  @Override public void start2() {
    super.start2();

    // Both loads run only while the inherited active flag is true.
    if (active) {
      loadCancelReasons();

      // onRefresh returns at once unless setOrderUuid was called before start2, so the uuid has to
      // be set first for the description to appear.
      onRefresh();
    }
  }

  public void setOrderUuid(String orderUuid) {
    this.orderUuid = orderUuid;
  }

  @Override public void setCancelReason(String cancelReason, int cancelReasonId) {
    this.cancelReason = cancelReason;
    this.cancelReasonId = cancelReasonId;
  }

  @Override public String getCancelReason() {
    return cancelReason;
  }

  @Override public void loadCancelReasons() {
    subscriptions.add(userRepository.reqCancelMsg()
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> showLoading())
        .doAfterTerminate(() -> hideLoading())
        .subscribe(result -> showCancelReasons(result),
            throwable -> handleLoadError(throwable)));
  }

  private void showLoading() {
    view.showLoadingView(true);
  }

  private void hideLoading() {
    view.hideLoadingView();
  }

  private void showCancelReasons(List<CancelReasonEntity> result) {
    view.showCancelReasons(result);
  }

  private void handleLoadError(Throwable throwable) {
    showNetworkError2(throwable, R.string.network_error, view, userRepository);
  }

  /**
   * 取消说明（取消规则与可能的责任），显示在原因列表上方
   */
  @Override public void onRefresh() {
    // Without a uuid there is nothing to ask for, so no request is sent and no error is shown.
    if (orderUuid == null) {
      return;
    }
    // Unlike the reason and submit requests, this one shows no loading view.
    subscriptions.add(orderRepository.cancelDescription(orderUuid)
        .map(CancelDesVO::createFrom)
        .compose(RxUtil.applySchedulers())
        .subscribe(vo -> view.showCancelDescription(vo), throwable -> handleLoadError(throwable)));
  }

  /**
   * Only cause is checked, for emptiness. The request sends the order uuid, the stored
   * cancelReasonId and cause, so call setOrderUuid and setCancelReason first.
   */
  @Override public void submitCancel(String cause) {
    // A null or empty cause stops here with a toast and sends nothing.
    if (TextUtils.isEmpty(cause)) {
      view.toast("请选择取消原因");
      return;
    }

    subscriptions.add(orderRepository.reqCancelOrder(orderUuid, cancelReasonId, cause)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> showSubmitLoading())
        .doAfterTerminate(() -> hideSubmitLoading())
        .subscribe(result -> onCancelSuccess(result),
            throwable -> handleSubmitError(throwable)));
  }

  private void showSubmitLoading() {
    view.showLoadingView(true);
  }

  private void hideSubmitLoading() {
    view.hideLoadingView();
  }

  /**
   * The view is shown the reason stored by setCancelReason, not the cause that was passed to
   * submitCancel.
   */
  private void onCancelSuccess(String result) {
    view.showCancelReason(cancelReason);
  }

  private void handleSubmitError(Throwable throwable) {
    showNetworkError2(throwable, R.string.network_error, view, userRepository);
  }
}
