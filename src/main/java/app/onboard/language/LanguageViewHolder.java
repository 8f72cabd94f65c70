/*
 * Holds one language row's binding, the adapter that created it, and the guide animator that
 * adapter starts on it. This lets the adapter cancel a row's earlier bounce when the row is bound
 * again.
 */
package app.onboard.language;

import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.RecyclerView;

import melon.playground.mod.addons.databinding.ItemLanguageBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Used when binding to read the adapter's guideVisible flag and to send clicks to its
	 * callback.
	 */
	public final LanguageAdapter adapter;
	public final ItemLanguageBinding binding;
	/** The guide's bounce this holder runs, if any. */
	public ObjectAnimator guideAnimator;

	public LanguageViewHolder(LanguageAdapter adapter, ItemLanguageBinding binding) {
		super(binding.getRoot());
		this.adapter = adapter;
		this.binding = binding;
	}
}
