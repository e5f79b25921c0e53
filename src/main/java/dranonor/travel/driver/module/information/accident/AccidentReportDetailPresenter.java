/*
 * Loads one accident report's detail for its view. loadDetail asks the UserRepository for the
 * report by uuid and applies RxUtil's schedulers, then passes the result to showReportDetail,
 * which forwards it to view.showDetail; errors only print a stack trace.
 */
package dranonor.travel.driver.module.information.accident;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.accident.ReportDetail;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

public class AccidentReportDetailPresenter extends BasePresenter
        implements AccidentReportDetailContract.Presenter {

    private final UserRepository userRepository;
    AccidentReportDetailContract.View view;

    @Inject
    public AccidentReportDetailPresenter(AccidentReportDetailContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadDetail(String uuid) {
        // The subscription goes into the inherited subscriptions collection rather than being
        // dropped. Nothing here guards repeated calls, so calling loadDetail twice sends two
        // requests and may call showDetail twice.
        subscriptions.add(userRepository.getReportDetail(uuid).compose(RxUtil.applySchedulers())
                .subscribe(AccidentReportDetailPresenter.this::showReportDetail, AccidentReportDetailPresenter::logError));
    }

    private void showReportDetail(ReportDetail detail) {
        view.showDetail(detail);
    }

    private static void logError(Throwable e) {
        e.printStackTrace();
    }
}
