/*
 * Displays a list of language choices in a RecyclerView, each row showing an icon, a title and a
 * checked or unchecked mark taken from its LanguageModel. onCreateViewHolder inflates the row
 * layout, looks up each child view, and wraps them in a LanguageViewHolder; onBindViewHolder then
 * fills that holder from the model at the given position. A tap on a row goes through a
 * LanguageClickListener to the onLanguageSelected callback given to the constructor, and the
 * adapter never changes a model or a check mark itself. When guideVisible is true, the row whose
 * languageCode is "hi" also shows a guide overlay with a bouncing tap image, and the holder keeps
 * that image's animator.
 */
package app.onboard.language;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.core.view.ViewKt;

import melon.playground.mod.addons.R;

import ui.ads.language.LanguageModel;

import kotlin.jvm.internal.Intrinsics;

import melon.playground.mod.addons.databinding.ItemLanguageBinding;

import androidx.viewbinding.ViewBindings;

public final class LanguageAdapter extends ListAdapter {
	/**
	 * Called with the tapped row's model. Any change to the marks must arrive as a new list.
	 */
	public final Function1<LanguageModel, Unit> onLanguageSelected;
	// When set, the tap guide is shown on the "hi" item
	public boolean guideVisible;

	public LanguageAdapter(Function1<LanguageModel, Unit> onLanguageSelected) {
		// Uses the shared LanguageDiffCallback, so list updates match rows by id and redraw rows
		// whose models differ.
		super(LanguageDiffCallback.instance);
		this.onLanguageSelected = onLanguageSelected;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
		Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
		Object item = getItem(position);
		Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
		LanguageModel languageModel = (LanguageModel) item;

		ItemLanguageBinding binding = languageViewHolder.binding;

		binding.ivLanguage.setImageResource(languageModel.imageRes);
		binding.tvLanguage.setText(languageModel.title);
		ImageView imageView = (ImageView) binding.ivCheck;
		imageView.setImageResource(languageModel.checked ? R.drawable.ic_checked : R.drawable.ic_unchecked);

		// Action 0 makes the listener call onLanguageSelected on this row's adapter with this
		// row's model.
		binding.getRoot().setOnClickListener(new LanguageClickListener(languageViewHolder.adapter, 0, languageModel));

		// A rebound or recycled holder first stops the bounce it started before.
		if (languageViewHolder.guideAnimator != null) {
			languageViewHolder.guideAnimator.cancel();
		}
		// Holders are recycled, so both branches are needed. Without the else, a holder reused for
		// another language would keep showing the guide.
		if (languageViewHolder.adapter.guideVisible && Intrinsics.areEqual(languageModel.languageCode, "hi")) {
			ConstraintLayout cslGuide = (ConstraintLayout) binding.cslGuide;
			Intrinsics.checkNotNullExpressionValue(cslGuide, "cslGuide");
			ViewKt.setVisible(cslGuide, true);

			// Moves imgTap's translationY from 0 to -20 and back to 0 pixels over 1000 ms,
			// repeating without end and reversing each cycle. In this code it is cancelled only by
			// the check above, at the holder's next bind.
			ObjectAnimator animator = ObjectAnimator.ofFloat(
				(ImageView) binding.imgTap,
				"translationY",
				new float[]{0f, -20f, 0f}
			);
			animator.setDuration(1000);
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.setRepeatMode(ValueAnimator.REVERSE);
			animator.start();
			languageViewHolder.guideAnimator = animator;
		} else {
			ConstraintLayout cslGuide = (ConstraintLayout) binding.cslGuide;
			Intrinsics.checkNotNullExpressionValue(cslGuide, "cslGuide");
			ViewKt.setVisible(cslGuide, false);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
		// missingId always holds the ID about to be looked up, so the exception names the first
		// view not found. For example, if ivCheck is absent, the chain stops there and the message
		// names R.id.ivCheck.
		int missingId = R.id.cslGuide;
		ConstraintLayout cslGuide = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslGuide);
		if (cslGuide != null) {
			missingId = R.id.imgRhombus;
			ImageView imgRhombus = (ImageView) ViewBindings.findChildViewById(view, R.id.imgRhombus);
			if (imgRhombus != null) {
				missingId = R.id.imgTap;
				ImageView imgTap = (ImageView) ViewBindings.findChildViewById(view, R.id.imgTap);
				if (imgTap != null) {
					missingId = R.id.ivCheck;
					ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCheck);
					if (ivCheck != null) {
						missingId = R.id.ivLanguage;
						ImageView ivLanguage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLanguage);
						if (ivLanguage != null) {
							missingId = R.id.tvGuide;
							TextView tvGuide = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuide);
							if (tvGuide != null) {
								missingId = R.id.tvLanguage;
								TextView tvLanguage = (TextView) ViewBindings.findChildViewById(view, R.id.tvLanguage);
								if (tvLanguage != null) {
									return new LanguageViewHolder(this, new ItemLanguageBinding((ConstraintLayout) view, cslGuide, imgRhombus, imgTap, ivCheck, ivLanguage, tvGuide, tvLanguage));
								}
							}
						}
					}
				}
			}
		}
		// Reached only when one of the lookups above returned null.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}
}
