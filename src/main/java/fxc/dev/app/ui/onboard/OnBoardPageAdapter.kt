package fxc.dev.app.ui.onboard

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The intro's pages, in order. */
enum class TabLauncherPage { MODS, WEAPON, CAR }

/** One OnBoardFragment a page, told its page by the "position" argument. */
class OnBoardPageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * There is one page per TabLauncherPage entry, so a new entry adds a page.
     */
    override fun getItemCount() = TabLauncherPage.entries.size

    /**
     * The position travels in the arguments, which survive fragment recreation.
     */
    override fun createFragment(position: Int) = OnBoardFragment().apply { arguments = bundleOf("position" to position) }
}
