package app.inject;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

/**
 * Gives activities and fragments their view models: a wired view model comes from its provider,
 * found by class name; any other is built with its no-argument constructor.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final List<String> names;
    public final ViewModelFactories factories;

    public ViewModelFactory(List<String> names, ViewModelFactories factories) {
        this.names = names;
        this.factories = factories;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // names and factories.providers are parallel lists: the provider at a class name's index
        // builds that class. An unlisted class gives -1 and is built by reflection.
        int id = names.indexOf(modelClass.getName());
        if (id >= 0) {
            return modelClass.cast(factories.providers[id].get());
        }
        try {
            // Needs a no-argument constructor. If there is none, or it throws, the failure is
            // rethrown as IllegalArgumentException naming the class.
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
        }
    }
}
