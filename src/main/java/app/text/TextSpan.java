package app.text;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.appcompat.widget.AppCompatTextView;

import melon.playground.mod.addons.R;

/**
 * The titles' look: the text is filled with the palette's title gradient, top to bottom.
 */
public final class TextSpan extends CharacterStyle implements UpdateAppearance {
    private int topColor;
    private int bottomColor;

    @Override
    public void updateDrawState(TextPaint paint) {
        // The gradient is the whole fill: the text colour's alpha would fade it.
        paint.setAlpha(255);
        // The gradient runs over the text size vertically; past that range CLAMP holds the end
        // colours.
        paint.setShader(new LinearGradient(0, 0, 0, paint.getTextSize(), topColor, bottomColor, Shader.TileMode.CLAMP));
    }

   public static final void applyTextSpan(AppCompatTextView view) {
      // On SDK 27 and below the text is left without the span.
      if (Build.VERSION.SDK_INT <= 27) {
         return;
      }
      TextSpan span = new TextSpan();
      // The colours come from the view's context, so its resource qualifiers, such as night mode,
      // choose them.
      span.topColor = view.getContext().getColor(R.color.title_top);
      span.bottomColor = view.getContext().getColor(R.color.title_bottom);
      // toString drops any spans the text already carries; only this span is set.
      String text = view.getText().toString();
      SpannableString spannable = new SpannableString(text);
      // The span covers the whole text, from 0 to its length; empty text gets an empty span.
      spannable.setSpan(span, 0, text.length(), 33);
      view.setText(spannable);
   }
}
