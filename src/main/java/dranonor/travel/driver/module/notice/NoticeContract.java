/*
 * Pairs the notice view, which receives a list of strings to show, with the presenter that loads
 * them on request.
 */
package dranonor.travel.driver.module.notice;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

/**
 * 契约类，便于维护及修改
 */
public interface NoticeContract {

    interface View extends IBaseView<Presenter> {

        void showNotices(List<String> list);

    }

    interface Presenter extends IBasePresenter {
        void loadNotices();
    }
}
