/*
 * Common base of the two file pages. The presenter is injected into the public field,
 * onViewCreated calls the subclass's refresh, the host Activity forwards camera and album results
 * to handleActivityResult, and the static helpers convert between form widgets, request values and
 * yyyy-MM-dd dates.
 */
package dranonor.travel.driver.module.information.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import butterknife.Unbinder;

import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelCombo;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelEditView;
import dranonor.travel.utils.DateUtil;

/**
 * 司机档案和车辆档案两页共用的部分：证件照片由 {@link PhotoPartPicker} 选择，拍照（请求码 1）和相册
 * （请求码 2）结果由宿主 Activity 转到 {@link #handleActivityResult}；页面打开和提交成功后读取档案；
 * 表单文字和日期的读写。
 */
public abstract class PhotoFilesFragment<P extends IBasePresenter> extends BaseFragment {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    @Inject
    public P presenter;

    protected Unbinder unbinder;
    protected PhotoPartPicker photoPicker;

    /**
     * 读取档案。
     */
    protected abstract void refresh();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the subclass's onCreateView, so the form widgets and photoPicker exist before
        // the presenter answers.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached only here, once per fragment, not in onDestroyView, so answers
        // can still arrive while no view exists.
        presenter.detach();
    }

    /**
     * 宿主 Activity 转来的拍照（1）或相册（2）结果。
     */
    public void handleActivityResult(int requestCode, Intent data) {
        // Requires onCreateView to have run, because photoPicker is created there; the boolean
        // from handleResult is dropped.
        photoPicker.handleResult(requestCode, data);
    }

    /**
     * 提交成功：已选的照片已上传，清掉后重新读取档案。
     */
    public void showProgress() {
        // Clearing first means that the refresh, and any later save, carry only photos picked
        // after this upload.
        photoPicker.clear();
        refresh();
    }

    protected static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * 0 表示没有日期。
     */
    protected static String date(long millis) {
        // Negative values are treated like 0 and also give an empty string.
        return millis > 0 ? DateUtil.format(millis, DATE_PATTERN) : "";
    }

    protected static String text(CustomLabelEditView view) {
        return view.getText().toString().trim();
    }

    protected static void setText(CustomLabelEditView view, String value) {
        Editable editable = view.getText();
        // Replaces the whole content of the existing Editable in place, with null becoming empty.
        editable.replace(0, editable.length(), nonNull(value));
    }

    protected static void putDate(Map<String, Object> params, String key, CustomLabelCombo combo) {
        String text = combo.getDisplayText();
        if (!TextUtils.isEmpty(text)) {
            // Only the first 10 characters, the length of yyyy-MM-dd, are parsed, so any trailing
            // text is ignored; when parse returns null the key is left out.
            Date d = DateUtil.parse(text.length() > 10 ? text.substring(0, 10) : text, DATE_PATTERN);
            if (d != null) {
                params.put(key, d.getTime());
            }
        }
    }
}
