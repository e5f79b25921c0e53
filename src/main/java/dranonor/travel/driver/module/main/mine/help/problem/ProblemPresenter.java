/*
 * Presenter for the problem screen. It only keeps its injected view and adds no behaviour to
 * BasePresenter.
 */
package dranonor.travel.driver.module.main.mine.help.problem;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;

public class ProblemPresenter extends BasePresenter implements ProblemContract.Presenter{

    private ProblemContract.View view;

    @Inject
    public ProblemPresenter(ProblemContract.View view) {
        this.view = view;
    }
}
