/*
 * Loads the driver's profile for the DriverFilesContract view and submits edits to it, together
 * with any image files, through UserRepository. refresh fetches the stored record and hands it to
 * the view. uploadFiles passes each image path through Luban on the IO scheduler, turns the
 * results into multipart parts and posts them along with the plain parameters. Both paths hide the
 * view's loading indicator when they end and send failures to the same network error handler, and
 * each subscription is added to the inherited subscriptions collection.
 */
package dranonor.travel.driver.module.information.driverfiles;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.DriverInformationEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.network.RetrofitUtil;
import dranonor.travel.utils.RxUtil;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class DriverFilesPresenter extends BasePresenter implements DriverFilesContract.Presenter {
    private UserRepository userRepository;
    private DriverFilesContract.View view;

    @Inject
    public DriverFilesPresenter(DriverFilesContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    /**
     * 初始化获取信息
     */
    @Override
    public void refresh() {
        // The record comes from getDriverFiles through RxUtil.applySchedulers; on success the
        // loading indicator is hidden before the record is shown.
        Subscription subscription = userRepository.getDriverFiles()
                .compose(RxUtil.applySchedulers())
                .subscribe(new Action1<DriverInformationEntity>() {
                    @Override
                    public void call(DriverInformationEntity pickUpRecord) {
                        onLoaded(pickUpRecord);
                    }

                    private void onLoaded(DriverInformationEntity pickUpRecord) {
                        view.hideLoadingView();
                        view.showInformation(pickUpRecord);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onLoadError(throwable);
                    }

                    // Hides the loading indicator first so a failed load does not leave it on
                    // screen, then reuses the submit error handler, so load and save failures are
                    // reported the same way.
                    private void onLoadError(Throwable throwable) {
                        view.hideLoadingView();
                        onSubmitError(throwable);
                    }
                });

        // Kept in the inherited subscriptions collection, which is the only handle this presenter
        // holds on the request.
        subscriptions.add(subscription);
    }

    /**
     * 修改信息
     *
     * @param params    参数
     * @param fileParts 文件
     */
    @Override
    public void uploadFiles(HashMap<String, Object> params, HashMap<String, String> fileParts) {
        // Observable.just emits the fileParts map itself, so the map step runs on the IO thread
        // and its files argument is that same map; an empty map still emits and leads to a request
        // without parts. doOnSubscribe shows the loading view when the chain is subscribed, and
        // doAfterTerminate hides it after either success or error.
        subscriptions.add(Observable.just(fileParts)
                .subscribeOn(Schedulers.io())
                .map(files -> DriverFilesPresenter.this.buildRequestParts(fileParts, files))
                .flatMap(multipart -> DriverFilesPresenter.this.submitRequest(params, multipart))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> DriverFilesPresenter.this.showLoading())
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(result -> DriverFilesPresenter.this.onSubmitSuccess(result),
                        e -> DriverFilesPresenter.this.onSubmitError(e)));
    }

    /**
     * Builds one part per key, named by that key, from the file at its path after passing it
     * through Luban with the view's context. HashMap order is unspecified, so the part order is
     * not fixed. An IOException fails the submit, which then shows the error instead of sending
     * the edit without its images.
     */
    private List<MultipartBody.Part> buildRequestParts(HashMap<String, String> fileParts, HashMap<String, String> files) {
        List<MultipartBody.Part> parts;
        try {
            Set<String> keySet = fileParts.keySet();
            parts = new ArrayList<>();
            for (String s : keySet) {
                MultipartBody.Part part = RetrofitUtil.getRequestPart(s, Luban.with(view.getContext()).a(fileParts.get(s)).c(fileParts.get(s)));
                parts.add(part);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw Exceptions.propagate(e);
        }
        return parts;
    }

    /**
     * Picks the repository overload by part count: a map with two image paths gives a two-element
     * array and the multipart call, while an empty map gives a zero-length array and the
     * params-only call.
     */
    private Observable<DriverInformationEntity> submitRequest(HashMap<String, Object> params, List<MultipartBody.Part> multipart) {
        MultipartBody.Part[] formData = multipart.toArray(new MultipartBody.Part[multipart.size()]);
        if (formData.length > 0)
            return userRepository.submitDriverFiles(params, formData);
        else
            return userRepository.submitDriverFiles(params);
    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    /**
     * The returned entity is not read; the view is only told to show progress and a success toast.
     */
    private void onSubmitSuccess(Object result) {
        view.showProgress();
        view.toast("修改成功！");

    }

    /**
     * Delegates to the inherited showNetworkError2 with the generic network error string, the view
     * and the repository; failures from refresh end up here as well.
     */
    private void onSubmitError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
}
