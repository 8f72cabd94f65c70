package app.onboard.language;

import androidx.recyclerview.widget.RecyclerView;

import ui.bindings.DialogExitAppBinding;

/**
 * Keeps the owning adapter so bound clicks can reach its onLanguageSelected callback.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {

	public final LanguageAdapter adapter;
	public final DialogExitAppBinding binding;

	public LanguageViewHolder(LanguageAdapter adapter, DialogExitAppBinding binding) {
		super(binding.getRoot());
		this.adapter = adapter;
		this.binding = binding;
	}
}
