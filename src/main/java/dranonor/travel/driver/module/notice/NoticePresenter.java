/*
 * Loads notice titles for NoticeFragment. loadNotices fetches the notice list from UserRepository,
 * flattens it into single entities and keeps each title. It gathers the titles back into one list
 * for the view, and the subscription is added to the inherited subscriptions.
 */
package dranonor.travel.driver.module.notice;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

public class NoticePresenter extends BasePresenter implements NoticeContract.Presenter {
    NoticeContract.View view;
    UserRepository userRepository;

    @Inject
    public NoticePresenter(NoticeContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }


    @Override
    public void loadNotices() {
        // toList emits once, after the source completes, so the view gets a single call with all
        // titles in order. For example, entities titled A and B give [A, B].
        subscriptions.add(userRepository.getNoticeList("")
                .compose(RxUtil.applySchedulers())
                .flatMapIterable(list -> list)
                .map((entity) -> entity.getTitle())
                .toList()
                .subscribe((list) -> {
                    showNotices(list);
                }, (e) -> {
                    onError(e);
                }));

    }


    private void showNotices(List list) {
        view.showNotices(list);
    }

    private void onError(Throwable e) {

    }
}
