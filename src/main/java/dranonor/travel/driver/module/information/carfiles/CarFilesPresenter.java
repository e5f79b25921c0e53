/*
 * Loads the driver's vehicle file for display and submits edited vehicle data with image files,
 * driving the view's loading indicator, success toast and error display. refresh() fetches the
 * file and hands it to the view. loadFiles() turns a map of part names to image paths into
 * multipart parts, then sends them with the form params. Each stream is added to the inherited
 * subscriptions, and errors from both paths go through onSubmitError.
 */
package dranonor.travel.driver.module.information.carfiles;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.VehicleFileEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.network.RetrofitUtil;
import dranonor.travel.utils.RxUtil;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class CarFilesPresenter extends BasePresenter implements CarFilesContract.Presenter {

    UserRepository repository;

    CarFilesContract.View view;

    @Inject
    public CarFilesPresenter(CarFilesContract.View view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void refresh() {
        // A failed load hides the loading view and shows the network error.
        subscriptions.add(repository.getCarFiles()
                .compose(RxUtil.applySchedulers())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object vehicleFileEntity) {
                        showFile((VehicleFileEntity) vehicleFileEntity);
                    }
                }, throwable -> {
                    view.hideLoadingView();
                    onSubmitError(throwable);
                })
        );
    }

    private void showFile(VehicleFileEntity entity) {
        view.hideLoadingView();
        view.showFile(entity);
    }

    @Override
    public void loadFiles(HashMap<String, Object> params, HashMap<String, String> fileMap) {
        // Part building runs after subscribeOn(Schedulers.io()), which keeps the image file work
        // off the caller's thread. Nothing runs until subscribe: doOnSubscribe then shows the
        // loading view, and doAfterTerminate hides it after either success or error.
        subscriptions.add(Observable.just(fileMap)
                .subscribeOn(Schedulers.io())
                .map(files -> buildRequestParts(fileMap, files))
                .flatMap(new Func1<List, Observable<?>>() {
                    @Override
                    public Observable<?> call(List o) {
                        return submitParts((List<MultipartBody.Part>) o);
                    }

                    public Observable<?> submitParts(List<MultipartBody.Part> parts) {
                        MultipartBody.Part[] fileParts = parts.toArray(new MultipartBody.Part[parts.size()]);
                        // With no parts, from an empty map, the request goes out without file
                        // parts.
                        if (fileParts.length > 0) {
                            return repository.submitCarFilesP(params, fileParts);
                        }
                        return repository.submitCarFilesP(params);
                    }
                })
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(CarFilesPresenter.this::showLoading)
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(CarFilesPresenter.this::onSubmitSuccess
                        , CarFilesPresenter.this::onSubmitError)

        );
    }

    /**
     * Each key becomes the part name, and its value's toString() is the image path to compress. An
     * IOException on any file fails the submit, which then shows the error rather than sending no
     * images or a partial set.
     */
    private List buildRequestParts(HashMap files, HashMap item) {
        try {
            Set fileSet = files.keySet();
            List parts = new ArrayList();
            for (Object aFileSet : fileSet) {
                String fileKey = (String) aFileSet;
                // compress the image before adding it as a request part
                parts.add(RetrofitUtil.getRequestPart(fileKey,
                        Luban.with(view.getContext()).a(files.get(fileKey).toString()).c(files.get(fileKey).toString())));
            }
            return parts;
        } catch (IOException e) {
            e.printStackTrace();
            // Exceptions.propagate wraps the checked IOException in a runtime exception so it can
            // leave the map lambda and reach onSubmitError as an error event.
            throw Exceptions.propagate(e);
        }
    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    /**
     * Runs once for each successful submit, after the response arrives; the toast text is a
     * success message.
     */
    private void onSubmitSuccess(Object o) {
        view.showProgress();
        view.toast("修改成功！");
    }

    /**
     * Used by both refresh() and loadFiles(). It passes the network_error string, the view and the
     * repository to the inherited showNetworkError2.
     */
    private void onSubmitError(Throwable t) {
        showNetworkError2(t, dranonor.travel.driver.R.string.network_error, view, repository);
    }

}
