/*
 * Loads remote images into views with Glide, showing the default driver avatar while loading and
 * whenever the load fails.
 */
package dranonor.travel.driver.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import dranonor.travel.driver.R;

/**
 * 图片加载（Glide）。
 */
public class GlideUtils {

    private GlideUtils() {
    }

    /**
     * Loads the url into the view with the default avatar as placeholder and error image. No
     * cross-fade: the avatars are CircleImageViews, which cannot draw Glide's fade drawable.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        // Glide.with(context) ties the request to that context's lifecycle, so the load stops when
        // an activity passed as context is destroyed.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.my_siji_zhanwei)
                .error(R.drawable.my_siji_zhanwei)
                .dontAnimate()
                .into(imageView);
    }
}
