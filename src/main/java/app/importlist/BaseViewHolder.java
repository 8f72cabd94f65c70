package app.importlist;

import android.view.View;

import androidx.recyclerview.widget.v1_2;

/**
 * Common base for the list's view holders, fixing the item view at construction.
 */
public abstract class BaseViewHolder extends v1_2 {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
