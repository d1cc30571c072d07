/*
 * Holds the inflated footer view that LocationHistoryAdapter shows for FOOTER rows; it binds no
 * data.
 */
package app.locationhistory.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
   public FooterViewHolder(View view) {
      super(view);
   }
}
