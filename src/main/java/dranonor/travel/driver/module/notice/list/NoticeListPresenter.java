/*
 * Feeds the notice list screen from the notices the user repository holds locally.
 */
package dranonor.travel.driver.module.notice.list;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.NoticeEntity;
import dranonor.travel.driver.data.user.UserRepository;

public class NoticeListPresenter extends BasePresenter implements NoticeListContract.Presenter {

    NoticeListContract.View view;
    UserRepository userRepository;

    @Inject
    public NoticeListPresenter(NoticeListContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadNotices() {
        // The read is synchronous and its result goes straight to the view with no filtering or
        // null check, so the view receives exactly what the repository returns.
        List<NoticeEntity> data = userRepository.getLocalNoticeList();
        view.showNotices(data);
    }
}
