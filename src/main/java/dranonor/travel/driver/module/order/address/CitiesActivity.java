/*
 * Shows a three-wheel province, city and area picker filled from the bundled city.json asset, and
 * returns the chosen province and city to the caller as an activity result. onCreate reads the
 * starting values from the intent and parses the JSON into an array of province names plus lookup
 * maps keyed by name. It then turns the wheels to match the starting values. Wheel moves arrive in
 * onChanged and cascade downward: a new province refills the city wheel, which refills the area
 * wheel. The save, cancel, background and back handlers all play the slide-out animation before
 * the screen finishes.
 */
package dranonor.travel.driver.module.order.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import cn.pedant.SweetAlert.OptAnimationLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.wheel.adapter.ArrayWheelAdapter;
import dranonor.travel.view.wheel.hh.OnWheelChangedListener;
import dranonor.travel.view.wheel.hh.WheelView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CitiesActivity extends BaseActivity implements
        OnWheelChangedListener {
    View selectLayout;
    private TextView titleView;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView areaWheel;
    private String[] provinceNames;
    private String selectedProvince;
    private String selectedCity;
    private JSONObject cityJson;
    /**
     * Both maps are keyed by display name. A later city with the same name replaces an earlier
     * areaMap entry, even if it is in a different province.
     */
    private Map<String, String[]> cityMap = new HashMap<>();
    private Map<String, String[]> areaMap = new HashMap<>();
    private String selectedArea = "";
    // Provinces whose own name is returned as the selected city
    private String[] municipalities = new String[]{"北京", "天津", "上海", "重庆", "香港", "澳门"};
    private int requestCode;
    private String initProvince;
    private String initCity;
    private String initArea;

    /**
     * Uses request code 0 and otherwise behaves the same as startForResult.
     */
    public static void start(Activity activity, String province, String city) {
        startForResult(activity, province, city, 0);
    }

    /**
     * The area extra is always empty. indexOf("", areas) falls back to 0, so the area wheel starts
     * on its first entry unless an area is literally named "". The request code travels both as
     * the launch code and as an extra.
     */
    public static void startForResult(Activity activity, String province, String city, int requestCode) {
        Intent intent = new Intent(activity, CitiesActivity.class);
        intent.putExtra("province", TypeUtil.getValue(province));
        intent.putExtra("city", TypeUtil.getValue(city));
        intent.putExtra("area", "");
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.pay_fade_in, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citys);
        // loadCityJson must run before parseCityData, and parseCityData must run before the
        // province adapter is built, because provinceNames stays null until it is parsed.
        requestCode = getIntent().getIntExtra("requestCode", 0);
        initProvince = getIntent().getStringExtra("province");
        initCity = getIntent().getStringExtra("city");
        initArea = getIntent().getStringExtra("area");
        loadCityJson();
        selectLayout = findViewById(R.id.layout_select);
        selectLayout.startAnimation(OptAnimationLoader.loadAnimation(this, R.anim.pay_slide_in));
        titleView = (TextView) findViewById(R.id.tv_title);
        provinceWheel = (WheelView) findViewById(R.id.id_province);
        cityWheel = (WheelView) findViewById(R.id.id_city);
        areaWheel = (WheelView) findViewById(R.id.id_area);
        titleView.setText("选择城市");
        parseCityData();
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(
                this, provinceNames));
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        areaWheel.addChangingListener(this);
        provinceWheel.setVisibleItems(5);
        cityWheel.setVisibleItems(5);
        areaWheel.setVisibleItems(5);
        // Runs last because it needs the wheels, the adapters and both maps in place.
        restoreSelection();
    }

    /**
     * Does a linear search by equals and returns 0 when nothing matches, including a null value.
     * For example, a starting province that is not in the list selects the first province.
     */
    private int indexOf(String value, String[] arr) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(value)) {
                return i;
            }
        }
        return 0;
    }

    private void restoreSelection() {
        int provinceIndex = indexOf(initProvince, provinceNames);
        provinceWheel.setCurrentItem(provinceIndex);
        selectedProvince = provinceNames[provinceIndex];
        String[] cities = cityMap.get(selectedProvince);
        // A province without a "c" array has no cityMap entry. The single empty placeholder keeps
        // the wheel non-empty.
        if (cities == null) cities = new String[]{""};
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(this, cities));
        int cityIndex = indexOf(initCity, cities);
        cityWheel.setCurrentItem(cityIndex);
        // If the province had no city list, the cityMap lookup inside updateAreas throws, and the
        // catch leaves the area wheel as it was.
        updateAreas(cityIndex);
    }

    /**
     * Unlike onCitySelected, this tries to match initArea instead of resetting to the first area,
     * and it leaves selectedArea unchanged.
     */
    private void updateAreas(int cityIndex) {
        try {
            selectedCity = cityMap.get(selectedProvince)[cityIndex];
            String[] areas = areaMap.get(selectedCity);
            if (areas == null) areas = new String[]{""};
            areaWheel.setViewAdapter(new ArrayWheelAdapter<>(this, areas));
            int areaIndex = indexOf(initArea, areas);
            areaWheel.setCurrentItem(areaIndex);
        } catch (Exception e) {
        }
    }

    /**
     * Moves the area wheel back to its first item and sets selectedArea to that area. For a city
     * without an "a" array, the placeholder is shown and the last lookup throws. The catch then
     * leaves selectedArea at the "" that onChanged set.
     */
    private void onCitySelected() {
        try {
            int cityIndex = cityWheel.getCurrentItem();
            selectedCity = cityMap.get(selectedProvince)[cityIndex];
            String[] areas = areaMap.get(selectedCity);
            if (areas == null) {
                areas = new String[]{""};
            }
            areaWheel.setViewAdapter(new ArrayWheelAdapter<>(this, areas));
            areaWheel.setCurrentItem(0);
            selectedArea = areaMap.get(selectedCity)[0];
        } catch (Exception e) {
        }
    }

    /**
     * Resets the city wheel to its first item and cascades into onCitySelected, so the area wheel
     * follows as well.
     */
    private void onProvinceChanged() {
        int pCurrent = provinceWheel.getCurrentItem();
        selectedProvince = provinceNames[pCurrent];
        String[] cities = cityMap.get(selectedProvince);
        if (cities == null) {
            cities = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(this, cities));
        cityWheel.setCurrentItem(0);
        onCitySelected();
    }

    /**
     * Expects {"citylist":[{"p":province,"c":[{"n":city,"a":[{"s":area}]}]}]}. A province without
     * "c" still appears in provinceNames but gets no cityMap entry. A city without "a" still
     * appears in its city array but gets no areaMap entry.
     */
    private void parseCityData() {
        try {
            JSONArray citylist = cityJson.getJSONArray("citylist");
            provinceNames = new String[citylist.length()];
            for (int i = 0; i < citylist.length(); i++) {
                JSONObject province = citylist.getJSONObject(i);
                String pName = province.getString("p");
                provinceNames[i] = pName;
                JSONArray cArray;
                try {
                    cArray = province.getJSONArray("c");
                } catch (Exception e) {
                    continue;
                }
                String[] cities = new String[cArray.length()];
                for (int j = 0; j < cArray.length(); j++) {
                    JSONObject city = cArray.getJSONObject(j);
                    String cName = city.getString("n");
                    cities[j] = cName;
                    Log.i("", cName);
                    JSONArray aArray;
                    try {
                        aArray = city.getJSONArray("a");
                    } catch (Exception e) {
                        continue;
                    }
                    String[] areas = new String[aArray.length()];
                    for (int k = 0; k < aArray.length(); k++) {
                        JSONObject area = aArray.getJSONObject(k);
                        areas[k] = area.getString("s");
                    }
                    areaMap.put(cName, areas);
                }
                cityMap.put(pName, cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the name array and maps are read after this point.
        cityJson = null;
    }

    /**
     * Reads the asset as UTF-8, one line at a time. The re-added line breaks are whitespace and do
     * not change the parsed JSON. On an IO or JSON failure, cityJson stays null.
     */
    private void loadCityJson() {
        try {
            StringBuffer sb = new StringBuffer();
            InputStream in = getAssets().open("city.json");
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            BufferedReader brd = new BufferedReader(reader);
            String line;
            while ((line = brd.readLine()) != null) {
                sb.append(line + "\r\n");
            }
            brd.close();
            cityJson = new JSONObject(sb.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Dispatches by wheel identity. The selections below the moved wheel are cleared first, so if
     * the cascade's lookup throws they stay empty and saveChoose rejects them. For example, a
     * province with no cities leaves selectedCity as "".
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            selectedCity = "";
            selectedArea = "";
            onProvinceChanged();
        } else if (wheel == cityWheel) {
            selectedArea = "";
            onCitySelected();
        } else if (wheel == areaWheel) {
            try {
                // newValue indexes the current city's area list. If the city has no list, the
                // exception is swallowed and selectedArea keeps its previous value.
                selectedArea = areaMap.get(selectedCity)[newValue];
            } catch (Exception e) {
            }
        }
    }


    /**
     * TextUtils.isEmpty treats both null and "" as missing. Only PROVINCE and CITY go into the
     * result; the selected area is not returned.
     */
    public void saveChoose(View w) {
        if (TextUtils.isEmpty(selectedProvince)) {
            toast("请选择省(或直辖市)");
            return;
        }
        if (TextUtils.isEmpty(selectedCity)) {
            toast("请选择市(或区/县)");
            return;
        }
        // For a province in the municipality list, the province name replaces the city. For
        // example, province 北京 returns CITY 北京 whatever the city wheel shows.
        selectedCity = resolveMunicipality();
        Intent i = new Intent();
        i.putExtra("PROVINCE", selectedProvince);
        i.putExtra("CITY", selectedCity);
        setResult(Activity.RESULT_OK, i);
        closeWithAnimation();
    }

    private String resolveMunicipality() {
        for (int i = 0; i < municipalities.length; i++) {
            if (municipalities[i].equals(selectedProvince)) {
                return municipalities[i];
            }
        }
        return selectedCity;
    }


    /**
     * Closes without calling setResult, so the caller receives Android's default RESULT_CANCELED.
     */
    public void cancelChoose(View w) {
        closeWithAnimation();
    }

    public void btnBg(View w) {
        closeWithAnimation();
    }

    /**
     * Goes through the same slide-out as the buttons instead of finishing immediately.
     */
    @Override
    public void onBackPressed() {
        closeWithAnimation();
    }

    /**
     * finish is deferred to onAnimationEnd, so the activity stays open until the slide-out has
     * played.
     */
    private void closeWithAnimation() {
        Animation out = OptAnimationLoader.loadAnimation(this, R.anim.pay_slide_out);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }
        });
        selectLayout.startAnimation(out);
    }

    /**
     * Adds the fade-out exit that matches the fade-in applied in startForResult.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.pay_fade_out);
    }
}
