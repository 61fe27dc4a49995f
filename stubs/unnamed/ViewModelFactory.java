package unnamed;

import kotlin.reflect.KClass;

/** Stands in for AndroidX's ViewModelProvider.Factory. */
public interface ViewModelFactory {
    Object create(KClass modelClass, ViewModelExtras extras);
}
