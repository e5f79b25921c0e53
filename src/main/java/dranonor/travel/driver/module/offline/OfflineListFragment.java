/*
 * Hosts the offline city list screen. onAttach injects the presenter, and onCreateView builds the
 * list and the letter-only search box, which assumes the presenter is already set. Typing and taps
 * on a row's status view go to the presenter, which answers through showCities and
 * showSearchResults. registerEventBus in onCreateView and detach in onDestroyView bracket each
 * view's lifetime, and start2 runs on every onResume.
 */
package dranonor.travel.driver.module.offline;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.data.entity.OpenCityEntity;
import dranonor.travel.driver.event.OfflineEvent;
import dranonor.travel.driver.module.offline.dagger.DaggerOfflineListComponent;
import dranonor.travel.driver.module.offline.dagger.OfflineListModule;
import dranonor.travel.driver.util.AllCapTransformationMethod;
import dranonor.travel.driver.util.OnlyLetterFilter;
import dranonor.travel.utils.Logger;

import org.greenrobot.eventbus.EventBus;

public class OfflineListFragment extends BaseFragment implements TextWatcher, OfflineListContract.View {

    @Inject
    OfflineListPresenter presenter;
    @BindView(R.id.ed_input)
    EditText mEdInput;
    @BindView(R.id.img_clear)
    ImageView mImgClear;
    @BindView(R.id.layout_input)
    LinearLayout mLayoutInput;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    /**
     * Created in onCreateView, so it is null before the view exists.
     */
    OfflineListAdapter adapter;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated into rootView before binding, and ButterKnife reads its views from
        // there.
        rootView = inflater.inflate(R.layout.fragment_offline_list, container, false);
        ButterKnife.bind(this, rootView);
        adapter = new OfflineListAdapter(getContext());
        // Only taps on a row's status view reach the presenter, and isFastClick drops quick
        // repeats.
        adapter.setOnItemClickListener(R.id.tv_status, (pos, v, item) -> onAdapterItemClick(pos, v, item));
        mRecyclerView.setAdapter(adapter);
        // The transformation method changes only how the text is displayed, so search still
        // receives the text as typed. The filter applies to edits before they enter the text.
        mEdInput.setTransformationMethod(new AllCapTransformationMethod());
        mEdInput.setFilters(new InputFilter[]{new OnlyLetterFilter()});
        mEdInput.addTextChangedListener(this);
        presenter.registerEventBus();
        return rootView;
    }

    private void onAdapterItemClick(int pos, android.view.View v, OpenCityEntity item) {
        if (isFastClick()) {
            return;
        }
        presenter.onCityClick(item);
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Injection happens here so the presenter exists before onCreateView calls
        // registerEventBus. The module receives this fragment as its view.
        DaggerOfflineListComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new OfflineListModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.img_clear)
    public void onClick() {
        // Clearing the text fires afterTextChanged, which hides the clear icon and searches with
        // an empty string.
        mEdInput.getEditableText().clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        Logger.e("-----> s = " + s);
        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        mImgClear.setVisibility(s.length() > 0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        // Fires on every edit, including the clear above. The text is trimmed first, so "  " is
        // searched as "".
        presenter.search(s.toString().trim());
    }

    @Override
    public void showCities(List<OpenCityEntity> list) {
        // The full list always hides the empty layout, even when the list is empty.
        mLayoutEmpty.setVisibility(android.view.View.GONE);
        adapter.setCities(list, false);
    }

    @Override
    public void showSearchResults(List<OpenCityEntity> list) {
        // The empty layout appears only for a null or empty search result.
        mLayoutEmpty.setVisibility((list == null || list.isEmpty()) ?
                android.view.View.VISIBLE : android.view.View.GONE);
        adapter.setCities(list, true);
    }

    @Override
    public void postOfflineEvent() {
        // Posted on the default EventBus, so it reaches any registered OfflineEvent subscriber.
        EventBus.getDefault().post(new OfflineEvent(1, Integer.valueOf(0)));
    }
}
