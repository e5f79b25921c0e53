/*
 * Shows one accident report, looked up by the id in the intent extra, with its vehicle, type,
 * description and other-party text plus a grid of photos. start packs the id, and onCreate reads
 * it, binds views, injects the presenter and asks it for the detail, which comes back through
 * showDetail. Photos appear as 104dp square thumbnails in ImageAdapter, at most nine of them.
 * Tapping one opens CarCleanLargePhotosActivity with the URL list and the tapped position.
 */
package dranonor.travel.driver.module.information.accident;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.accident.ReportDetail;
import dranonor.travel.driver.module.information.car.CarCleanLargePhotosActivity;
import dranonor.travel.driver.oss.OssImageInfo;
import dranonor.travel.driver.widget.recyclerview.GridItemDecoration;
import dranonor.travel.driver.widget.recyclerview.RecyclerAdapter;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.view.HeadView;

public class AccidentReportDetailActivity extends BaseActivity
    implements AccidentReportDetailContract.View {

  /**
   * Intent extra key shared by start, which writes it, and onCreate, which reads it.
   */
  public static final String EXTRA_ID = "id";

  @BindView(R.id.head_view) HeadView headView;
  @BindView(R.id.tv_car_plate) TextView tvCarPlate;
  @BindView(R.id.tv_car_model) TextView tvCarModel;
  @BindView(R.id.tv_accident_type) TextView tvAccidentType;
  @BindView(R.id.et_accident_desc) TextView etAccidentDesc;
  @BindView(R.id.tv_accident_user) TextView tvAccidentUser;
  @BindView(R.id.rcv_imgs) RecyclerView rcvImgs;

  @Inject AccidentReportDetailPresenter presenter;

  private String reportId;

  public static void start(Context ctx, String reportId) {
    Intent intent = new Intent(ctx, AccidentReportDetailActivity.class);
    intent.putExtra(EXTRA_ID, reportId);
    ctx.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    BarUtils.setTransparentStatusBar(this);
    super.onCreate(savedInstanceState);
    // If the intent lacks the extra, getStringExtra returns null and that null goes to loadDetail.
    reportId = getIntent().getStringExtra(EXTRA_ID);
    setContentView(R.layout.activity_accident_report_detail);
    ButterKnife.bind(this);
    // Injection comes after ButterKnife.bind and before loadDetail, which needs presenter.
    DaggerAccidentReportDetailComponent.builder()
        .setAppComponent(Application.getAppComponent())
        .setModule(new AccidentReportDetailModule(this))
        .build()
        .inject(this);
    presenter.loadDetail(reportId);
  }

  @Override public void showDetail(ReportDetail d) {
    tvCarPlate.setText(d.getVehicleNo());
    tvCarModel.setText(d.getModel());
    tvAccidentType.setText(getAccidentTypeText(d.getAccidentType()));
    etAccidentDesc.setText(d.getAccidentDescription());
    tvAccidentUser.setText(d.getOtherInfo());
    // Thumbnail side is 104dp converted to pixels; 9 caps how many photos the grid shows.
    ImageAdapter adapter = new ImageAdapter(DisplayUtil.dp2px(this, 104), 9);
    List<OssImageInfo> sysPhotos = d.getSysPhotos();
    // Filled in the same order as the adapter's photos, so a tapped adapter position indexes the
    // matching URL.
    List<String> photoUrls = new ArrayList<>();
    if (sysPhotos != null) {
      for (OssImageInfo o : sysPhotos) {
        adapter.addPhoto(o);
        // The viewer gets the small image URLs, the same ones the thumbnails load.
        photoUrls.add(o.getSmallImageUrl());
      }
    }
    adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener(rcvImgs) {
      @Override public void onItemClick(View v, int adapterPosition) {
        CarCleanLargePhotosActivity.startWithUrls(AccidentReportDetailActivity.this, photoUrls, adapterPosition);
      }
    });
    rcvImgs.setAdapter(adapter);
    GridItemDecoration gridItemDecoration = new GridItemDecoration(this, 3, android.R.color.transparent, false);
    // A 10dp gap, converted to pixels, is set between cells in both directions.
    gridItemDecoration.setHorizontalSpacing(DisplayUtil.dp2px(this, 10));
    gridItemDecoration.setVerticalSpacing(DisplayUtil.dp2px(this, 10));
    rcvImgs.addItemDecoration(gridItemDecoration);
  }

  /**
   * Same code-to-label map as the list rows use: 10, 20, 30 and 40 get a label, and any other code
   * gets an empty string.
   */
  public static String getAccidentTypeText(int type) {
    switch (type) {
      case 10:
        return "人车事故";
      case 20:
        return "两车事故";
      case 30:
        return "多车事故";
      case 40:
        return "其他";
      default:
        return "";
    }
  }

  @Override public boolean isLoadingShown() {
    return false;
  }

  /**
   * Photo-grid adapter that holds OssImageInfo items, makes every cell an imageSize square and
   * shows at most maxCount of them.
   */
  static class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int imageSize;

    private int maxCount;

    /**
     * Set as each image's click listener in onBindViewHolder.
     */
    private RecyclerAdapter.OnItemClickListener clickListener;

    private List<OssImageInfo> photos = new ArrayList<>();

    public ImageAdapter(int imageSize, int maxCount) {
      this.imageSize = imageSize;
      this.maxCount = maxCount;
    }

    public void setOnItemClickListener(RecyclerAdapter.OnItemClickListener clickListener) {
      this.clickListener = clickListener;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = inflateItem(parent, R.layout.item_accident_detail_image);
      return new ImageViewHolder(view);
    }

    /**
     * Inflates with the parent for layout params but without attaching, then overrides width and
     * height so each cell is an imageSize square whatever the layout file says.
     */
    private View inflateItem(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
      View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
      ViewGroup.LayoutParams lp = view.getLayoutParams();
      lp.height = imageSize;
      lp.width = imageSize;
      view.setLayoutParams(lp);
      return view;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ImageViewHolder vh = (ImageViewHolder) holder;
      OssImageInfo o = getPhoto(position);
      // getPhoto returns null only when position equals the photo count.
      if (o != null) {
        String smallImageUrl = o.getSmallImageUrl();
        Glide.with(vh.itemView.getContext())
            .load(smallImageUrl)
            .into(vh.imageView);
        // The listener goes on the ImageView rather than itemView, so only taps on the image
        // itself count.
        vh.imageView.setOnClickListener(clickListener);
      }
    }

    /**
     * Returns the smaller of photos.size() and maxCount, so 12 photos with maxCount 9 show 9, and
     * 4 photos show 4.
     */
    @Override public int getItemCount() {
      if (photos.size() < maxCount) {
        return photos.size();
      } else {
        return maxCount;
      }
    }

    /**
     * A position equal to photos.size() yields null instead of an exception; other out-of-range
     * positions still throw from List.get.
     */
    private OssImageInfo getPhoto(int position) {
      if (position == photos.size()) {
        return null;
      }
      return photos.get(position);
    }

    private void addPhoto(OssImageInfo o) {
      photos.add(o);
    }

    private void removePhoto(int position) {
      photos.remove(position);
      notifyItemRemoved(position);
    }

    private int getPhotoCount() {
      return photos.size();
    }
  }

  /**
   * Keeps the view found by R.id.image in the item layout so binding does not have to look it up
   * again.
   */
  static class ImageViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageView;

    public ImageViewHolder(@NonNull View itemView) {
      super(itemView);
      imageView = (ImageView) itemView.findViewById(R.id.image);
    }
  }
}
