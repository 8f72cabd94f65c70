/*
 * Navigation for the main screen. initViews sets up the pager with PagesAdapter, the first title
 * and the listeners. Each bottom-navigation selection runs onNavigationItemSelected, which sets
 * that tab's title and search-button visibility and then moves the pager to the matching page.
 * Swiping is turned off, so the navigation is the only way to change page. The page numbers the
 * handler picks must match PagesAdapter's order.
 */
package fxc.dev.app.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import fxc.dev.app.ui.base.BaseActivity;
import fxc.dev.app.ui.main.download.DownloadFragment;
import fxc.dev.app.ui.main.favorite.FavoriteFragment;
import fxc.dev.app.ui.main.home.HomeFragment;
import fxc.dev.app.ui.main.setting.SettingFragment;
import fxc.dev.app.ui.search.SearchActivity;
import fxc.dev.common.extension.ActivityKtKt;

import kotlin.jvm.internal.Intrinsics;

import melon.playground.mod.addons.R;

import ui.bindings.BottomNavBinding;

/**
 * The main screen: four pages in a pager, chosen with the bottom navigation, under a title and the
 * search button.
 */
public final class MainActivity extends BaseActivity<BottomNavBinding> {
    /** The pages keep no state flags. */
    public static final int STATE_FLAGS = 0;

    @Override
    public BottomNavBinding inflateBinding(LayoutInflater layoutInflater) {
        return BottomNavBinding.inflate(layoutInflater);
    }

    @Override
    public void initViews() {
        BottomNavBinding binding = getBinding();
        ActivityKtKt.applyInsetsToViewGroup(binding.rootView, this);
        // Pages change only through the bottom navigation.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new PagesAdapter(this));
        // This matches the page the pager shows first (position 0, home) before any item is
        // selected.
        binding.tvTitle.setText(R.string.home);
        // Selecting an item both changes the title and turns the pager, all through this one
        // method.
        binding.bottomNav.setOnItemSelectedListener(this::onNavigationItemSelected);
        // The search button opens SearchActivity; it is hidden on the downloads and settings tabs.
        binding.flSearch.setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));
    }

    /** Asks the Play Store for the in-app review; nothing shows where it can't be had. */
    public final void requestInAppReview() {
        ActivityKtKt.requestInAppReview(this);
    }

    public final boolean onNavigationItemSelected(MenuItem item) {
			MainActivity activity = this;
			int stateFlags = MainActivity.STATE_FLAGS;

			Intrinsics.checkNotNullParameter(activity, "this$0");
			Intrinsics.checkNotNullParameter(item, "it");

			BottomNavBinding binding = (BottomNavBinding) activity.getBinding(null);
			int itemId = item.getItemId();
			String title;

			// Example: favoriteFragment gets the title from R.string.favorite and a visible search
			// button, and the second pass below picks page 1.
			if (itemId == R.id.homeFragment) {
				View searchFrame = ((BottomNavBinding) activity.getBinding(null)).flSearch;
				Intrinsics.checkNotNullExpressionValue(searchFrame, "flSearch");
				// 0 is View.VISIBLE.
				searchFrame.setVisibility(0);
				title = activity.getString(R.string.home);
			} else if (itemId == R.id.favoriteFragment) {
				View searchFrame = ((BottomNavBinding) activity.getBinding(null)).flSearch;
				Intrinsics.checkNotNullExpressionValue(searchFrame, "flSearch");
				searchFrame.setVisibility(0);
				title = activity.getString(R.string.favorite);
			} else if (itemId == R.id.downloadFragment) {
				View searchFrame = ((BottomNavBinding) activity.getBinding(null)).flSearch;
				Intrinsics.checkNotNullExpressionValue(searchFrame, "flSearch");
				// 4 is View.INVISIBLE, so the button vanishes but keeps its space in the layout.
				searchFrame.setVisibility(4);
				title = activity.getString(R.string.downloaded);
			} else if (itemId == R.id.settingFragment) {
				View searchFrame = ((BottomNavBinding) activity.getBinding(null)).flSearch;
				Intrinsics.checkNotNullExpressionValue(searchFrame, "flSearch");
				searchFrame.setVisibility(4);
				title = activity.getString(R.string.settings);
			} else {
				// An unknown item gets an empty title and leaves the search button as it was.
				title = "";
			}

			binding.tvTitle.setText(title);

			BottomNavBinding pagerBinding = (BottomNavBinding) activity.getBinding(null);
			int pageItemId = item.getItemId();
			int page;

			// A second pass over the same id picks the pager page; the order matches PagesAdapter.
			if (pageItemId == R.id.homeFragment) {
				page = 0;
			} else if (pageItemId == R.id.favoriteFragment) {
				page = 1;
			} else if (pageItemId == R.id.downloadFragment) {
				page = 2;
			} else {
				// Any id not matched above, settingFragment included, goes to page 3 (settings).
				page = 3;
			}

			// ViewPager2's one-argument setCurrentItem scrolls smoothly to the page.
			pagerBinding.viewPager.setCurrentItem(page);

        // Returning true lets the navigation mark the item as selected.
        return true;
    }

    /** The pages in bottom-navigation order: home, favourites, downloads, settings. */
    private static final class PagesAdapter extends FragmentStateAdapter {
        PagesAdapter(MainActivity activity) {
            super(activity);
        }

        @Override
        public int getItemCount() {
            // Four pages, one per navigation item, so the pager never asks createFragment for a
            // position beyond 3.
            return 4;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // FragmentStateAdapter may call this again for a position after the old fragment was
            // destroyed, so each case returns a new instance.
            switch (position) {
                case 0:
                    return new HomeFragment();
                case 1:
                    return new FavoriteFragment();
                case 2:
                    return new DownloadFragment();
                case 3:
                    return new SettingFragment();
                default:
                    throw new IllegalArgumentException("No page " + position);
            }
        }
    }
}
