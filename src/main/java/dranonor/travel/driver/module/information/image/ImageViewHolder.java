/*
 * Holds one picked-image cell for PostImageAdapter. It caches the thumbnail view and the delete
 * button once at creation, so binding can load the image and attach click listeners without new
 * lookups.
 */
package dranonor.travel.driver.module.information.image;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import dranonor.travel.driver.R;

class ImageViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    ImageButton deleteButton;

    public ImageViewHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
        deleteButton = itemView.findViewById(R.id.delete);
    }
}
