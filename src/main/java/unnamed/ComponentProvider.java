package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Implemented by the Application: hands out the root dependency component and the USSD code
 * table's helper.
 */
public interface ComponentProvider {

	@NonNull
	Object getComponent();

	UssdDatabaseHelper getUssdDatabaseHelper(Context context);
}
