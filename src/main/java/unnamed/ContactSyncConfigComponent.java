package unnamed;


/** Subcomponent of the dialer graph (DialerComponent.getContactSyncConfigComponent()). */
public abstract class ContactSyncConfigComponent {
  public abstract ContactSyncConfig getContactSyncConfig();
}
