/*
 * Pairs the help center's view, which receives FAQ entries and supplies a Context, with a
 * presenter that loads entries and handles the feedback and error-upload row clicks.
 */
package dranonor.travel.driver.module.main.mine.help;

import android.content.Context;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.ProblemEntity;

public interface HelpCenterContract {


    interface View extends IBaseView<Presenter> {

        void showProblems(List<ProblemEntity> list);

        Context getContext();
    }

    interface Presenter extends IBasePresenter {

        void loadProblems();

        void openAdviceFeedback();

        void openUploadError();

    }
}
