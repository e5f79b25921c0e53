/*
 * Screen where the driver enters a new car insurance record. onCreate injects a NewSecurePresenter
 * with this activity as its view, binds the widgets, sets their input filters and links the two
 * date pickers. The save button reads the four text fields and the two dates. It stops with a
 * toast if any value is empty or the date check fails, and otherwise passes all six values to the
 * presenter. The presenter calls closePage once the submission succeeds.
 */
package dranonor.travel.driver.module.information.carsecure.newsecure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.information.carsecure.newsecure.dagger.DaggerNewSecureComponent;
import dranonor.travel.driver.module.information.carsecure.newsecure.dagger.NewSecureModule;
import dranonor.travel.driver.util.DateFormatUtils;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelCombo;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelEditView;
import dranonor.travel.utils.DateUtil;

public class NewSecureActivity extends BaseActivity implements NewSecureContract.View {

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewSecureActivity.class));
    }

    @BindView(R.id.clc_valide_date)
    CustomLabelCombo clc_valide_date;
    @BindView(R.id.clc_invalide_date)
    CustomLabelCombo clc_invalide_date;
    @BindView(R.id.cle_secure_com)
    CustomLabelEditView cle_secure_com;
    @BindView(R.id.cle_secure_no)
    CustomLabelEditView cle_secure_no;
    @BindView(R.id.cle_secure_type)
    CustomLabelEditView cle_secure_type;
    @BindView(R.id.cle_secure_money)
    CustomLabelEditView cle_secure_money;

    @Inject
    NewSecurePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_secure);
        // NewSecureModule receives this activity as the view, so the presenter's callbacks come
        // back here.
        DaggerNewSecureComponent.builder()
                .appComponent(getAppComponent())
                .newSecureModule(new NewSecureModule(this))
                .build()
                .inject(this);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. The widget calls below would hit null fields if they were placed before it.
        ButterKnife.bind(this);
        // The two date combos are linked in both directions.
        clc_valide_date.setRelation(clc_invalide_date);
        clc_invalide_date.setRelation(clc_valide_date);
        cle_secure_com.setInputFilter("onlyChiness", 64);
        cle_secure_type.setInputFilter("onlyChiness", 32);
        cle_secure_no.setInputFilter("numEng", 64);
        cle_secure_money.setInputFilter("number", 10);
    }

    @OnClick(R.id.btn_save)
    public void onclick(View view) {
        if (view.getId() == R.id.btn_save) {
            if (isBtnBuffering())
                return;
            // Trimming means a field holding only spaces counts as empty in the check below.
            String secureCom = cle_secure_com.getText().toString().trim();
            String secureNo = cle_secure_no.getText().toString().trim();
            String secureType = cle_secure_type.getText().toString().trim();
            String secureMoney = cle_secure_money.getText().toString().trim();
            String validDate = clc_valide_date.getDisplayText();
            String invalidDate = clc_invalide_date.getDisplayText();
            // The toast asks the user to complete the information, and nothing is submitted until
            // every field and both dates are non-empty.
            if (TextUtils.isEmpty(secureCom) || TextUtils.isEmpty(secureMoney) || TextUtils.isEmpty(validDate) || TextUtils.isEmpty(secureNo) || TextUtils.isEmpty(secureType) || TextUtils.isEmpty(validDate) || TextUtils.isEmpty(invalidDate)) {
                Toast.makeText(this, "请补全信息再提交！", Toast.LENGTH_LONG).show();
                return;
            }
            // reject a date range that the comparison reports as wrong
            if (DateUtil.compareDates(DateFormatUtils.parseDate(validDate, false), DateFormatUtils.parseDate(invalidDate, false)).contains("有误")) {
                Toast.makeText(this, "时间选择有误，请重新选择！", Toast.LENGTH_LONG).show();
                return;
            }
            // The presenter gets the trimmed strings and the dates as displayed, not the parsed
            // dates used in the check above.
            presenter.submitInsurance(secureCom, secureNo, secureType,
                    secureMoney, validDate, invalidDate);
        }
    }

    @Override
    public boolean isLoadingShown() {
        // Always false, so this activity reports no loading state of its own.
        return false;
    }

    @Override
    public void closePage() {
        // The presenter calls this after a successful submission, and finishing closes this
        // screen.
        finish();
    }
}
