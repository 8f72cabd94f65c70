/*
 * Main screen view model with no members of its own beyond BaseViewModel.
 */
package fxc.dev.app.ui.main;

import fxc.dev.app.ui.base.BaseViewModel;

public final class MainVM extends BaseViewModel {
}
