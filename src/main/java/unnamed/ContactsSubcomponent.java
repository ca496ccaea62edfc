/*
 * Dagger subcomponent that exposes ContactsComponent and is looked up through the application's
 * component.
 */
package unnamed;

import android.content.Context;

import dagger.Subcomponent;

@Subcomponent
public abstract class ContactsSubcomponent {
	public abstract ContactsComponent getContactsComponent();
	public static ContactsSubcomponent from(Context context) {
		// The application context must implement ComponentProvider with a DialerComponent, or
		// these casts throw ClassCastException.
		return ((DialerComponent) ((ComponentProvider) context.getApplicationContext()).getComponent())
				.getContactsSubcomponent();
	}
	
	public interface Builder {
		ContactsSubcomponent build();
	}
}
