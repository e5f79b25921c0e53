/*
 * Shows a photo after the presenter stamps it with a text watermark, then returns the stamped
 * image to the caller. A caller starts it through startActivityForResult with a source Uri, and
 * optionally a watermark type and a rotation in degrees. onCreate reads these extras, binds views,
 * injects the presenter and asks it to start stamping. The presenter answers through showImage,
 * which keeps the result Uri in saved state. Confirm returns that Uri as the result data, and
 * cancel returns RESULT_CANCELED.
 */
package dranonor.travel.driver.module.information.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evernote.android.state.State;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.utils.BarUtils;

public class CarCleanPhotoActivity extends BaseActivity implements CarCleanPhotoContract.View {

    @Inject
    CarCleanPhotoPresenter presenter;

    @BindView(R.id.iv_car_image)
    ImageView ivCarImage;

    /**
     * Set only by showImage and kept across recreation by the state saver; while it is null the
     * confirm button does nothing.
     */
    @State
    Uri mWatermarkImage;

    Uri sourceImage;

    public static final String EXTRA_TYPE_KEY = "type";

    private String type;

    public static final String EXTRA_BITMAP_DEGREES_KEY = "bitmapDegrees";

    private int bitmapDegrees = 0;

    /**
     * Passes no type or rotation, so onCreate reads a null type and 0 degrees: no rotation, a
     * full-address location line, no phone line, and a file saved with the clean prefix.
     */
    public static void start(Activity activity, Uri image, int requestCode) {
        Intent intent = new Intent(activity, CarCleanPhotoActivity.class);
        intent.putExtra("EXTRA_SRC_IMAGE", image);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, Uri image, int requestCode, String type,int bitmapDegrees) {
        Intent intent = new Intent(activity, CarCleanPhotoActivity.class);
        intent.putExtra("EXTRA_SRC_IMAGE", image);
        intent.putExtra(EXTRA_TYPE_KEY, type);
        intent.putExtra(EXTRA_BITMAP_DEGREES_KEY, bitmapDegrees);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);

        sourceImage = getIntent().getParcelableExtra("EXTRA_SRC_IMAGE");
        type = getIntent().getStringExtra(EXTRA_TYPE_KEY);
        bitmapDegrees = getIntent().getIntExtra(EXTRA_BITMAP_DEGREES_KEY, 0);

        setContentView(R.layout.activity_car_clean_photo);

        ButterKnife.bind(this);

        // Injection must come after ButterKnife.bind and before the presenter call below, since
        // presenter is null until inject runs; the module hands this activity to the presenter as
        // its view.
        DaggerCarCleanPhotoComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new CarCleanPhotoModule(this))
                .build()
                .inject(this);

        presenter.startWatermark(sourceImage,type,bitmapDegrees);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;

            case R.id.btn_confirm:
                // Taps before stamping finishes are ignored and leave the screen open.
                if (mWatermarkImage == null) return;
                Intent intent = new Intent();
                intent.setData(mWatermarkImage);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void showImage(Uri imageUri) {
        // Stores the Uri first so confirm can return it, then lets Glide load it into the preview.
        mWatermarkImage = imageUri;
        Glide.with(this)
                .load(imageUri)
                .into(ivCarImage);
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        ivCarImage.setImageBitmap(bitmap);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isLoadingShown() {
        return false;
    }
}
