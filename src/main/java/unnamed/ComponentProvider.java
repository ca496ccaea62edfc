package unnamed;

import android.content.Context;

/**
 * Both accessors are resolved against the context passed in.
 */
public interface ComponentProvider {

	AppSettings getSettings(Context context);

	UssdDatabaseHelper getUssdDatabaseHelper(Context context);
}
