/*
 * Text view that asks for a new layout after every text change, so a view reused with different
 * text is measured again instead of keeping its old size.
 */
package fxc.dev.common.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewForRecyclerView extends AppCompatTextView {
    public TextViewForRecyclerView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public final void setText(CharSequence sequence, TextView.BufferType type) {
        super.setText(sequence, type);
        // Re-measure so recycled views fit the new text
        requestLayout();
    }
}
