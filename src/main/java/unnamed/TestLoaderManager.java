package unnamed;

import androidx.loader.app.LoaderManager;

import com.google.common.annotations.VisibleForTesting;

/**
 * An abstract {@link LoaderManager} for use in tests.
 */
@VisibleForTesting
public abstract class TestLoaderManager extends LoaderManager {

}
