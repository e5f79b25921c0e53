/*
 * Screen that lists the notices stored locally. onCreate binds the views, builds a
 * NoticeListComponent with this activity as the view, and sets up the adapter with a click
 * handler. It then asks the presenter to load, and the presenter calls back into showNotices to
 * fill the adapter. The presenter's hooks run on resume and on stop, and the view bindings are
 * released on destroy.
 */
package dranonor.travel.driver.module.notice.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.adapter.OnClickListener;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.NoticeEntity;
import dranonor.travel.driver.module.notice.NoticeDetailActivity;
import dranonor.travel.driver.module.notice.list.dagger.DaggerNoticeListComponent;
import dranonor.travel.driver.module.notice.list.dagger.NoticeListModule;
import dranonor.travel.driver.module.web.WebActivity;
import dranonor.travel.view.HeadView;

public class NoticeListActivity extends BaseActivity implements NoticeListContract.View {
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.rec_list)
    RecyclerView mRecList;
    private Unbinder unbinder;
    @Inject
    NoticeListPresenter presenter;

    NoticeListAdapter adapter;

    /**
     * Starts the screen with no extras, because everything it shows comes from the presenter's
     * local load.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NoticeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        // Views must be bound before the adapter is attached to mRecList further down.
        unbinder = ButterKnife.bind(this);
        DaggerNoticeListComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new NoticeListModule(this))
                .build()
                .inject(this);
        // The adapter must exist before loadNotices runs, because the presenter calls showNotices
        // synchronously and that method writes into the adapter.
        adapter = new NoticeListAdapter(this);
        adapter.setOnItemClickListener(R.id.lay_item, new OnClickListener<NoticeEntity>() {
            @Override
            public void onClick(int position, View view, NoticeEntity data) {
                // The null check has to come first because the type is a boxed value, and
                // comparing a null with 2 would throw on unboxing. Type 2 opens the notice's href
                // in a web page titled with the notice title; any other type, or a missing one,
                // opens the detail screen.
                if (data.getType() != null && data.getType() == 2) {
                    WebActivity.actionStart(NoticeListActivity.this, data.getHref(), data.getTitle());
                } else {
                    NoticeDetailActivity.start(NoticeListActivity.this, data);
                }
            }
        });
        mRecList.setAdapter(adapter);
        presenter.loadNotices();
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
        // Always reports the loading dialog as hidden.
        return false;
    }

    @Override
    public void showNotices(List<NoticeEntity> response) {
        // Replaces the whole list content with the given notices instead of appending to it.
        adapter.replaceAll(response);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbinder stays null if onCreate stopped before binding, so it is only released when
        // it was set.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
