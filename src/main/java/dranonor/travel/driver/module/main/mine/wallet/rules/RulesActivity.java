/*
 * Screen that lists withdrawal rules in a RecyclerView. onCreate binds views, injects the
 * presenter with this activity as its view, and installs an empty adapter. Each onResume asks the
 * presenter to start, which sends rule lists back through showWithdrawRules, and onStop detaches
 * the presenter.
 */
package dranonor.travel.driver.module.main.mine.wallet.rules;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.WithdrawRuleEntity;
import dranonor.travel.driver.module.main.mine.wallet.rules.dagger.DaggerRulesActivityComponent;
import dranonor.travel.driver.module.main.mine.wallet.rules.dagger.RulesActivityModule;

public class RulesActivity extends BaseActivity implements RulesContract.View {

    @Inject
    RulesPresenter presenter;
    RulesAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        ButterKnife.bind(this);
        // Injection has to happen in onCreate, before onResume, which calls start2 on the injected
        // presenter.
        DaggerRulesActivityComponent.builder().appComponent(Application.getAppComponent()).module(new RulesActivityModule(this)).build().inject(this);
        // The adapter is attached before any rules arrive, so showWithdrawRules can replace its
        // contents at any point after onCreate.
        adapter = new RulesAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.start2();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    public void showWithdrawRules(List<WithdrawRuleEntity> rules) {
        adapter.replaceAll(rules);
    }

    @Override
    public boolean isLoadingShown() {
        // Always reports that no loading indicator is shown.
        return false;
    }
}
