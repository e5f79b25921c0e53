/*
 * Drives the complaint screen for the one order held in orderUuid, which is expected to be set
 * before start2() or submitComplain() run. On start it asks the order repository whether a
 * complaint exists and, if so, has the view show it; it also loads reasons from the user
 * repository, and loadCachedComplainReasons() offers a cached list. Submission sends the chosen
 * reason and, on success, tells the view to switch to its result display. Each request is added to
 * subscriptions and composed with RxUtil.applySchedulers(), and all three report failures through
 * showNetworkError2 with the network error string.
 */
package dranonor.travel.driver.module.order.complain;

import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.ComplainEntity;
import dranonor.travel.driver.data.entity.ComplainResultEntity;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.TypeUtil;

public class OrderComplainPresenter extends BasePresenter implements OrderComplainContract.Presenter {
    OrderComplainContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;
    String orderUuid;

    @Inject
    public OrderComplainPresenter(OrderComplainContract.View view, OrderRepository accountManager, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = accountManager;
        this.userRepository = userRepository;
    }

    public void loadCachedComplainReasons() {
        List<ComplainEntity> list = userRepository.getComplainMsgList();
        // A null or empty cache leaves the view untouched, so the list stays empty until the
        // network reply.
        if (list == null || list.isEmpty()) {
            return;
        }
        view.showComplainList(list);
    }

    @Override
    public void start2() {
        super.start2();
        checkComplainStatus();

        // The status check runs on every call; reasons are fetched only while active is set.
        if (active) {
            loadComplainReasons();
        }
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public void checkComplainStatus() {
        // The loading view appears on subscribe and is hidden after success or error alike.
        subscriptions.add(orderRepository.isComplain(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(result -> handleComplainStatus(result), error -> handleCheckError(error))
        );
    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void handleComplainStatus(ComplainResultEntity result) {
        if (result == null) {
            return;
        }
        // The status is read through TypeUtil.getValue, and any value outside 1 to 3 leaves the
        // screen in reason-selection mode. Example: status 2 shows the result with isDealing true,
        // and status 3 shows it with isDealing false.
        int status = TypeUtil.getValue(result.status);
        // statuses 1-3 mean a complaint exists; only 3 is shown as finished
        switch (status) {
            case 1:
            case 2:
            case 3:
                view.showComplainResult(orderUuid, TypeUtil.getValue(result.contents), TypeUtil.getValue(result.result), status!=3);
                break;
            default:
                break;
        }
    }

    private void handleCheckError(Throwable error) {
        showNetworkError2(error, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadComplainReasons() {
        subscriptions.add(userRepository.reqComplainMsg()
                .compose(RxUtil.applySchedulers())
                .subscribe(list -> onReasonsLoaded(list), error -> handleReasonsError(error))
        );
    }

    /**
     * The raw list goes straight to the view, which ignores it once a result is shown.
     */
    private void onReasonsLoaded(List list) {
        view.showComplainList(list);
    }

    private void handleReasonsError(Throwable error) {
        showNetworkError2(error, R.string.network_error, view, userRepository);
    }

    @Override
    public void submitComplain(String reason) {
        // An empty or null reason, such as the adapter's value when no row is selected, stops here
        // with a toast and no request.
        if (TextUtils.isEmpty(reason)) {
            view.toast("请选择投诉原因");
            return;
        }

        // The third argument is an empty string here, and the response body is not used; success
        // only needs the reason already in hand.
        subscriptions.add(orderRepository.reqComplainOrder(orderUuid, reason, "")
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showSubmitLoading())
                .doAfterTerminate(() -> hideSubmitLoading())
                .subscribe(result -> onSubmitSuccess(reason, result), error -> handleSubmitError(error))
        );
    }

    private void showSubmitLoading() {
        view.showLoadingView(true);
    }

    private void hideSubmitLoading() {
        view.hideLoadingView();
    }

    /**
     * data is ignored; the view gets the order id and the reason the user picked.
     */
    private void onSubmitSuccess(String reason, String data) {
        view.showSubmitSuccess(orderUuid, reason);
    }

    private void handleSubmitError(Throwable error) {
        showNetworkError2(error, R.string.network_error, view, userRepository);
    }
}
