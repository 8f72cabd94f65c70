/*
 * Shared abstract base for this package's view holders; it only passes the item view to
 * RecyclerView.ViewHolder.
 */
package app.importlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
