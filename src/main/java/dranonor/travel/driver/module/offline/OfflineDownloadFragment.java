/*
 * Shows the offline map download list and turns taps into presenter calls. onAttach runs the
 * component, which sets presenter, so onCreateView can register it; onResume calls start2, and
 * onDestroyView detaches it. The presenter answers through showCities, which fills the adapter and
 * sets the selected state of the three bulk buttons. Those states then gate the bulk clicks. Row
 * taps act by city state, and the switch label posts an OfflineEvent for OfflineActivity.
 */
package dranonor.travel.driver.module.offline;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.data.entity.CityList;
import dranonor.travel.driver.event.OfflineEvent;
import dranonor.travel.driver.module.offline.dagger.DaggerOfflineDownloadComponent;
import dranonor.travel.driver.module.offline.dagger.OfflineDownloadModule;

import org.greenrobot.eventbus.EventBus;

public class OfflineDownloadFragment extends BaseFragment implements OfflineDownloadContract.View {
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.layout_updateall)
    LinearLayout mLayoutUpdateall;
    @BindView(R.id.tv_updateall)
    TextView mTvUpdateall;
    @BindView(R.id.layout_downloadall)
    LinearLayout mLayoutDownloadall;
    @BindView(R.id.tv_downloadall)
    TextView mTvDownloadall;
    @BindView(R.id.layout_pauseall)
    LinearLayout mLayoutPauseall;
    @BindView(R.id.tv_pauseall)
    TextView mTvPauseall;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    /**
     * Set in onAttach, and it must be in place before onCreateView calls register.
     */
    @Inject
    OfflineDownloadPresenter presenter;

    /**
     * Remembers the last tapped row so the delete callback knows which city to remove. It is not
     * cleared afterwards.
     */
    OfflineMapCity selectedCity;

    OfflineDownloadAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_offline_download, container, false);
        ButterKnife.bind(this, rootView);

        adapter = new OfflineDownloadAdapter(rootView.getContext());
        adapter.setOnItemClickListener(R.id.layout_item,
                (int position, View itemView, OfflineMapCity item) ->
                        onItemClick(position, itemView, item));
        adapter.setEmptyView(mLayoutEmpty);

        mRecyclerView.setAdapter(adapter);

        // This pairs with detach in onDestroyView, so a recreated view registers again.
        presenter.register();

        return rootView;
    }

    private void onItemClick(int position, View view, OfflineMapCity item) {
        // Taps that isFastClick flags are dropped before selectedCity changes.
        if (isFastClick()) {
            return;
        }

        selectedCity = item;
        // State 4 asks to confirm deletion, 7 updates, 0 and 2 pause, and 1 does nothing. Any
        // other state downloads only for rows in the in-progress section, so such a row in the
        // finished section is ignored.
        switch (item.getState()) {
            case 4:
                OfflineDeleteDialog dialog = new OfflineDeleteDialog(getContext(), v -> onDeleteClick(v));
                dialog.show();
                break;
            case 7:
                presenter.updateCity(item.getCity());
                break;
            case 0:
            case 2:
                // 下载中点击，暂停
                presenter.pauseCity(item.getCity());
                break;
            case 1:
                break;
            default:
                if (position < adapter.getDownloadingCount()) {
                    presenter.downloadCity(item.getCity());
                }
                break;
        }
    }

    @SensorsDataInstrumented
    private void onDeleteClick(View v) {
        // Cancel taps reach this callback too, so the id check keeps them from deleting.
        if (v.getId() == R.id.tv_delete && null != selectedCity) {
            presenter.deleteCity(selectedCity.getCity());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start2 runs on every resume, not only the first, so its work repeats each time the page
        // returns.
        presenter.start2();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen here, before onCreateView, because onCreateView uses presenter
        // right away.
        DaggerOfflineDownloadComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new OfflineDownloadModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.tv_switch, R.id.layout_updateall, R.id.layout_downloadall, R.id.layout_pauseall})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_switch:
                // Type 1 with data 1 makes OfflineActivity.onOfflineEvent call showPage(1), which
                // shows the list page.
                EventBus.getDefault().post(new OfflineEvent(1, 1));
                break;
            case R.id.layout_pauseall:
                // Bulk actions run only when showCities has marked the button selected, so taps on
                // an inactive button do nothing.
                if (mTvPauseall.isSelected()) {
                    presenter.pauseAll();
                }
                break;
            case R.id.layout_downloadall:
                if (mTvDownloadall.isSelected()) {
                    presenter.downloadAll();
                }
                break;
            case R.id.layout_updateall:
                if (mTvUpdateall.isSelected()) {
                    presenter.updateAll();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setUpdateAllSelected(boolean selected) {
        mTvUpdateall.setSelected(selected);
    }

    @Override
    public void setDownloadAllSelected(boolean selected) {
        mTvDownloadall.setSelected(selected);
    }

    @Override
    public void setPauseAllSelected(boolean selected) {
        mTvPauseall.setSelected(selected);
    }

    @Override
    public void showCities(CityList cities) {
        adapter.setCities(cities.list, cities.downloadingCount);

        // Update-all is active only for a non-null, non-empty updataList. Download-all follows
        // hasPausing, and pause-all follows hasLoading.
        setUpdateAllSelected(null != cities.updataList && cities.updataList.size() > 0);
        setDownloadAllSelected(cities.hasPausing);
        setPauseAllSelected(cities.hasLoading);
    }
}
