/*
 * Creates one ViewModelFactoryProvider for each view model, ids 0 to 10, and exposes them both as
 * named fields and as an array indexed by id. The providers are not cached, so each get builds a
 * new view model, while the repositories those view models take come from the singleton
 * component's cached providers.
 */
package app.inject;

public final class ViewModelFactories {
  public final ViewModelFactoryProvider baseViewModelProvider;

  public final ViewModelFactoryProvider detailViewModelProvider;

  public final ViewModelFactoryProvider downloadViewModelProvider;

  public final ViewModelFactoryProvider favoriteViewModelProvider;

  public final ViewModelFactoryProvider gameItemImportViewModelProvider;

  public final ViewModelFactoryProvider homeViewModelProvider;

  public final ViewModelFactoryProvider installViewModelProvider;

  public final ViewModelFactoryProvider mainViewModelProvider;

  public final ViewModelFactoryProvider searchViewModelProvider;

  public final ViewModelFactoryProvider settingViewModelProvider;

  public final ViewModelFactoryProvider subscriptionViewModelProvider;

  /** The providers above, by id. */
  public final ViewModelFactoryProvider[] providers;

  public ViewModelFactories(SingletonComponent singletonComponent,
      ActivityComponent activityComponent) {
    // Each id selects the matching case in ViewModelFactoryProvider.get; changing an id here
    // without changing that case builds the wrong view model.
    this.baseViewModelProvider = new ViewModelFactoryProvider(singletonComponent, 0);
    this.detailViewModelProvider = new ViewModelFactoryProvider(singletonComponent, 1);
    this.downloadViewModelProvider = new ViewModelFactoryProvider(singletonComponent, 2);
    this.favoriteViewModelProvider = new ViewModelFactoryProvider(singletonComponent, 3);
    this.gameItemImportViewModelProvider = new ViewModelFactoryProvider(singletonComponent, 4);
    this.homeViewModelProvider = new ViewModelFactoryProvider(singletonComponent, 5);
    this.installViewModelProvider = new ViewModelFactoryProvider(singletonComponent, 6);
    this.mainViewModelProvider = new ViewModelFactoryProvider(singletonComponent, 7);
    this.searchViewModelProvider = new ViewModelFactoryProvider(singletonComponent, 8);
    this.settingViewModelProvider = new ViewModelFactoryProvider(singletonComponent, 9);
    this.subscriptionViewModelProvider = new ViewModelFactoryProvider(singletonComponent, 10);
    // Array order equals id order, so providers[i] builds the view model with provider id i;
    // providers[5], for example, builds HomeVM. The order must stay aligned with the name list in
    // ViewModelComponent.
    this.providers = new ViewModelFactoryProvider[] {baseViewModelProvider, detailViewModelProvider,
        downloadViewModelProvider, favoriteViewModelProvider, gameItemImportViewModelProvider, homeViewModelProvider,
        installViewModelProvider, mainViewModelProvider, searchViewModelProvider, settingViewModelProvider,
        subscriptionViewModelProvider};
  }
}
