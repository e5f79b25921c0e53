/*
 * Runs the feedback screen. It loads a page of feedback records from the user repository, converts
 * each one to a FeedbackVO and gives the list to the view. It also submits new feedback text and
 * shows a loading view while the request runs. Both pipelines pass through RxUtil.applySchedulers,
 * and success or failure is reported back through the injected view.
 */
package dranonor.travel.driver.module.main.mine.help.feedback;

import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.vo.FeedbackVO;
import dranonor.travel.network.RequestError;
import dranonor.travel.utils.RxUtil;

public class FeedbackPresenter extends BasePresenter implements FeedbackContract.Presenter {

    UserRepository userRepository;
    FeedbackContract.View view;

    @Inject
    public FeedbackPresenter(UserRepository userRepository, FeedbackContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadFeedbacks(int page) {
        // Each record is flattened so that FeedbackVO.createFrom can map it, and toList then
        // gathers the results again. toList emits only after the source completes, so the view
        // gets one list per finished request, and an empty page gives an empty list.
        userRepository.getFeedbacks(page)
                .flatMapIterable(list -> list)
                .map(FeedbackVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showFeedbacks, this::onLoadError);
    }

    private void showFeedbacks(List<FeedbackVO> vos){
        view.showFeedbacks(vos);
    }

    private void onLoadError(Throwable throwable){
        // Only a RequestError can supply a message. Any other throwable, or a RequestError with an
        // empty message, falls back to the network_error string, and the code passed to the view
        // is 0.
        String msg = throwable instanceof RequestError ? ((RequestError) throwable).getMsg() : null;
        view.showError(0, TextUtils.isEmpty(msg) ? view.getContext().getString(R.string.network_error) : msg);
    }

    @Override
    public void pushFeedback(String content) {

        // Null or empty content ends here with a toast, and no request is sent.
        if (TextUtils.isEmpty(content)) {
            view.toast("请输入您宝贵的建议或意见");
            return;
        }

        userRepository.addFeedback(content)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::onSubmitSuccess, this::onSubmitError);
    }

    private void showLoading(){
        view.showLoadingViewWithDelay(true);
    }

    private void hideLoading(){
        view.hideLoadingView();
    }

    private void onSubmitSuccess(String string){
        view.showPushSuccess();
    }

    private void onSubmitError(Throwable throwable){

        // A RequestError shows its own return code and message. Any other failure goes to the
        // inherited showNetworkError2.
        if (throwable instanceof RequestError){
            RequestError requestError = (RequestError) throwable;
            view.showError(requestError.getReturnCode(), requestError.getMessage());
        }else {
            showNetworkError2(throwable, R.string.network_error, view, userRepository);
        }
    }
}
