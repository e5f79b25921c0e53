/*
 * Shows one FAQ entry. start() packs a FaqVO into the intent; onCreate binds views, injects the
 * presenter, sets up the WebView, and then loads the entry's title and page from that extra. The
 * WebView keeps navigation inside itself, drives the progress bar, and takes back presses while it
 * has history. onDestroy tears the WebView down before detaching the presenter.
 */
package dranonor.travel.driver.module.main.mine.help.problem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.main.mine.help.problem.dagger.DaggerProblemComponent;
import dranonor.travel.driver.module.main.mine.help.problem.dagger.ProblemModule;
import dranonor.travel.driver.module.vo.FaqVO;
import dranonor.travel.view.HeadView;

/**
 * 常见问题详情：问题的标题放在标题栏，正文是 linkUrl 指向的网页。
 */
public class ProblemActivity extends BaseActivity implements ProblemContract.View {

    /**
     * Intent extra key for the FaqVO. start() writes it and onCreate reads it, so both must use
     * this constant.
     */
    private static final String PARAMS = "PARAMS";

    @BindView(R.id.head_view)
    HeadView head_view;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @Inject
    ProblemPresenter presenter;

    public static void start(Context context, FaqVO vo) {
        Intent intent = new Intent(context, ProblemActivity.class);
        // With a null vo the extra is left off, and onCreate then returns early, leaving the page
        // empty and the layout's default title.
        if (vo != null) {
            intent.putExtra(PARAMS, vo);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        ButterKnife.bind(this);
        DaggerProblemComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new ProblemModule(this))
                .build()
                .inject(this);

        // The WebView is configured before any loadUrl below, so the clients and settings already
        // apply to the first page.
        initWebView();

        // getSerializableExtra gives null when the extra is absent. The cast relies on start()
        // being the only writer of this key.
        FaqVO vo = (FaqVO) getIntent().getSerializableExtra(PARAMS);
        if (vo == null) {
            return;
        }
        if (!TextUtils.isEmpty(vo.title)) {
            head_view.setTitle(vo.title);
        }
        // Nothing is loaded when link_url is null or empty, so the WebView stays blank.
        if (!TextUtils.isEmpty(vo.link_url)) {
            web_view.loadUrl(vo.link_url);
        }
    }

    private void initWebView() {
        WebSettings settings = web_view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Wide viewport together with overview mode shows pages wider than the screen zoomed out
        // to fit its width.
        settings.setLoadWithOverviewMode(true);
        // Links inside the article open in this page, not in an outside browser.
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells WebView the app handled the navigation; the explicit
                // loadUrl above is what loads the page in this same view.
                return true;
            }
        });
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress callbacks arrive throughout loading; the update is skipped if the bound
                // bar is not set.
                if (mProgressBar == null) {
                    return;
                }
                mProgressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a later navigation reports less. For
                // example, progress 35 sets the bar to 35 and makes it visible.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back walks the article's own history first.
        if (web_view != null && web_view.canGoBack()) {
            web_view.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped first, then the WebView is destroyed, all before the superclass tears
        // down the activity.
        if (web_view != null) {
            web_view.stopLoading();
            web_view.destroy();
        }
        super.onDestroy();
        // The presenter is detached last, after the WebView is gone.
        presenter.detach();
    }

    @Override
    public boolean isLoadingShown() {
        // Always false for this screen.
        return false;
    }
}
