package unnamed;


/** The call-log data sources handed to the refresh worker. */
public class SourceBundle {
  public final ContactsSource contactsSource;
  public final LookupCoordinator lookupCoordinator;
  public final AsyncHelper asyncHelper;

  public SourceBundle(ContactsSource contactsSource, LookupCoordinator lookupCoordinator, AsyncHelper asyncHelper) {
    this.contactsSource = contactsSource;
    this.lookupCoordinator = lookupCoordinator;
    this.asyncHelper = asyncHelper;
  }
}
