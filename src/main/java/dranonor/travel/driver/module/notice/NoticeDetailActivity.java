/*
 * Shows one notice in full. start puts a NoticeEntity into the intent under "data", and onCreate
 * reads it back as a Serializable. bindNotice then writes the title to the header and the body to
 * the text view. Butter Knife binds both views in onCreate and unbinds them in onDestroy.
 */
package dranonor.travel.driver.module.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.NoticeEntity;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.view.HeadView;

public class NoticeDetailActivity extends BaseActivity {

    private Unbinder unbinder;
    NoticeEntity notice;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public static void start(Context context, NoticeEntity entity) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        // The key "data" must match the one read in onCreate with getSerializableExtra.
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_notice_detail);
        unbinder = ButterKnife.bind(this);
        notice = (NoticeEntity) getIntent().getSerializableExtra("data");
        bindNotice(notice);
    }

    public void bindNotice(NoticeEntity entity) {
        mHeadView.setTitle(entity.getTitle());
        String content = entity.getContent();
        // Falls back to the title when the content is null or empty, so the body is not left
        // blank. For example, title "Road closed" with content "" shows "Road closed" in both the
        // header and the body.
        if (TextUtils.isEmpty(content)) {
            content = entity.getTitle();
        }
        mTvContent.setText(content);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
