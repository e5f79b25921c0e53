/*
 * Shows one pageable list of maintenance reservations, filtered by an integer type read from the
 * arguments or from saved state. onCreate injects the presenter through a Dagger component,
 * onCreateView binds the views, builds the adapter and registers with EventBus, and onViewCreated
 * starts the first load. The presenter answers through showReservations, stopRefreshing,
 * stopLoadingMore and showMessage. Pull-to-refresh and load-more both go to loadReservations, a
 * tap opens the detail activity, and onDestroyView unregisters from EventBus before unbinding the
 * views.
 */
package dranonor.travel.driver.module.information.mainten;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.data.entity.mainten.CarMaintenItem;
import dranonor.travel.driver.widget.recyclerview.OnItemClickListener;
import dranonor.travel.view.refreshview.ExRefreshView;
import dranonor.travel.view.refreshview.RefreshViewListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReservationMaintenFragment extends BaseFragment implements ReservationMaintenContract
    .View {

  /**
   * Key used both for the creation arguments and for the saved state, so type survives recreation
   * under the same key.
   */
  public static final String ARG_TYPE = "type";

  @Inject ReservationMaintenPresenter presenter;

  @BindView(R.id.refresh_view) ExRefreshView refreshView;
  @BindView(R.id.ll_empty) LinearLayout llEmpty;

  Unbinder unbinder;

  private int type;

  private CarMaintenListActivity.MaintenAdapter adapter;

  public static ReservationMaintenFragment newInstance(int type) {
    ReservationMaintenFragment fragment = new ReservationMaintenFragment();
    fragment.setArguments(buildArguments(type));
    return fragment;
  }

  public static Bundle buildArguments(int type) {
    Bundle args = new Bundle();
    args.putInt(ARG_TYPE, type);
    return args;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DaggerReservationMaintenComponent.builder()
        .appComponent(getAppComponent())
        .module(new ReservationMaintenModule(this))
        .build()
        .inject(this);

    // With no saved state, type comes from the arguments and defaults to 0 when there are none;
    // after recreation, the saved copy is used instead.
    if (null == savedInstanceState) {
      final Bundle args = getArguments();
      type = null != args ? args.getInt(ARG_TYPE) : 0;
    } else {
      type = savedInstanceState.getInt(ARG_TYPE);
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    outState.putInt(ARG_TYPE, type);
    super.onSaveInstanceState(outState);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_reservation_mainten, container, false);
    unbinder = ButterKnife.bind(this, view);
    initViews();
    // Registered here and unregistered in onDestroyView, so events arrive only while the bound
    // view fields exist.
    EventBus.getDefault().register(this);
    return view;
  }

  @Override
  public void showReservations(List<CarMaintenItem> list, boolean isRefresh) {
    // The presenter passes the negation of its own flag, so true here means a load-more page to
    // append and false means a refresh that replaces the list. For example, loadReservations(type,
    // true) arrives here as false, which leads to replaceAll.
    if (isRefresh) {
      adapter.addAll(list);
    } else {
      adapter.replaceAll(list);
    }

    List<CarMaintenItem> items = adapter.getData();
    // The placeholder follows the adapter's whole content, not the page just received, so an empty
    // extra page keeps the list visible.
    if (items == null || items.size() <= 0) {
      llEmpty.setVisibility(View.VISIBLE);
    } else {
      llEmpty.setVisibility(View.GONE);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshListEvent(CarMaintenListActivity.RefreshListEvent event) {
    // Only the type 0 list reloads on this event; lists of other types keep their current rows.
    if (type == 0) {
      presenter.loadReservations(type, true);
    }
  }

  @Override
  public void stopRefreshing() {
    refreshView.setRefreshing(false);
  }

  @Override
  public void stopLoadingMore() {
    refreshView.setLoadingMore(false);
  }

  private void initViews() {
    // The adapter depends on type, so this must run after onCreate has read it; onCreateView comes
    // after onCreate.
    adapter = new CarMaintenListActivity.MaintenAdapter(requireContext(), type);

    refreshView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager
        .VERTICAL, false));
    refreshView.setAdapter(adapter);
    refreshView.setRefreshListener(new RefreshViewListener() {
      @Override
      public void onRefresh() {
        presenter.loadReservations(type, true);
      }

      @Override
      public void onLoadMore() {
        presenter.loadReservations(type, false);
      }
    });
    refreshView.getRecyclerView().addOnItemTouchListener(new OnItemClickListener(refreshView.getRecyclerView()) {
      @Override
      public void onItemClick(View itemView, int position) {
        // -1 matches RecyclerView.NO_POSITION, a tap that maps to no row; returning here avoids an
        // out-of-range get below.
        if (-1 == position) {
          return;
        }

        CarMaintenItem item = adapter.getData().get(position);
        // report unread items with status 1 as read
        if (item.getStatus() == 1
            && item.getReadStatus() == 0) {
          // The presenter sends this id to upkeepRead, and on success showMessage sets the row's
          // read status to 1.
          presenter.cancelReservation(item.getId());
        }

        // For type 1 the whole item goes to the detail screen; for other types, the type is passed
        // instead of the item.
        if (type == 1) {
          CarMaintenDetailActivity.start(requireContext(), item.getId(), item);
        } else {
          CarMaintenDetailActivity.start(requireContext(), item.getId(), type);
        }
      }

      @Override
      public void onItemLongClick(View v, int position) {

      }
    });
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The first load is a refresh of page 1, issued once the views are bound.
    presenter.loadReservations(type, true);
  }

  @Override
  public void onDestroyView() {
    // Unregistering before unbind means no event handler runs after the bound fields are nulled.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void showMessage(String id) {
    // Every row with a matching id is marked read; notifyDataSetChanged runs only if at least one
    // matched, so an unknown id changes nothing.
    List<CarMaintenItem> list = adapter.getData();
    boolean changed = false;
    if (null != list) {
      for (CarMaintenItem item : list) {
        if (TextUtils.equals(item.getId(), id)) {
          item.setReadStatus(1);
          changed = true;
        }
      }
    }
    if (changed) {
      adapter.notifyDataSetChanged();
    }
  }
}
