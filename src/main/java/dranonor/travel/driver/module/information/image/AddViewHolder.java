/*
 * Holds the add-button cell for PostImageAdapter, caching the R.id.add image view so the adapter
 * can attach its click listener on bind.
 */
package dranonor.travel.driver.module.information.image;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import dranonor.travel.driver.R;

class AddViewHolder extends RecyclerView.ViewHolder {

    ImageView addImage;

    public AddViewHolder(@NonNull View itemView) {
        super(itemView);
        addImage = itemView.findViewById(R.id.add);
    }
}
