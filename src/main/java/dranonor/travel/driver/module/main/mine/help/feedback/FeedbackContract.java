/*
 * Defines the feedback screen's two sides. The presenter loads a page of feedback or submits new
 * text. The view receives the page list, a submit-success signal, or an error code with a message.
 */
package dranonor.travel.driver.module.main.mine.help.feedback;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.module.vo.FeedbackVO;

public interface FeedbackContract {

    //Presenter
    interface Presenter extends IBasePresenter {
        /**
         * FeedbackActivity passes page numbers starting from 1.
         */
        void loadFeedbacks(int pageNo);

        //提交反馈
        void pushFeedback(String str);
    }

    //View
    interface View extends IBaseView<Presenter> {
        void showFeedbacks(List<FeedbackVO> feedbacks);

        //提交反馈成功
        void showPushSuccess();

        void showError(int errorCode, String errorMessage);
    }
}
