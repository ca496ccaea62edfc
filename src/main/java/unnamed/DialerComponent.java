package unnamed;


/** The dialer's root graph (DialerAospComponent); the app reaches it as ((DialerComponent) ((ComponentProvider) app).getComponent()). */
public interface DialerComponent extends ContactPrefsHelper.HasComponent {
  VoicemailComponentHolder getVoicemailComponentHolder();

  PreferenceComponent getPreferenceComponent();

  PreferredSimComponent getPreferredSimComponent();

  ConfigComponent getConfigComponent();

  CallManagerComponent getCallManagerComponent();

  CommandsComponent getCommandsComponent();

  CardComponent getCardComponent();

  SuggestionProviderHolderComponent getSuggestionProviderHolderComponent();

  SimulatorComponent getSimulatorComponent();

  PreferredSimSuggesterComponent getPreferredSimSuggesterComponent();

  LabelSetterComponent getLabelSetterComponent();

  ContactSyncConfigComponent getContactSyncConfigComponent();

  SuggestionProviderComponent getSuggestionProviderComponent();

  CallLogConfigComponent getCallLogConfigComponent();

  ContactPhotoBinderComponent getContactPhotoBinderComponent();

  ExecutorComponent getExecutorComponent();

  AppSubcomponent getAppSubcomponent();

  SpeakEasySubcomponent getSpeakEasySubcomponent();

  DuoComponent getDuoComponent();

  ContactsSubcomponent getContactsSubcomponent();

  DialerRootComponent getDialerRootComponent();

  CallComponent getCallComponent();
}
