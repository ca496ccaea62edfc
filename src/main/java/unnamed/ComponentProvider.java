package unnamed;

import androidx.annotation.NonNull;

/**
 * Implemented by the Application: hands out the root dependency component.
 */
public interface ComponentProvider {

	@NonNull
	Object getComponent();
}
