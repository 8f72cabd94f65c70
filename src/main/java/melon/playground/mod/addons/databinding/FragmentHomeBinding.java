/*
 * Inflates fragment_home and holds its two lists, one of mods and one of types. inflate attaches
 * the root only on request and refuses the layout if either list is absent.
 */
package melon.playground.mod.addons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melon.playground.mod.addons.R;

/**
 * Binding of fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The mods list; it shares the root with rvType but has its own adapter and layout manager.
   */
  public final RecyclerView rvMods;

  public final RecyclerView rvType;

  public FragmentHomeBinding(LinearLayout rootView, RecyclerView rvMods, RecyclerView rvType) {
    this.rootView = rootView;
    this.rvMods = rvMods;
    this.rvType = rvType;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null here; otherwise it may be null and the root is left unattached.
      parent.addView(root);
    }
    RecyclerView rvMods = ViewBindings.findChildViewById(root, R.id.rvMods);
    RecyclerView rvType = ViewBindings.findChildViewById(root, R.id.rvType);
    // The check runs after any attaching, so a layout that fails the check may already have been
    // added to parent.
    if (rvMods == null || rvType == null) {
      throw new NullPointerException("Missing required view in fragment_home");
    }
    return new FragmentHomeBinding((LinearLayout) root, rvMods, rvType);
  }
}
