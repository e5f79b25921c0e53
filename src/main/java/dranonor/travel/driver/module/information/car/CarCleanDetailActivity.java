/*
 * Shows one saved cleaning record. onCreate reads the record id from the intent, injects the
 * presenter and asks it to load the record, and showDetail then fills in the vehicle number, the
 * time and two thumbnails. The loaded CleanDetail is kept in cleanDetail, which the thumbnail taps
 * use to open the full-size photos; until it arrives, those taps do nothing. The first entry of
 * the photo list is treated as the before photo and the second as the after photo.
 */
package dranonor.travel.driver.module.information.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.CleanDetail;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.DateUtil;

public class CarCleanDetailActivity extends BaseActivity implements CarCleanDetailContract.View {

    @Inject
    CarCleanDetailPresenter presenter;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_photo_before)
    ImageView ivPhotoBefore;
    @BindView(R.id.iv_photo_after)
    ImageView ivPhotoAfter;

    /**
     * Read from EXTRA_ID in onCreate, and null if the caller left that extra out.
     */
    private String recordId;
    public static final String EXTRA_ID = "id";
    /**
     * Null until showDetail runs.
     */
    private CleanDetail cleanDetail;

    /**
     * Starts this screen; the only thing it passes is recordId under EXTRA_ID.
     */
    public static void start(Context context, String recordId) {
        Intent intent = new Intent(context, CarCleanDetailActivity.class);
        intent.putExtra(EXTRA_ID, recordId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        BarUtils.setTransparentStatusBar(this);

        super.onCreate(savedInstanceState);
        // Read before injection and loading, because loadDetail needs it.
        recordId = getIntent().getStringExtra(EXTRA_ID);
        setContentView(R.layout.activity_car_clean_detail);
        ButterKnife.bind(this);
        DaggerCarCleanDetailComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .module(new CarCleanDetailModule(this))
                .build()
                .inject(this);

        // Loading starts only after the presenter has been injected.
        presenter.loadDetail(recordId);
    }

    @OnClick({R.id.iv_photo_before, R.id.iv_photo_after})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_photo_before:
                // 浏览大图
                showLargePhotos(0);
                break;
            case R.id.iv_photo_after:
                // 浏览大图
                showLargePhotos(1);
                break;
        }
    }

    private void showLargePhotos(int position) {
        // Taps made before the record has loaded are ignored.
        if (cleanDetail == null) {
            return;
        }
        // Index 0 is the before photo and index 1 the after photo, matching showDetail. The
        // full-size imageUrl is used here, while the thumbnails use smallImageUrl.
        CleanDetail.SysPhotoListDTO sysPhotoListDTO = cleanDetail.getSysPhotoList().get(0);
        CleanDetail.SysPhotoListDTO sysPhotoListDTO2 = cleanDetail.getSysPhotoList().get(1);
        ArrayList<LargeImageInfo> photos = new ArrayList<>();
        LargeImageInfo largeImageInfo = LargeImageInfo.ofUrl(sysPhotoListDTO.getImageUrl());
        largeImageInfo.setName("清洁前");
        LargeImageInfo largeImageInfo2 = LargeImageInfo.ofUrl(sysPhotoListDTO2.getImageUrl());
        largeImageInfo2.setName("清洁后");

        photos.add(largeImageInfo);
        photos.add(largeImageInfo2);

        CarCleanLargePhotosActivity.start(this, photos, position);
    }

    @Override
    public void showDetail(CleanDetail cleanDetail) {
        this.cleanDetail = cleanDetail;
        // createTime is read as epoch milliseconds. The text is the vehicle number, a space, then
        // the time as yyyy-MM-dd HH:mm.
        tvInfo.setText(cleanDetail.getVehicleNo() + " " + DateUtil.format(new Date(cleanDetail.getCreateTime()), "yyyy-MM-dd HH:mm"));
        CleanDetail.SysPhotoListDTO before = cleanDetail.getSysPhotoList().get(0);
        // Thumbnails are center-cropped and fade in as they finish loading.
        Glide.with(this).load(before.getSmallImageUrl()).centerCrop().crossFade().into(ivPhotoBefore);
        CleanDetail.SysPhotoListDTO after = cleanDetail.getSysPhotoList().get(1);
        Glide.with(this).load(after.getSmallImageUrl()).centerCrop().crossFade().into(ivPhotoAfter);
    }

    @Override
    public boolean isLoadingShown() {
        return false;
    }
}
