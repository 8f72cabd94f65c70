package app.text;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The titles' look: the text is filled with a gradient from orange to yellow, top to bottom.
 */
public final class TextSpan extends CharacterStyle implements UpdateAppearance {
    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setShader(new LinearGradient(0, 0, 0, paint.getTextSize(), 0xFFFF8F00, 0xFFFFEB3B, Shader.TileMode.CLAMP));
    }

   public static final void applyTextSpan(AppCompatTextView view) {
      // On SDK 27 and below the text is left without the span.
      if (Build.VERSION.SDK_INT <= 27) {
         return;
      }
      TextSpan span = new TextSpan();
      String text = view.getText().toString();
      SpannableString spannable = new SpannableString(text);
      // The span covers the whole text, from 0 to its length; empty text gets an empty span.
      spannable.setSpan(span, 0, text.length(), 33);
      view.setText(spannable);
   }
}
