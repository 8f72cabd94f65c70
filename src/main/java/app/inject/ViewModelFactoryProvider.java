/*
 * Builds a new view model on each get call, choosing the class by providerId and taking
 * constructor arguments from the singleton component. Repositories come from cached providers, so
 * every view model that takes one shares the same local or remote repository instance.
 */
package app.inject;

import android.content.Context;

import fxc.dev.app.ui.base.BaseViewModel;
import fxc.dev.app.ui.detail.DetailVM;
import fxc.dev.app.ui.install.InstallVM;
import fxc.dev.app.ui.main.MainVM;
import fxc.dev.app.ui.main.download.DownloadVM;
import fxc.dev.app.ui.main.favorite.FavoriteVM;
import fxc.dev.app.ui.main.home.HomeVM;
import fxc.dev.app.ui.main.setting.SettingVM;
import fxc.dev.app.ui.search.SearchVM;
import fxc.dev.app.ui.subscription.SubscriptionVM;
import fxc.dev.app.widgets.dialog.itemImport.GameItemImportVM;

import fxc.dev.core.domain.repository.LocalRepository;
import fxc.dev.core.domain.repository.RemoteRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Provider {
  public final SingletonComponent singletonComponent;

  /**
   * Ranges over 0 to 10 in the order used by ViewModelFactories; other values fail in get.
   */
  public final int providerId;

  public ViewModelFactoryProvider(SingletonComponent singletonComponent, int providerId) {
    this.singletonComponent = singletonComponent;
    this.providerId = providerId;
  }

  @Override
  public final Object get() {
    switch (providerId) {
      case 0: return new BaseViewModel();

      case 1: {
        // DetailVM is the only view model here that needs both repositories and the application
        // context.
        LocalRepository repository = (LocalRepository) singletonComponent.repositoryProvider.get();
        RemoteRepository remoteRepository =
            (RemoteRepository) singletonComponent.remoteRepositoryProvider.get();
        Context context = singletonComponent.applicationContext;
        // Throws NullPointerException before construction if the component holds no context.
        Preconditions.checkNotNullFromProvides(context);
        return new DetailVM(repository, remoteRepository, context);
      }

      case 2: return new DownloadVM(
          (LocalRepository) singletonComponent.repositoryProvider.get());

      case 3: return new FavoriteVM(
          (LocalRepository) singletonComponent.repositoryProvider.get());

      case 4: return new GameItemImportVM(
          (LocalRepository) singletonComponent.repositoryProvider.get());

      case 5: return new HomeVM(
          (RemoteRepository) singletonComponent.remoteRepositoryProvider.get());

      // The install, main, setting, subscription and base view models take no dependencies.
      case 6: return new InstallVM();

      case 7: return new MainVM();

      case 8: return new SearchVM(
          (RemoteRepository) singletonComponent.remoteRepositoryProvider.get());

      case 9: return new SettingVM();

      case 10: return new SubscriptionVM();

      // An out-of-range id throws an AssertionError that carries the id.
      default: throw new AssertionError(providerId);
    }
  }
}
