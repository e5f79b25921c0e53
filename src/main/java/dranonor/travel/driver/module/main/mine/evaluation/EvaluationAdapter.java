/*
 * Shows comment entities as item_passengers_evaluation rows in a list that starts empty. Each row
 * sets only tv_content, taking the entity's content through TypeUtil.getValue.
 */
package dranonor.travel.driver.module.main.mine.evaluation;

import android.content.Context;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.AndaCommentEntity;
import dranonor.travel.utils.TypeUtil;

public class EvaluationAdapter extends SuperAdapter<AndaCommentEntity> {

  public EvaluationAdapter(Context context) {
    super(context, new ArrayList<>(), R.layout.item_passengers_evaluation);
  }

  @Override
  public void onBind(SuperViewHolder holder, int position, int viewType, AndaCommentEntity item) {
    holder.setText(R.id.tv_content, TypeUtil.getValue(item.content));
  }
}
