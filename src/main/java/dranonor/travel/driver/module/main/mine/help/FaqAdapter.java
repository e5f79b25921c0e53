/*
 * Shows ProblemEntity items as item_faq rows in a list that starts empty, with each entry's
 * getTitle in tv_title. HelpCenterActivity fills it through replaceAll and opens a detail screen
 * when an entry is tapped.
 */
package dranonor.travel.driver.module.main.mine.help;

import android.content.Context;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.ProblemEntity;

public class FaqAdapter extends SuperAdapter<ProblemEntity> {

  public FaqAdapter(Context context) {
    super(context, new ArrayList<>(), R.layout.item_faq);
  }

  @Override
  public void onBind(SuperViewHolder holder, int position, int viewType, ProblemEntity item) {
    holder.setText(R.id.tv_title, item.getTitle());
  }
}
