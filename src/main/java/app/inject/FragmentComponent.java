/*
 * Fragment-level component whose only state is the ViewModelComponent held in the field named
 * activityComponent. It implements the listed component and builder interfaces, so one instance
 * can be passed wherever any of them is expected.
 */
package app.inject;

import markers.ComponentMarker;

import app.ui.favorite.FavoriteComponent;

import app.sheets.SheetComponent;

import viewwiring.ViewComponentMarker;

import navigation.NavigationComponent;

import ui.setting.host.SettingsComponent;

import builders.FragmentComponentBuilder;

public final class FragmentComponent implements FragmentComponentBuilder, ComponentMarker, ViewComponentMarker, FavoriteComponent, NavigationComponent, SettingsComponent, SheetComponent {
  public final ViewModelComponent activityComponent;

  public FragmentComponent(ViewModelComponent activityComponent) {
    this.activityComponent = activityComponent;
  }
}
