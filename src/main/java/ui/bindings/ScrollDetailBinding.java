package ui.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import v2.ViewBinding;

/**
 * View holder for the scrolling detail screen; getRoot returns the ConstraintLayout and never the
 * ScrollView field.
 */
public final class ScrollDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button button;

  public final ScrollView image;

  public final ImageView label;

  public final RecyclerView container;

  public final TextView root;

  public final TextView accomp;

  public final TextView accomp2;

  public final AppCompatTextView accomp3;

  public final TextView accomp4;

  public final VideoView accomp5;

  /**
   * Eleven views are stored in argument order; accomp3 alone requires an AppCompatTextView.
   */
  public ScrollDetailBinding(
    ConstraintLayout rootView,
    Button button,
    ScrollView image,
    ImageView label,
    RecyclerView container,
    TextView root,
    TextView accomp,
    TextView accomp2,
    AppCompatTextView accomp3,
    TextView accomp4,
    VideoView accomp5
  ) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.label = label;
    this.container = container;
    this.root = root;
    this.accomp = accomp;
    this.accomp2 = accomp2;
    this.accomp3 = accomp3;
    this.accomp4 = accomp4;
    this.accomp5 = accomp5;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
