/*
 * RecyclerView list adapter that shows FeedItem rows, choosing each row's holder from the item's
 * own view type. Type 1 builds a FavoriteItemViewHolder over an element binding, type 2 a
 * NativeAdViewHolder, and any other value throws. Binding just passes the item at the position to
 * the holder's bind.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.importlist.ItemDiffCallback;

import ui.bindings.ItemElementModBinding;
import ui.bindings.ItemModNativeBinding;

import fxc.dev.app.ui.main.favorite.adapter.FavoriteItemViewHolder;
import fxc.dev.core.domain.model.ItemElementMod;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemAdapter extends ListAdapter {
    /**
     * Reachable by holders through the adapter instance, which type 1 holders receive.
     */
    public final Function1<ItemElementMod, Unit> onItemClick;

    public ItemAdapter(Function1<ItemElementMod, Unit> onItemClick) {
        super(new ItemDiffCallback(2));
        this.onItemClick = onItemClick;
    }

    /**
     * The list is handed to the ListAdapter, which diffs it against the current one before
     * updating rows.
     */
    public final void setItems(List items) {
        submitList(items);
    }

    @Override
    public int getItemViewType(int position) {
        FeedItem item = (FeedItem) getCurrentList().get(position);
        return item.getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        FeedItem item = (FeedItem) getItem(position);
        baseHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder vh;
        switch (viewType) {
            case 1:
                vh = new FavoriteItemViewHolder(this, ItemElementModBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
                break;
            case 2:
                vh = new NativeAdViewHolder(ItemModNativeBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
                break;
            default:
                // For example, view type 3 throws with the message Unknown view type: 3.
                throw new IllegalStateException(("Unknown view type: " + viewType).toString());
        }
        return vh;
    }
}
