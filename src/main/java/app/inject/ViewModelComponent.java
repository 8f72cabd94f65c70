package app.inject;

import com.google.common.collect.ImmutableSet;

import viewmodelfactory.FactoryComponents;
import viewmodelfactory.ViewModelFactory;

import markers.ComponentMarker;

import common.ComponentLifecycle;

import dagger.hilt.android.internal.managers.h_2;

import factoryholder.DefaultViewModelFactoryHolder;

import savedstate.SavedStateComponent;

import norvolio.SearchComponent;

import widgetwiring.WidgetComponent;

import builders.ViewModelComponentBuilder;

import servicewiring.ServiceLifecycle;

/**
 * Keeps the singleton and retained-activity parents and builds the view-model factory from them.
 */
public final class ViewModelComponent implements ViewModelComponentBuilder, h_2, ComponentMarker, ComponentLifecycle, DefaultViewModelFactoryHolder, SavedStateComponent, SearchComponent, WidgetComponent, ServiceLifecycle {
    public final SingletonComponent singletonComponent;

    public final ActivityComponent activityRetainedComponent;

    public final ViewModelComponent self = this;

    public ViewModelComponent(SingletonComponent singletonComponent,
        ActivityComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    public final ViewModelFactory createViewModelFactory() {
        // The eleven names follow ids 0 to 10 in ViewModelFactoryProvider; add or remove a view
        // model in all three places together.
        ImmutableSet set = ImmutableSet.q("fxc.dev.app.ui.base.BaseViewModel", "fxc.dev.app.ui.detail.DetailVM", "fxc.dev.app.ui.main.download.DownloadVM", "fxc.dev.app.ui.main.favorite.FavoriteVM", "fxc.dev.app.widgets.dialog.itemImport.GameItemImportVM", "fxc.dev.app.ui.main.home.HomeVM", "fxc.dev.app.ui.install.InstallVM", "fxc.dev.app.ui.main.MainVM", "fxc.dev.app.ui.search.SearchVM", "fxc.dev.app.ui.main.setting.SettingVM", "fxc.dev.app.ui.subscription.SubscriptionVM");
        FactoryComponents components = new FactoryComponents();
        components.singletonComponent = singletonComponent;
        components.activityRetainedComponent = activityRetainedComponent;
        // Each call builds a new factory, and the parents reach it through the components holder.
        return new ViewModelFactory(set, components, 21);
    }
}
