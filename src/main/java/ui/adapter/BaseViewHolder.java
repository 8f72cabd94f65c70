/*
 * Abstract view holder whose subclasses fill their views from one FeedItem when bind is called.
 */
package ui.adapter;

import android.view.View;


import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(FeedItem item);
}
