/*
 * Shows a swipeable gallery of car-cleaning photos. Callers launch it with start or startWithUrls,
 * which put a list of LargeImageInfo and a starting index into the intent. onCreate reads the
 * list, binds the views, injects the presenter and builds a ViewPager backed by
 * PhotoFragmentAdapter, with one PhotoFragment per image. Each page change updates currentIndex,
 * the position label, the title and the download button. Pressing download posts a
 * DownloadPhotoEvent on the default EventBus carrying currentIndex, and only the fragment with the
 * matching index saves its image; tapping a photo closes the activity.
 */
package dranonor.travel.driver.module.information.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.widget.photoview.PhotoView;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.BitmapUtil;
import dranonor.travel.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarCleanLargePhotosActivity extends BaseActivity implements CarCleanLargePhotosContract.View {

    /**
     * These keys are shared by start and the reads in onCreate and setupViewPager, so both sides
     * must use the same constants.
     */
    public static final String EXTRA_IMAGE_LIST = "IMAGE_LIST";
    public static final String EXTRA_IMAGE_INDEX = "IMAGE_INDEX";

    @BindView(R.id.vpg_photos)
    ViewPager vpgPhotos;
    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.btn_download)
    ImageButton btnDownload;

    @Inject
    CarCleanLargePhotosPresenter presenter;

    private PagerAdapter pagerAdapter;
    private ArrayList<LargeImageInfo> imageList;

    /**
     * Holds the position of the page on screen. It is set from the intent extra at setup and from
     * onPageSelected afterwards, and it is sent in DownloadPhotoEvent so the right fragment
     * answers.
     */
    private int currentIndex;

    /**
     * Wraps each URL with LargeImageInfo.ofText in list order, so index still points at the same
     * entry, then hands off to start.
     */
    public static void startWithUrls(Context context, List<String> urls, int index) {
        ArrayList<LargeImageInfo> images = new ArrayList<>();
        for (String url : urls) {
            images.add(LargeImageInfo.ofText(url));
        }
        start(context, images, index);
    }

    /**
     * index must be a valid position in images, because setupViewPager reads images.get(index)
     * directly.
     */
    public static void start(Context context, ArrayList<LargeImageInfo> images, int index) {
        Intent intent = new Intent(context, CarCleanLargePhotosActivity.class);
        intent.putExtra(EXTRA_IMAGE_LIST, images);
        intent.putExtra(EXTRA_IMAGE_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
        // The list is read before the views are built; setupViewPager at the end of onCreate needs
        // it to be non-null.
        imageList = getIntent().getParcelableArrayListExtra(EXTRA_IMAGE_LIST);
        setContentView(R.layout.activity_car_clean_large_photos);
        // Views must be bound before setupViewPager touches vpgPhotos, tvPageIndex, tvPageTitle
        // and btnDownload.
        ButterKnife.bind(this);
        // Builds this screen's component from the app component and a module that exposes this
        // activity as the contract view, then fills the presenter field.
        DaggerCarCleanLargePhotosComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new CarCleanLargePhotosModule(this))
                .build()
                .inject(this);
        setupViewPager();
    }

    /**
     * The event carries only currentIndex, not the image itself. Every live PhotoFragment receives
     * it and filters by its own index.
     */
    @OnClick(R.id.btn_download)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_download: {
                EventBus.getDefault().post(new DownloadPhotoEvent(currentIndex));
                break;
            }
        }
    }

    /**
     * The start page is set directly here, so the button visibility and the page label are also
     * updated here instead of being left to onPageSelected. The start index comes from the intent,
     * with 0 as the fallback.
     */
    private void setupViewPager() {
        pagerAdapter = new PhotoFragmentAdapter(getSupportFragmentManager(), imageList);
        vpgPhotos.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                updatePageInfo(position);
                // A null or empty name clears the title to an empty string.
                String title = imageList.get(position).getName();
                if (TextUtils.isEmpty(title)) {
                    tvPageTitle.setText("");
                } else {
                    tvPageTitle.setText(title);
                }
                // Only type 0 entries (text sources, which PhotoFragment loads through getText)
                // show the download button; type 1 and type 2 entries hide it.
                if (imageList.get(position).getType() == 0) {
                    btnDownload.setVisibility(View.VISIBLE);
                } else {
                    btnDownload.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpgPhotos.setAdapter(pagerAdapter);
        currentIndex = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        if (imageList.get(currentIndex).getType() == 0) {
            btnDownload.setVisibility(View.VISIBLE);
        } else {
            btnDownload.setVisibility(View.GONE);
        }
        vpgPhotos.setCurrentItem(currentIndex);
        updatePageInfo(currentIndex);
    }

    private void updatePageInfo(int position) {
        // Positions are zero-based, so position 2 in a list of 5 images shows 3/5.
        tvPageIndex.setText(String.format("%1$d/%2$d", position + 1, pagerAdapter.getCount()));
        tvPageTitle.setText((imageList.get(position).getName()));
    }

    @Override
    public boolean isLoadingShown() {
        return false;
    }

    /**
     * Shows one page of the gallery. It reads its image and position from its arguments, loads the
     * image into a PhotoView after calling enable on it, and closes the activity when the photo is
     * tapped. It listens on EventBus for download requests while its view exists.
     */
    public static class PhotoFragment extends Fragment {

        /**
         * Holds this page's position in the gallery list. It is compared with
         * DownloadPhotoEvent.photoIndex so that only this page saves its image.
         */
        private LargeImageInfo imageInfo;
        private int index;
        private PhotoView photoView;

        /**
         * The values go into an arguments Bundle so the framework can restore them when it
         * recreates the fragment. The keys image and index must match the reads in onCreate.
         */
        public static PhotoFragment newInstance(LargeImageInfo imageInfo, int index) {
            PhotoFragment fragment = new PhotoFragment();
            Bundle args = new Bundle();
            args.putParcelable("image", imageInfo);
            args.putInt("index", index);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            imageInfo = getArguments().getParcelable("image");
            index = getArguments().getInt("index");
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.page_car_clean_photo, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Registration is tied to the view's lifetime and undone in onDestroyView. A page
            // whose view is destroyed stops receiving download events, and a page that recreates
            // its view does not register twice.
            EventBus.getDefault().register(this);
            photoView = view.findViewById(R.id.photo);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.enable();
            photoView.setOnClickListener(this::onPhotoClick);
            loadImage(photoView);
        }

        private void onPhotoClick(View v) {
            requireActivity().finish();
        }

        @Override
        public void onDestroyView() {
            EventBus.getDefault().unregister(this);
            super.onDestroyView();
        }

        /**
         * Runs on the main thread. Every registered page receives the event, and each page whose
         * index differs from photoIndex returns at once. For example, with pages 0, 1 and 2 alive
         * and photoIndex 1, only page 1 saves.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onDownloadPhoto(DownloadPhotoEvent event) {
            if (event.photoIndex != index) {
                return;
            }
            // Passes the PhotoView's drawing cache to BitmapUtil.saveBitmap and shows the returned
            // path in a toast.
            String fileUrl = BitmapUtil.saveBitmap(photoView.getDrawingCache(), requireContext());
            ToastUtil.getInstance().show("图片保存到 " + fileUrl);
        }

        /**
         * The type picks the source: 0 loads getText (the URL string from startWithUrls), 1 loads
         * getUri and 2 loads getResourceId. Any other type loads nothing.
         */
        private void loadImage(PhotoView photoView) {
            switch (imageInfo.getType()) {
                case 0: {
                    Glide.with(photoView.getContext()).load(imageInfo.getText()).into(photoView);
                    break;
                }
                case 1: {
                    Glide.with(photoView.getContext()).load(imageInfo.getUri()).into(photoView);
                    break;
                }
                case 2: {
                    Glide.with(photoView.getContext()).load(imageInfo.getResourceId()).into(photoView);
                    break;
                }
            }
        }

    }

    /**
     * Pager adapter that inflates one page view per position and leaves the image loading to a
     * PhotoLoader. With a null loader, pages show no image.
     */
    static class PhotoAdapter extends PagerAdapter {

        private final PhotoLoader photoLoader;
        private final List<LargeImageInfo> images;

        PhotoAdapter(PhotoLoader photoLoader, List<LargeImageInfo> images) {
            this.photoLoader = photoLoader;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return images.get(position).getName();
        }

        public LargeImageInfo getImage(int i) {
            return images.get(i);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View photoView = LayoutInflater.from(container.getContext()).inflate(R.layout.page_car_clean_photo, container, false);
            bindPhoto(photoView, position);
            // The page view itself is the key object returned to the pager, which is why
            // isViewFromObject compares by identity.
            container.addView(photoView, 0);
            return photoView;
        }

        private void bindPhoto(View photoView, int position) {
            ViewHolder holder = new ViewHolder(photoView);
            holder.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.photoView.enable();
            if (photoLoader != null) {
                photoLoader.loadPhoto(holder.photoView, position);
            }
        }

        /**
         * Removes the same view that instantiateItem returned as this page's key object.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(((View) object));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        static class ViewHolder {
            PhotoView photoView;

            ViewHolder(View view) {
                photoView = view.findViewById(R.id.photo);
            }
        }

    }

    /**
     * Creates a PhotoFragment for each position. FragmentPagerAdapter keeps created fragments in
     * the manager and reuses them, so getItem runs only when no fragment exists yet for that
     * position.
     */
    static class PhotoFragmentAdapter extends FragmentPagerAdapter {
        private final List<LargeImageInfo> images;

        PhotoFragmentAdapter(FragmentManager fm, List<LargeImageInfo> images) {
            super(fm);
            this.images = images;
        }

        @Override
        public Fragment getItem(int position) {
            return PhotoFragment.newInstance(images.get(position), position);
        }

        @Override
        public int getCount() {
            return images.size();
        }
    }

    /**
     * Callback that PhotoAdapter uses to fill a page's PhotoView for a given position.
     */
    interface PhotoLoader {
        void loadPhoto(PhotoView photoView, int position);
    }

    /**
     * Posted on the default EventBus by the download button. photoIndex is the pager position
     * whose page should save its image.
     */
    public static class DownloadPhotoEvent {

        int photoIndex;

        public DownloadPhotoEvent(int photoIndex) {
            this.photoIndex = photoIndex;
        }
    }

}
