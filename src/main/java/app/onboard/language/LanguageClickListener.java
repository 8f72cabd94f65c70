/*
 * Click listener that carries a target, an action number and a payload. For action 0 it casts
 * these to a LanguageAdapter and a LanguageModel and reports the model through the adapter's
 * onLanguageSelected callback; any other action does nothing.
 */
package app.onboard.language;

import android.view.View;


import ui.ads.language.LanguageModel;

import kotlin.jvm.internal.Intrinsics;


public final class LanguageClickListener implements View.OnClickListener {
	public final int action;
	public final Object target;
	public final Object payload;

	public LanguageClickListener(Object target, int action, Object payload) {
		this.action = action;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		Object payload = this.payload;
		Object target = this.target;
		// Action 0 is a language item click; the onboarding screen's action belongs to another
		// version of that screen.
		switch (action) {
			case 0:
				// These casts throw ClassCastException if the target or payload passed with action
				// 0 has another type.
				LanguageAdapter adapter = (LanguageAdapter) target;
				LanguageModel model = (LanguageModel) payload;

				Intrinsics.checkNotNullParameter(adapter, "this$0");
				Intrinsics.checkNotNullParameter(model, "$languageModel");

				adapter.onLanguageSelected.invoke(model);
				return;
			default:
		}
	}
}
