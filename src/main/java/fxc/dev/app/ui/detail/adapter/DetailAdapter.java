/*
 * Shows a list of import targets, each row holding a name label and an import button, backed by
 * ListAdapter with ItemDiffCallback to diff submitted lists. onCreateViewHolder inflates the row
 * and wraps its two views in a ContainerBinding. onBindViewHolder fills the label and attaches a
 * click listener for that row's item.
 */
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

import fxc.dev.common.extension.ViewExtKt;

import app.importlist.BaseViewHolder;
import app.importlist.BindingViewHolder;
import app.importlist.ImportFileItem;
import app.importlist.ItemDiffCallback;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import melon.playground.mod.addons.R;

public final class DetailAdapter extends ListAdapter {
    /**
     * Passed in at construction; the row listener is given the adapter through the holder, not
     * this callback itself.
     */
    public final Function1<ImportFileItem, Unit> callback;

    public DetailAdapter(Function1<ImportFileItem, Unit> callback) {
        super(new ItemDiffCallback(0));
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
        ContainerBinding containerBinding = bindingViewHolder.binding;
        ImportFileItem importFileItem = (ImportFileItem) item;
        ((TextView) containerBinding.footerView).setText(importFileItem.name);
        Button button = (Button) containerBinding.contentView;
        Intrinsics.checkNotNullExpressionValue(button, "btnImportFile");
        // The listener is replaced on every bind because recycled holders receive new items; it
        // captures the item for this position.
        ViewExtKt.setOnSingleClickListener(button, new ImportFileItemClickListener(bindingViewHolder.adapter, importFileItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_import_game_layout, parent, false);
        // id is updated before each lookup, so the exception below names whichever required child
        // was missing first.
        int id = R.id.btnImportFile;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnImportFile);
        if (button != null) {
            id = R.id.tvNameImportGame;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNameImportGame);
            if (textView != null) {
                // button becomes contentView and textView becomes footerView, the same fields
                // onBindViewHolder reads.
                ContainerBinding containerBinding = new ContainerBinding((ConstraintLayout) view, button, textView, 1);
                return new BindingViewHolder(this, containerBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
