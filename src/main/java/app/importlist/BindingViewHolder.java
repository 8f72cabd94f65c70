/*
 * Holds one list row backed by a ContainerBinding. The binding's root ConstraintLayout becomes the
 * holder's item view, and the adapter and binding are kept for later binding work.
 */
package app.importlist;

import androidx.constraintlayout.widget.ConstraintLayout;

import fxc.dev.app.ui.detail.adapter.DetailAdapter;
import kotlin.jvm.internal.Intrinsics;
import ui.bindings.ContainerBinding;

public final class BindingViewHolder extends BaseViewHolder {
    public final DetailAdapter adapter;
    public final ContainerBinding binding;

    public BindingViewHolder(DetailAdapter adapter, ContainerBinding binding) {
        // layoutOf is static because it runs before super returns, when no instance field can be
        // read or set yet.
        super(layoutOf(binding));
        this.adapter = adapter;
        this.binding = binding;
    }

    // Every binding kind has a ConstraintLayout as its root view.
    private static ConstraintLayout layoutOf(ContainerBinding binding) {
        ConstraintLayout layout;
        switch(binding.kind) {
            case 1:
                layout = (ConstraintLayout) binding.group;
                break;
            default:
                layout = (ConstraintLayout) binding.group;
        }

        // A null root fails here with a NullPointerException, so RecyclerView never receives a
        // null item view.
        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
        return layout;
    }
}
