/*
 * Full-screen pager for browsing images by URL, opened through start with the list and a starting
 * index in the intent extras. onCreate binds the views and injects the presenter through a
 * PhotoViewComponent. It then gives the list to PhotoAdapter and jumps to the index. Each page
 * inflates its own layout, loads its image with Glide and shows a position label such as 2/5. Each
 * page also has a button that saves the page's drawing cache as an image and shows the returned
 * path in a toast.
 */
package dranonor.travel.driver.module.information.accident;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.widget.photoview.PhotoView;
import dranonor.travel.utils.BitmapUtil;
import dranonor.travel.utils.ToastUtil;

public class PhotoViewActivity extends BaseActivity implements PhotoViewContract.View {

    /**
     * Intent extra keys that start writes and onCreate reads; both sides must use the same
     * constants.
     */
    public static final String IMAGE_LIST_KEY = "IMAGE_LIST";

    public static final String IMAGE_INDEX_KEY = "IMAGE_INDEX";

    @Inject
    PhotoViewPresenter presenter;

    @BindView(R.id.vpg_photos)
    ViewPager vpgPhotos;

    private PhotoAdapter adapter;

    @Override
    public boolean isLoadingShown() {
        // Always false for this screen.
        return false;
    }

    /**
     * index is zero-based: for three URLs, index 2 opens the last page, labelled 3/3.
     */
    public static void start(Context context, ArrayList<String> imageUrlList, int index) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra(IMAGE_LIST_KEY, imageUrlList);
        intent.putExtra(IMAGE_INDEX_KEY, index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_clean_large_photos);
        ButterKnife.bind(this);
        // The presenter field is set by the component's inject, after the views have been bound.
        DaggerPhotoViewComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new PhotoViewModule(this))
                .build()
                .inject(this);
        // A missing list extra gives null, which the adapter counts as zero pages.
        ArrayList<String> imageList = getIntent().getStringArrayListExtra(IMAGE_LIST_KEY);
        adapter = new PhotoAdapter(this, imageList);
        vpgPhotos.setAdapter(adapter);
        // Defaults to the first page when no index was passed; ViewPager keeps an out-of-range
        // index within the page range.
        vpgPhotos.setCurrentItem(getIntent().getIntExtra(IMAGE_INDEX_KEY, 0));
    }

    class PhotoAdapter extends PagerAdapter {

        private ArrayList<String> photos;

        private Activity activity;

        PhotoAdapter(Activity activity, ArrayList<String> photos) {
            this.photos = photos;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // Null-safe count; the pager asks for pages only at positions below this count.
            return photos != null ? photos.size() : 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            // attachToRoot is false because the page is added to the container by hand below.
            View photoView = inflater.inflate(R.layout.activity_photo_view, container, false);

            bindPage(photoView, position);

            container.addView(photoView, 0);
            return photoView;
        }

        private void bindPage(View photoView, int position) {

            // A new holder is made for every page; views are not recycled.
            final ViewHolder holder = new ViewHolder(photoView);

            holder.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.photoView.enable();

            // The label is one-based, so position 0 of 4 shows 1/4.
            holder.indexView.setText((position + 1) + "/" + photos.size());
            holder.titleView.setText("下载图片");
            Glide.with(activity).load(photos.get(position)).into(holder.photoView);
            holder.downloadLayout.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         @SensorsDataInstrumented
                                                         public void onClick(View v) {
                                                             // Saves what the PhotoView last drew, taken from its
                                                             // drawing cache, and puts the returned path straight
                                                             // into the toast.
                                                             String imagePath = BitmapUtil.saveBitmap(holder.photoView.getDrawingCache(), activity);
                                                             ToastUtil.getInstance().show("图片保存到 " + imagePath);
                                                             // Reports the click for analytics after the save and
                                                             // the toast.
                                                             SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                         }
                                                     }
            );
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the page view that instantiateItem returned, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page view is its own key, so an identity check is enough.
            return view == object;
        }

        class ViewHolder {
            TextView titleView;
            TextView indexView;
            PhotoView photoView;
            LinearLayout downloadLayout;

            /**
             * Looks up the four child views of one page layout by id.
             */
            ViewHolder(View rootView) {
                titleView = (TextView) rootView.findViewById(R.id.title);
                photoView = (PhotoView) rootView.findViewById(R.id.photo);
                indexView = (TextView) rootView.findViewById(R.id.index);
                downloadLayout = (LinearLayout) rootView.findViewById(R.id.ll_download);
            }
        }

    }
}
