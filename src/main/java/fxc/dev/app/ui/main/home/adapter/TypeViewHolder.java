package fxc.dev.app.ui.main.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import ui.bindings.ContainerBinding;

/**
 * Holder of one type chip; it keeps the adapter so a click can update the whole list.
 */
public final class TypeViewHolder extends RecyclerView.ViewHolder {
    public final TypeAdapter adapter;
    public final ContainerBinding binding;

    /**
     * The item view is the binding's root; the adapter and binding stay fixed for the holder's
     * life.
     */
    public TypeViewHolder(TypeAdapter adapter, ContainerBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
