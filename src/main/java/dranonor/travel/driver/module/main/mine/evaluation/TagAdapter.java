/*
 * Lists TagVO items in item_tag rows, starting from an empty list. Each row's tv_title shows the
 * tag's title through TypeUtil.getValue.
 */
package dranonor.travel.driver.module.main.mine.evaluation;

import android.content.Context;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.vo.TagVO;
import dranonor.travel.utils.TypeUtil;

public class TagAdapter extends SuperAdapter<TagVO> {

  public TagAdapter(Context context) {
    super(context, new ArrayList<>(), R.layout.item_tag);
  }

  @Override
  public void onBind(SuperViewHolder holder, int position, int viewType, TagVO item) {
    holder.setText(R.id.tv_title, TypeUtil.getValue(item.title));
  }
}
