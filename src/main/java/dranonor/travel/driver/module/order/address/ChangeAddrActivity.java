/*
 * Lets the driver pick a replacement address. The header shows an optional address passed in the
 * intent; the list shows saved history while the search box is empty, and POI search results for
 * the chosen city otherwise. Picking an address posts MapEvent(204, addr) on EventBus and
 * finishes. onCreate must bind views and inject the presenter before reading province, city and
 * history, and must read the intent before initViews, because initViews displays all of them. A
 * city picked in CitiesActivity returns through onActivityResult and reruns any pending search.
 */
package dranonor.travel.driver.module.order.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.event.MapEvent;
import dranonor.travel.driver.module.order.address.dagger.ChangeAddrModule;
import dranonor.travel.driver.module.order.address.dagger.DaggerChangeAddrComponent;
import dranonor.travel.driver.module.vo.AddressVO;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;

import org.greenrobot.eventbus.EventBus;

public class ChangeAddrActivity extends BaseActivity implements ChangeAddrContract.View {

    /**
     * Request code that identifies the CitiesActivity result in onActivityResult.
     */
    private static final int REQUEST_CITY = 0x42;

    @Inject
    ChangeAddrPresenter presenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.ed_input)
    EditText mEdInput;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Unbinder unbinder;
    private AddressVO initialAddr;
    /**
     * Loaded once in onCreate; showHistory redisplays this same list and does not reload it.
     */
    private List<AddressVO> historyAddrs;
    ViewHolder holder;
    private ChangeAddrAdapter adapter;
    private String province, city;
    /**
     * Starts true, so search results arriving before any typing are ignored.
     */
    private boolean inputEmpty = true;


    public static void start(Context context, AddressVO addr) {
        Intent intent = new Intent(context, ChangeAddrActivity.class);
        // Without an address no extra is set, and the header row and tag stay hidden.
        if (addr != null) {
            intent.putExtra("PARAMS", addr);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_addr);
        unbinder = ButterKnife.bind(this);
        // Injection has to precede the presenter calls just below, or presenter is still null.
        DaggerChangeAddrComponent.builder().appComponent(getAppComponent())
                .module(new ChangeAddrModule(this)).build().inject(this);
        province = presenter.getProvince();
        city = presenter.getCity();
        historyAddrs = presenter.getHistoryAddrs();
        readIntentAddress();
        initViews();
    }

    private void readIntentAddress() {
        Intent intent = getIntent();
        Serializable addrVO = intent.getSerializableExtra("PARAMS");
        if (addrVO != null) {
            initialAddr = (AddressVO) addrVO;
        }
    }

    private void initViews() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChangeAddrAdapter(this, R.layout.item_change_addr);
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_change_addr_header, mRecyclerView, false);

        // The header is bound through its own ViewHolder because ButterKnife.bind(this) only
        // covers the activity layout.
        holder = new ViewHolder(headerView);
        adapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);

        holder.mLayoutItem.setOnClickListener(v -> onCurrentAddrClick(v));
        adapter.setOnItemClickListener(R.id.layout_item, (position, v, addr) -> onItemClick(position, v, addr));

        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input counts as empty and shows history instead
                // of searching.
                String input = s.toString().trim();
                inputEmpty = TextUtils.isEmpty(input);
                if (inputEmpty) {
                    showHistory();
                } else {
                    presenter.searchPoi(city, input);
                }
            }
        });

        mTvCity.setOnClickListener(v -> onCityClick(v));

        showCurrentAddress();
        showHistory();
        showCity();
    }

    @SensorsDataInstrumented
    private void onCurrentAddrClick(View v) {
        // With no initial address the click is only tracked, and nothing is posted.
        if (initialAddr == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Posts the intent address directly, without the coordinate check or save step of
        // finishWithAddress.
        EventBus.getDefault().post(new MapEvent(204, initialAddr));
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onItemClick(int position, View v, AddressVO addr) {finishWithAddress(addr);}

    @SensorsDataInstrumented
    private void onCityClick(View v) {
        CitiesActivity.startForResult(this, province, city, REQUEST_CITY);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showCurrentAddress() {
        if (initialAddr == null) {
            gone(holder.mLayoutItem, holder.mTvTag);
            return;
        }
        visible(holder.mLayoutItem, holder.mTvTag);
        holder.mTvAddr.setText(TypeUtil.getValue(initialAddr.getAddress()));
        holder.mTvDetail.setText(TypeUtil.getValue(initialAddr.getAddressDetail()));
    }

    @Override
    public void showHistory() {
        adapter.replaceAll(historyAddrs);
    }

    @Override
    public void showCity() {
        mTvCity.setText(TypeUtil.getValue(city));
    }

    @Override
    public void showSearchResults(List<AddressVO> addrs) {
        // Drops results of a search that finishes after the user cleared the box, so history stays
        // visible.
        if (inputEmpty) { return; }
        adapter.replaceAll(addrs);
    }

    @Override
    public void finishWithAddress(AddressVO addr) {

        // Without coordinates the screen stays open and only a toast is shown.
        if (addr == null || addr.getLatLng() == null) {
            toast("未获取到地址坐标");
            return;
        }

        // save() runs only when isSaved() is false, so an already saved address is not saved
        // twice.
        if (!addr.isSaved()) {
            addr.save();
        }

        EventBus.getDefault().post(new MapEvent(204, addr));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result extras PROVINCE and CITY replace the current values; a non-empty query is
        // searched again in the new city.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CITY) {
            province = data.getStringExtra("PROVINCE");
            city = data.getStringExtra("CITY");
            showCity();
            String input = mEdInput.getEditableText().toString().trim();
            if (!TextUtils.isEmpty(input)) {
                presenter.searchPoi(city, input);
            }
        }
    }

    @Override
    public boolean isLoadingShown() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Holds the views of the header inflated in initViews, bound by the generated
     * ChangeAddrActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_addr)
        TextView mTvAddr;
        @BindView(R.id.tv_detail)
        TextView mTvDetail;
        @BindView(R.id.layout_item)
        LinearLayout mLayoutItem;
        @BindView(R.id.tv_tag)
        TextView mTvTag;


        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
