/*
 * Inflates the Downloaded tab's layout and holds its list of downloads and its "no data" text.
 * inflate attaches the root to the parent only when asked to, and it refuses a layout that lacks
 * either view.
 */
package melon.playground.mod.addons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melon.playground.mod.addons.R;

/**
 * Binding of fragment_download (the Downloaded tab).
 */
public final class FragmentDownloadBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rvDownloaded;

  public final TextView tvNoData;

  public FragmentDownloadBinding(LinearLayout rootView, RecyclerView rvDownloaded, TextView tvNoData) {
    this.rootView = rootView;
    this.rvDownloaded = rvDownloaded;
    this.tvNoData = tvNoData;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when the root is not attached to it.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with attachToParent false, the caller (a fragment,
      // for example) attaches the root itself.
      parent.addView(root);
    }
    RecyclerView rvDownloaded = ViewBindings.findChildViewById(root, R.id.rvDownloaded);
    TextView tvNoData = ViewBindings.findChildViewById(root, R.id.tvNoData);
    // Either absent view makes the binding fail with the layout's name, not the id.
    if (rvDownloaded == null || tvNoData == null) {
      throw new NullPointerException("Missing required view in fragment_download");
    }
    // The cast fails if fragment_download's root is not a LinearLayout.
    return new FragmentDownloadBinding((LinearLayout) root, rvDownloaded, tvNoData);
  }
}
