package fxc.dev.app.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ui.bindings.ContainerBinding;

import guide.GuideAnimator;

import app.importlist.BaseViewHolder;
import app.importlist.BindingViewHolder;
import app.importlist.ImportFileItem;
import app.importlist.ItemDiffCallback;

import melon.playground.mod.addons.R;

import ye.c_2;

/**
 * Shows ImportFileItem rows; item changes are diffed through ItemDiffCallback(0).
 */
public final class DetailAdapter extends ListAdapter {
    public final c_2 callback;

    public DetailAdapter(c_2 callback) {
        super(new ItemDiffCallback(0));
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        ud.a_2.o(baseViewHolder, "holder");
        Object item = getItem(i);
        ud.a_2.n(item, "getItem(...)");
        // The cast holds because onCreateViewHolder only ever returns BindingViewHolder.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
        ContainerBinding containerBinding = bindingViewHolder.binding;
        ImportFileItem importFileItem = (ImportFileItem) item;
        ((TextView) containerBinding.footerView).setText(importFileItem.name);
        Button button = (Button) containerBinding.contentView;
        ud.a_2.n(button, "btnImportFile");
        // The click handler receives the holder's adapter and the bound item.
        GuideAnimator.bindClick(button, new ListFileImportGameAdapter$ItemImportFileViewHolder$bind$1$1(bindingViewHolder.adapter, importFileItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ud.a_2.o(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_import_game_layout, viewGroup, false);
        // id always names the view being looked up, so the exception reports the first missing
        // one.
        int id = R.id.btnImportFile;
        Button button = (Button) w6.a_2.V(R.id.btnImportFile, inflate);
        if (button != null) {
            id = R.id.tvNameImportGame;
            TextView textView = (TextView) w6.a_2.V(R.id.tvNameImportGame, inflate);
            if (textView != null) {
                // Built only after both the button and the title view were found in the layout.
                ContainerBinding containerBinding = new ContainerBinding((ConstraintLayout) inflate, button, textView, 1);
                return new BindingViewHolder(this, containerBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
