/*
 * Pairs the notice list view, which takes a list of notices to display, with a presenter that can
 * be asked to load them.
 */
package dranonor.travel.driver.module.notice.list;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.NoticeEntity;

public interface NoticeListContract {

    interface View extends IBaseView<Presenter> {
        void showNotices(List<NoticeEntity> response);
    }

    interface Presenter extends IBasePresenter {
        void loadNotices();
    }
}
