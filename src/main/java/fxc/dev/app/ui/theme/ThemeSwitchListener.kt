package fxc.dev.app.ui.theme

import android.widget.CompoundButton

/** The dark/light switch: the choice is previewed at once and stored only with Next. */
class ThemeSwitchListener(private val activity: ThemeActivity, private val type: Int) : CompoundButton.OnCheckedChangeListener {
    /**
     * The field is set before applying, so later reads agree with the switch.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.isDarkTheme = isChecked
        activity.applyTheme(isChecked)
    }
}
