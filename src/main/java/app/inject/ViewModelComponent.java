/*
 * View-model-scope component that holds the singleton and activity-retained components and builds
 * view-model factories from them.
 */
package app.inject;

import java.util.Arrays;
import java.util.List;

public final class ViewModelComponent {
    public final SingletonComponent singletonComponent;

    public final ActivityComponent activityRetainedComponent;

    public final ViewModelComponent self = this;

    public ViewModelComponent(SingletonComponent singletonComponent,
        ActivityComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    public final ViewModelFactory createViewModelFactory() {
        // The eleven class names line up in order with ViewModelFactories.providers, ids 0 to 10
        // (index 1 is DetailVM, provider id 1). Adding a view model means adding it at the same
        // position here, in ViewModelFactories and in ViewModelFactoryProvider.
        List<String> names = Arrays.asList("fxc.dev.app.ui.base.BaseViewModel", "fxc.dev.app.ui.detail.DetailVM", "fxc.dev.app.ui.main.download.DownloadVM", "fxc.dev.app.ui.main.favorite.FavoriteVM", "fxc.dev.app.widgets.dialog.itemImport.GameItemImportVM", "fxc.dev.app.ui.main.home.HomeVM", "fxc.dev.app.ui.install.InstallVM", "fxc.dev.app.ui.main.MainVM", "fxc.dev.app.ui.search.SearchVM", "fxc.dev.app.ui.main.setting.SettingVM", "fxc.dev.app.ui.subscription.SubscriptionVM");
        // Each call builds a new factory, and the parents reach it through its view-model
        // providers.
        return new ViewModelFactory(names, new ViewModelFactories(singletonComponent, activityRetainedComponent));
    }
}
