// Stand-in for the AMap search SDK's DistrictSearch, without a server: the answer is one district
// named by the query's keywords, with an empty boundary, and success code 1000 (no keywords: no
// district). searchDistrictAsyn hands it to the listener on the main looper.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class DistrictSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DistrictSearchQuery query = new DistrictSearchQuery();
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Never throws here; the SDK's synchronous district search queries a server and throws
     * AMapException when that request fails.
     */
    public DistrictResult searchDistrict() throws AMapException {
        ArrayList<DistrictItem> items = new ArrayList<>();
        if (!TextUtils.isEmpty(query.keywords)) items.add(new DistrictItem(query.keywords));
        return new DistrictResult(items, new AMapException(AMapException.CODE_AMAP_SUCCESS, "success"));
    }

    /** The listener set by the time the main looper runs the answer hears it. */
    public void searchDistrictAsyn() {
        handler.post(() -> {
            try {
                DistrictResult result = searchDistrict();
                if (listener != null) listener.onDistrictSearched(result);
            } catch (AMapException e) {
                // searchDistrict has no failure here.
            }
        });
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}
