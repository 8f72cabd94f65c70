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

import callbacks.LanguageSelectCallback;

import extensions.GuideAnimator;

import melon.playground.mod.addons.R;

import models.LanguageModel;

import runtime.Intrinsics;

import ui.bindings.DialogExitAppBinding;

import views.ViewLookup;

public final class LanguageAdapter extends ListAdapter {
	public final LanguageSelectCallback onLanguageSelected;
	// When set, the tap guide is shown on the "hi" item
	public boolean guideVisible;

	public LanguageAdapter(LanguageSelectCallback onLanguageSelected) {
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

		DialogExitAppBinding binding = languageViewHolder.binding;

		((ImageView) binding.ivLanguage).setImageResource(languageModel.icon);
		binding.tvLanguage.setText(languageModel.name);
		ImageView imageView = (ImageView) binding.ivCheck;
		imageView.setImageResource(languageModel.selected ? R.drawable.ic_checked : R.drawable.ic_unchecked);

		// A new listener per bind captures this position's model, so a recycled view reports the
		// item now bound to it.
		binding.getRoot().setOnClickListener(new LanguageClickListener(languageViewHolder.adapter, 0, languageModel));

		// Only the item whose code is exactly "hi" carries the guide, and only while guideVisible
		// is set.
		if (languageViewHolder.adapter.guideVisible && Intrinsics.areEqual(languageModel.code, "hi")) {
			ConstraintLayout cslGuide = (ConstraintLayout) binding.cslGuide;
			Intrinsics.checkNotNullExpressionValue(cslGuide, "cslGuide");
			GuideAnimator.show(cslGuide);

			// Bounces the tap icon up 20 px and back; with REVERSE and INFINITE repeat it never
			// stops on its own.
			ObjectAnimator animator = ObjectAnimator.ofFloat(
				(ImageView) binding.imgTap,
				"translationY",
				new float[]{0f, -20f, 0f}
			);
			animator.setDuration(1000);
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.setRepeatMode(ValueAnimator.REVERSE);
			animator.start();
		} else {
			// Every other item hides the guide, so a recycled holder that showed it before does
			// not keep it.
			ConstraintLayout cslGuide = (ConstraintLayout) binding.cslGuide;
			Intrinsics.checkNotNullExpressionValue(cslGuide, "cslGuide");
			GuideAnimator.hide(cslGuide);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
		// missingId is moved forward before each lookup so the exception names the first view not
		// found.
		int missingId = R.id_2.cslGuide;
		ConstraintLayout cslGuide = (ConstraintLayout) ViewLookup.findChildViewById(R.id_2.cslGuide, view);
		if (cslGuide != null) {
			missingId = R.id_2.imgRhombus;
			ImageView imgRhombus = (ImageView) ViewLookup.findChildViewById(R.id_2.imgRhombus, view);
			if (imgRhombus != null) {
				missingId = R.id_2.imgTap;
				ImageView imgTap = (ImageView) ViewLookup.findChildViewById(R.id_2.imgTap, view);
				if (imgTap != null) {
					missingId = R.id_2.ivCheck;
					ImageView ivCheck = (ImageView) ViewLookup.findChildViewById(R.id_2.ivCheck, view);
					if (ivCheck != null) {
						missingId = R.id_2.ivLanguage;
						ImageView ivLanguage = (ImageView) ViewLookup.findChildViewById(R.id_2.ivLanguage, view);
						if (ivLanguage != null) {
							missingId = R.id_2.tvGuide;
							TextView tvGuide = (TextView) ViewLookup.findChildViewById(R.id_2.tvGuide, view);
							if (tvGuide != null) {
								missingId = R.id_2.tvLanguage;
								TextView tvLanguage = (TextView) ViewLookup.findChildViewById(R.id_2.tvLanguage, view);
								if (tvLanguage != null) {
									return new LanguageViewHolder(this, new DialogExitAppBinding((ConstraintLayout) view, cslGuide, imgRhombus, imgTap, ivCheck, ivLanguage, tvGuide, tvLanguage));
								}
							}
						}
					}
				}
			}
		}
		// Reached only when the layout lacks one of the seven required children; the message gives
		// that id's resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}
}
