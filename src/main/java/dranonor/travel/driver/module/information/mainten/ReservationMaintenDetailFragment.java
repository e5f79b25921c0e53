/*
 * Shows one maintenance reservation and lets the driver cancel it. onCreate injects the presenter,
 * onCreateView binds the views, and onActivityCreated reads the "id" and "status" intent extras,
 * sets the header from that status and asks the presenter for the detail. showDetail then fills in
 * the rest, including a grid of photo tiles that open a large photo screen on tap. The cancel
 * button only opens a confirmation dialog; confirming sends the cancel with the stored booking id,
 * and showCancelled switches the header to the closed state.
 */
package dranonor.travel.driver.module.information.mainten;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.data.entity.mainten.CarMaintenDetail;
import dranonor.travel.driver.module.information.accident.SubmitAlertDialog;
import dranonor.travel.driver.module.information.car.CarCleanLargePhotosActivity;
import dranonor.travel.driver.oss.OssImageInfo;
import dranonor.travel.driver.widget.recyclerview.GridItemDecoration;
import dranonor.travel.driver.widget.recyclerview.RecyclerAdapter;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.utils.DisplayUtil;

public class ReservationMaintenDetailFragment extends BaseFragment
        implements ReservationMaintenDetailContract.View,
        SubmitAlertDialog.OnSubmitAlertListener {
    /**
     * Filled by the component's inject call in onCreate, so it is null until then.
     */
    @Inject
    ReservationMaintenDetailPresenter presenter;

    @BindView(R.id.ll_result_info)
    LinearLayout llResultInfo;
    @BindView(R.id.ll_pre_info)
    LinearLayout llPreInfo;
    @BindView(R.id.fl_cancel_container)
    FrameLayout flCancelContainer;
    @BindView(R.id.rcv_imgs)
    RecyclerView rcvImgs;

    /**
     * Set in onCreateView and released in onDestroyView; bound view fields must not be used
     * outside that span.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_car_plate)
    TextView tvCarPlate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_mainten_time)
    TextView tvMaintenTime;
    @BindView(R.id.tv_mainten_pre_type)
    TextView tvMaintenPreType;
    @BindView(R.id.tv_mainten_pre_time)
    TextView tvMaintenPreTime;
    @BindView(R.id.tv_pre_miles)
    TextView tvPreMiles;
    @BindView(R.id.tv_mainten_result_type)
    TextView tvMaintenResultType;
    @BindView(R.id.tv_mainten_result_time)
    TextView tvMaintenResultTime;
    @BindView(R.id.tv_mainten_result_address)
    TextView tvMaintenResultAddress;
    @BindView(R.id.tv_mainten_info)
    TextView tvMaintenInfo;
    @BindView(R.id.tv_mainten_miles)
    TextView tvMaintenMiles;

    /**
     * Read from the launching intent in onActivityCreated and used for both loading and
     * cancelling; it stays null if the intent has no "id" extra.
     */
    private String bookingId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onActivityCreated calls into the presenter.
        DaggerReservationMaintenDetailComponent.builder()
                .appComponent(getAppComponent())
                .module(new ReservationMaintenDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mainten_reservation_detail, container, false);
        // Binding must come before setupRecyclerView, which uses the bound rcvImgs field.
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView() {
        rcvImgs.setNestedScrollingEnabled(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bookingId = requireActivity().getIntent().getStringExtra("id");
        // Defaults to 0 when the extra is absent, which shows the cancel button. The header is set
        // from this value at once, and showDetail later overwrites it with the status from the
        // loaded record.
        int reservationStatus = requireActivity().getIntent().getIntExtra("status", 0);

        presenter.loadDetail(bookingId);
        updateStatus(reservationStatus);
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Cancelling is not sent here; the request goes out only from onAlertConfirmed.
            case R.id.btn_cancel:
                // Cancelling needs a confirmation first, and the request is sent only from
                // onAlertConfirmed.
                SubmitAlertDialog
                        .newInstance("确定取消", "本次预约吗？")
                        .withListener(this)
                        .show(getChildFragmentManager(), null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAlertConfirmed(SubmitAlertDialog dialog) {
        // dismissAllowingStateLoss still dismisses the dialog if the fragment's state has already
        // been saved.
        dialog.dismissAllowingStateLoss();
        presenter.cancelDetailReservation(bookingId);
    }

    @Override
    public void onAlertCancelled(SubmitAlertDialog dialog) {
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Status 0 shows red text and the cancel button. Status 1 keeps red text but hides the button,
     * and status 2 switches to grey and hides it. Any other value leaves the header and button as
     * they were. Colours are ARGB ints.
     */
    private void updateStatus(int reservationStatus) {
        switch (reservationStatus) {
            case 0:
                tvStatus.setText("预约状态：待处理");
                tvStatus.setTextColor(0xFFFD2A23);
                tvStatus.setBackgroundColor(0xFFFFE4E3);
                flCancelContainer.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvStatus.setText("预约状态：已处理");
                tvStatus.setTextColor(0xFFFD2A23);
                tvStatus.setBackgroundColor(0xFFFFE4E3);
                flCancelContainer.setVisibility(View.GONE);
                break;
            case 2:
                tvStatus.setText("预约状态：已关闭");
                tvStatus.setTextColor(0xFF666666);
                tvStatus.setBackgroundColor(0xFFE7E8E8);
                flCancelContainer.setVisibility(View.GONE);
                break;
        }
    }



    @Override
    public void showDetail(CarMaintenDetail reservationDetail) {
        // The loaded record's status replaces the one taken from the intent.
        updateStatus(reservationDetail.getStatus());

        tvCarPlate.setText(reservationDetail.getVehicleNo());
        // Result time, address and type are filled only for status 1 and cleared for every other
        // status.
        if (reservationDetail.getStatus() == 1) {
            // The stored time is passed to Date, which reads it as milliseconds since the epoch.
            tvMaintenResultTime.setText(DateUtil.format(new Date(reservationDetail.getUpkeepTime()), "yyyy-MM-dd"));
            tvMaintenResultAddress.setText(reservationDetail.getAddress());
            tvMaintenResultType.setText(reservationDetail.getRemark());
        }else {
            tvMaintenResultTime.setText("");
            tvMaintenResultAddress.setText("");
            tvMaintenResultType.setText("");
        }

        tvMaintenMiles.setText(reservationDetail.getKilometres() + "公里");
        tvMaintenTime.setText(DateUtil.format(new Date(reservationDetail.getAppointmentTime()), "yyyy-MM-dd"));
        tvMaintenInfo.setText(reservationDetail.getUpkeepRemark());

        // Each tile is 104 dp, converted to pixels for the adapter's fixed square size.
        ImageAdapter adapter = new ImageAdapter(DisplayUtil.dp2px(requireContext(), 104));
        List<OssImageInfo> images = reservationDetail.getSysPhotos();
        ArrayList<String> imageUrls = new ArrayList<>();
        if (images != null) {
            for (OssImageInfo image : images) {
                adapter.addImage(image);
                // The full-size URL is domain, separator and file path, so domain D and path P
                // give "D/P". It is built in the same loop order as the adapter list, which lets a
                // tile's position index imageUrls directly.
                imageUrls.add(image.getDomain() + File.separator + image.getFilePath());
            }
        }
        // The listener must be set before setAdapter, since the adapter attaches it to item views
        // only when they are created.
        adapter.setItemClickListener(new RecyclerAdapter.OnItemClickListener(rcvImgs) {
            @Override
            public void onItemClick(View view, int position) {
                CarCleanLargePhotosActivity.startWithUrls((Context) requireActivity(), imageUrls, position);
            }
        });
        rcvImgs.setAdapter(adapter);
        GridItemDecoration itemDecoration =
                new GridItemDecoration(requireContext(), 3, android.R.color.transparent, false);
        itemDecoration.setHorizontalSpacing(DisplayUtil.dp2px(requireContext(), 10));
        itemDecoration.setVerticalSpacing(DisplayUtil.dp2px(requireContext(), 10));
        rcvImgs.addItemDecoration(itemDecoration);


        // 上次信息
        Integer kilometresPeriod = reservationDetail.getKilometresPeriod();
        // kilometresPeriod is boxed, so null means there is no previous record and the whole
        // previous-info block is hidden.
        if (kilometresPeriod == null) {
            llPreInfo.setVisibility(View.GONE);
        }else {
            llPreInfo.setVisibility(View.VISIBLE);
            tvPreMiles.setText(kilometresPeriod + "公里");
            tvMaintenPreTime.setText(DateUtil.format(new Date(reservationDetail.getAppointmentTimePeriod()), "yyyy-MM-dd"));
            tvMaintenPreType.setText(reservationDetail.getUpkeepRemarkPeriod());
        }
    }

    @Override
    public void showCancelled() {
        // Reuses the status 2 display, which also hides the cancel button.
        updateStatus(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Holds the ImageView found by id in each grid tile.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }

    /**
     * Grid adapter with fixed square tiles. Images are added before the adapter is attached, so no
     * change notification is needed for them.
     */
    static class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private RecyclerAdapter.OnItemClickListener itemClickListener;

        private List<OssImageInfo> images = new ArrayList<>();
        /**
         * Tile width and height in pixels.
         */
        private int itemSize;

        public ImageAdapter(int itemSize) {
            this.itemSize = itemSize;
        }

        /**
         * Only views created after this call get the listener, because inflateItemView attaches it
         * at creation time.
         */
        public void setItemClickListener(RecyclerAdapter.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = inflateItemView(viewGroup, R.layout.item_accident_detail_image);
            return new ImageViewHolder(itemView);
        }

        private View inflateItemView(@NonNull ViewGroup viewGroup, @LayoutRes int layoutResId) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(layoutResId, viewGroup, false);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Width and height are both itemSize, so every tile is a square of that size.
            params.height = itemSize;
            params.width = itemSize;
            itemView.setLayoutParams(params);
            itemView.setOnClickListener(itemClickListener);
            return itemView;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;

            OssImageInfo imageInfo = getImage(i);
            if (imageInfo != null) {
                Glide.with(holder.itemView.getContext())
                        .load(imageInfo.getSmallImageUrl())
                        .into(viewHolder.imageView);
            }
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        private OssImageInfo getImage(int index) {
            // An index equal to the list size yields null instead of throwing, and binding then
            // leaves that tile empty; any other index goes straight to the list.
            return index == images.size() ? null : images.get(index);
        }

        private void addImage(OssImageInfo ossImageInfo) {
            images.add(ossImageInfo);
        }

        private void removeImage(int index) {
            // The removal is reported to the RecyclerView so the item is removed from the grid
            // along with the list.
            images.remove(index);
            notifyItemRemoved(index);
        }

        private int getImageCount() {
            return images.size();
        }

    }
}
