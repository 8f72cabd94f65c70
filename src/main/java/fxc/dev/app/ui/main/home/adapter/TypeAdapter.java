/*
 * Shows a list of Type values as chips. onCreateViewHolder inflates item_type and wraps its root
 * and its required text view in a ContainerBinding. onBindViewHolder writes the type text, picks
 * the primary or gray rounded background from isSelected, and attaches a click listener holding
 * the item, the holder's adapter and the position. ListAdapter compares submitted lists with
 * ItemDiffCallback to decide which rows to rebind.
 */
package fxc.dev.app.ui.main.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ui.bindings.ContainerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.importlist.ItemDiffCallback;

import fxc.dev.common.extension.ViewExtKt;

import fxc.dev.common.utils.view.TextViewForRecyclerView;
import fxc.dev.core.domain.model.Type;

import melon.playground.mod.addons.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class TypeAdapter extends ListAdapter<Type, TypeViewHolder> {
    public final Function1<Type, Unit> listener;

    public TypeAdapter(Function1<Type, Unit> listener) {
        super(new ItemDiffCallback(4));
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        Type item = getItem(position);
        var binding = holder.binding;

        // bind data
        ((TextViewForRecyclerView) binding.footerView).setText(item.getType());

        ContainerBinding chipBinding = binding;

        boolean isSelected = item.isSelected();
        ConstraintLayout layout = (ConstraintLayout) chipBinding.contentView;
        // The background is set in both branches because holders are recycled. Setting it only for
        // the selected case would leave a primary background on a reused chip whose type is no
        // longer selected.
        if (isSelected) {
            layout.setBackgroundResource(R.drawable.bg_button_rounded_primary);
        } else {
            layout.setBackgroundResource(R.drawable.bg_button_rounded_gray);
        }

        // The position is the one at bind time; it is not updated if items shift without this
        // holder being rebound.
        ViewExtKt.setOnSingleClickListener(layout, new TypeClickListener(item, holder.adapter, position));
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent, false);
        int id = R.id.textViewElementMod;
        ConstraintLayout layout = (ConstraintLayout) view;
        // findChildViewById returns null when the inflated layout lacks textViewElementMod. The
        // exception then names the missing view by its resource name.
        TextViewForRecyclerView textView = (TextViewForRecyclerView) ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        ContainerBinding binding = new ContainerBinding(layout, layout, textView, 2);

        return new TypeViewHolder(this, binding);
    }
}
