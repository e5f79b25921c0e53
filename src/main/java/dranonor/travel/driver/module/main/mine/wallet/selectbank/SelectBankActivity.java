/*
 * Shows a list of banks and returns the one the user taps to the activity that started it.
 * onCreate sets the layout, binds views, injects the presenter with this activity as its view,
 * sets up the adapter with a header, and then asks the presenter to load banks. The presenter
 * pushes lists back through showBanks, and a tap sends the bank name back as the result and closes
 * the screen.
 */
package dranonor.travel.driver.module.main.mine.wallet.selectbank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.BankEntity;
import dranonor.travel.driver.module.main.mine.wallet.selectbank.dagger.DaggerSelectBankComponent;
import dranonor.travel.driver.module.main.mine.wallet.selectbank.dagger.SelectBankModule;

public class SelectBankActivity extends BaseActivity implements SelectBankContract.View {

    SelectBankAdapter adapter;
    @Inject
    SelectBankPresenter presenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The caller gets the chosen bank in onActivityResult under this request code, with the name
     * in the BANK extra.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectBankActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or the recycler view lookup finds nothing.
        setContentView(R.layout.activity_select_bank);
        ButterKnife.bind(this);
        // Injection has to finish before loadBanks below, since presenter is null until then.
        DaggerSelectBankComponent.builder()
                .appComponent(getAppComponent())
                .selectBankModule(new SelectBankModule(this))
                .build()
                .inject(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectBankAdapter(this);
        // Inflated against the recycler view for its layout parameters but not attached, because
        // the adapter adds it as a header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_select_bank_header, mRecyclerView, false);
        adapter.addHeaderView(headerView);

        mRecyclerView.setAdapter(adapter);
        SelectBankActivity injectionTarget = this;
        adapter.setOnItemClickListener(R.id.layout_item, (position, view, model) -> {
            injectionTarget.onItemClick(position, view, model);
        });

        presenter.loadBanks();
    }

    private void onItemClick(int position, View view, BankEntity model) {
        // Clicks that arrive while isBtnBuffering reports true are dropped.
        if (isBtnBuffering()) return;
        onBankSelected(model.getBankName());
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
    public boolean isLoadingShown() {
        return false;
    }

    @Override
    public void showBanks(List<BankEntity> models) {
        adapter.replaceAll(models);
    }

    @Override
    public void onBankSelected(String bank) {
        // Reuses the launching intent as the result data, with the bank name under the BANK key.
        setResult(RESULT_OK, getIntent().putExtra("BANK", bank));
        finish();
    }
}
