/*
 * Backs the help center screen. start2 triggers loadProblems, which shows the cached FAQ list from
 * UserRepository at once and then subscribes to the server list; the result or a network error
 * goes to the view. The other two actions make no request of their own: one launches
 * FeedbackActivity from the view's context, and one writes a log entry and asks AnalyzeRepository
 * to upload.
 */
package dranonor.travel.driver.module.main.mine.help;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.entity.ProblemEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.help.feedback.FeedbackActivity;
import dranonor.travel.utils.RxUtil;

/**
 * 帮助中心：常见问题列表（先显示本地缓存，再从服务端刷新）、建议反馈入口、运行日志上传。
 */
public class HelpCenterPresenter extends BasePresenter implements HelpCenterContract.Presenter {

    private final UserRepository userRepository;
    private final HelpCenterContract.View view;
    private final AnalyzeRepository analyzeRepository;

    @Inject
    public HelpCenterPresenter(UserRepository userRepository, HelpCenterContract.View view,
                               AnalyzeRepository analyzeRepository) {
        this.userRepository = userRepository;
        this.view = view;
        this.analyzeRepository = analyzeRepository;
    }

    @Override
    public void start2() {
        // The base start runs first, before the problem list is requested.
        super.start2();
        loadProblems();
    }

    @Override
    public void loadProblems() {
        // The cached list shows at once; the server's list replaces it when it arrives (and is
        // cached again by the repository).
        List<ProblemEntity> local = userRepository.getFAQList();
        // A null or empty cache draws nothing, leaving the view as it was until the server
        // replies.
        if (local != null && !local.isEmpty()) {
            view.showProblems(local);
        }
        subscriptions.add(userRepository.getProblems()
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showProblems, this::onProblemsError));
    }

    private void onProblemsError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void openAdviceFeedback() {
        Context context = view.getContext();
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    /**
     * 上传异常：记一条日志说明是司机手动上报，再把内存里的运行日志打包上传。
     */
    @Override
    public void openUploadError() {
        analyzeRepository.insertCommonLog(1, "司机在帮助中心手动上传日志");
        analyzeRepository.uploadLogData();
        // The toast follows the two calls at once and does not wait for the upload to end.
        view.toast("日志已提交上传，感谢您的反馈");
    }
}
