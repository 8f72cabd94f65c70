/*
 * Tells ListAdapter how to compare two lists of LanguageModel. Rows are matched by id, and a
 * matched row is rebound only when the two models are not equal.
 */
package app.onboard.language;

import androidx.recyclerview.widget.DiffUtil;

import ui.ads.language.LanguageModel;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageDiffCallback extends DiffUtil.ItemCallback {
	/**
	 * One shared instance; it holds no state.
	 */
	public static final LanguageDiffCallback instance = new LanguageDiffCallback();

	// Same contents when the models are equal
	@Override
	public final boolean areContentsTheSame(Object first, Object second) {
		return Intrinsics.areEqual((LanguageModel) first, (LanguageModel) second);
	}

	// Same item when the ids match
	@Override
	public final boolean areItemsTheSame(Object first, Object second) {
		LanguageModel oldItem = (LanguageModel) first;
		LanguageModel newItem = (LanguageModel) second;
		return oldItem.id == newItem.id;
	}
}
