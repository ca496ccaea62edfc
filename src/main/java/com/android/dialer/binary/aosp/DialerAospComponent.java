/*
 * Wires the dialer's object graph for one ContextModule. The constructor runs initialize, which
 * assigns a chain of Provider fields in which later factories receive earlier providers, and the
 * DoubleCheck-wrapped fields each hand out one cached instance per component. Direct getters such
 * as getPhoneLookups and getPreCallChecks assemble objects by calling other getters and reading
 * scoped providers with get(). Those getters cache nothing themselves, while the scoped parts
 * behind them are shared. Each override returns a small nested Impl that holds this component and
 * delegates back to its fields and getters. Builder insists on a ContextModule before any of this
 * runs.
 */
package com.android.dialer.binary.aosp;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.dialer.calllog.CallLogCoordinator;
import com.android.dialer.calllog.RefreshAnnotatedCallLogWorker;
import com.android.dialer.calllog.config.CallLogConfigImpl;
import com.android.dialer.commandline.Command;
import com.android.dialer.configprovider.SharedPrefConfigProvider;
import com.android.dialer.contacts.displaypreference.ContactDisplayPreferences;
import com.android.dialer.contacts.displaypreference.SharedContactDisplayPreferences;
import com.android.dialer.contacts.hiresphoto.HighResolutionPhotoRequesterImpl;
import com.android.dialer.duo.Duo;
import com.android.dialer.metrics.FutureTimer;
import com.android.dialer.phonelookup.PhoneLookup;
import com.android.dialer.precall.impl.CallingAccountSelector;
import com.android.dialer.preferredsim.suggestion.SuggestionProvider;
import com.android.dialer.simulator.Simulator;
import com.android.dialer.theme.base.Theme;
import com.android.incallui.call.CallManager;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.DaggerGenerated;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.AppCommand;
import unnamed.AppCommandFactory;
import unnamed.AppSubcomponent;
import unnamed.AsyncHelper;
import unnamed.AsyncHelperFactory;
import unnamed.CallActionDelegate;
import unnamed.CallComponent;
import unnamed.PhoneLookupComponent;
import unnamed.PhoneLookupComponentFactory;
import unnamed.CallLogConfig;
import unnamed.CallLogConfigComponent;
import unnamed.CallLogCoordinatorFactory;
import unnamed.CallManagerComponent;
import unnamed.CallManagerHolderFactory;
import unnamed.CallPlacer;
import unnamed.CallingAccountSelectorFactory;
import unnamed.CallingHolder;
import unnamed.CallingHolderFactory;
import unnamed.CardComponent;
import unnamed.ChildProviderFactory;
import unnamed.CommandMapFactory;
import unnamed.CommandRegistry;
import unnamed.CommandRegistryFactory;
import unnamed.CommandsComponent;
import unnamed.Config;
import unnamed.ConfigBundle;
import unnamed.ConfigBundleFactory;
import unnamed.ConfigComponent;
import unnamed.ContactDisplayController;
import unnamed.ContactDisplayControllerFactory;
import unnamed.ContactDisplayPreferencesFactory;
import unnamed.ContactPhotoBinder;
import unnamed.ContactPhotoBinderComponent;
import unnamed.ContactPhotoLoader;
import unnamed.ContactPhotoLoaderFactory;
import unnamed.ContactPrefsHelper;
import unnamed.ContactSyncConfig;
import unnamed.ContactSyncConfigComponent;
import unnamed.ContactSyncDefaultsFactory;
import unnamed.ContactsComponent;
import unnamed.ContactsComponentFactory;
import unnamed.ContactsHelper;
import unnamed.ContactsHelperFactory;
import unnamed.ContactsSource;
import unnamed.ContactsSourceFactory;
import unnamed.ContactsSubcomponent;
import unnamed.ContactsWorker;
import unnamed.ContactsWorkerFactory;
import unnamed.ContextCommand;
import unnamed.ContextFactory;
import unnamed.ContextLookup;
import unnamed.ContextModule;
import unnamed.ContextProviderFactory;
import unnamed.ContactSyncConfigFactory;
import unnamed.VoicemailControllerFactory;
import unnamed.DefaultCallActionDelegate;
import unnamed.Dependency;
import unnamed.DependencyFactory;
import unnamed.DeviceCommand;
import unnamed.DeviceCommandFactory;
import unnamed.DialerComponent;
import unnamed.DialerRootComponent;
import unnamed.DirtyMarkListener;
import unnamed.DisplayController;
import unnamed.DisplayControllerFactory;
import unnamed.DisplayPreferenceDefaultsFactory;
import unnamed.DisplayPreferenceFactory;
import unnamed.DuoComponent;
import unnamed.DuoFactory;
import unnamed.ExecutorBundle;
import unnamed.ExecutorBundleFactory;
import unnamed.ExecutorComponent;
import unnamed.ExecutorConfigFactory;
import unnamed.ExecutorPool;
import unnamed.ExecutorPoolFactory;
import unnamed.ExecutorServiceFactory;
import unnamed.FutureTimer_Factory;
import unnamed.IntermediateObjectFactory;
import unnamed.ItemSetProvider;
import unnamed.ItemSetProviderFactory;
import unnamed.LabelSetterComponent;
import unnamed.LightweightExecutorFactory;
import unnamed.ListeningExecutorFactory;
import unnamed.LookupCoordinator;
import unnamed.LookupCoordinatorFactory;
import unnamed.LookupHelperFactory;
import unnamed.LookupObjectFactory;
import unnamed.LookupSource;
import unnamed.LookupSourceFactory;
import unnamed.MarkDirtyObserver;
import unnamed.MarkDirtyObserverFactory;
import unnamed.ObjectFactory;
import unnamed.PhoneLookupListFactory;
import unnamed.PhotoRequesterFactory;
import unnamed.PreCallCheck;
import unnamed.PreCallChecksFactory;
import dagger.internal.Preconditions;
import unnamed.PreferenceComponent;
import unnamed.PreferenceSettings;
import unnamed.PreferredSimComponent;
import unnamed.PreferredSimHelper;
import unnamed.PreferredSimHelperFactory;
import unnamed.PreferredSimSuggesterComponent;
import unnamed.PreferredSimSuggesterFactory;
import unnamed.PreferredSimSuggesterImpl;
import unnamed.ProvideContextFactory;
import javax.inject.Provider;
import unnamed.ProviderFactory;
import unnamed.RefreshWorkerFactory;
import unnamed.RootComponent;
import unnamed.RootComponentFactory;
import unnamed.ScheduledExecutorFactory;
import dagger.internal.DoubleCheck;
import unnamed.SettingsHolder;
import unnamed.SettingsHolderFactory;
import unnamed.SettingsStoreFactory;
import unnamed.SharedPrefConfigProvider_Factory;
import unnamed.SharedPreferencesFactory;
import unnamed.SharedStateStore;
import unnamed.SharedStateStoreFactory;
import unnamed.SimulatorComponent;
import unnamed.SourceBundle;
import unnamed.SpeakEasySubcomponent;
import unnamed.SpeakEasyTextResourceFactory;
import unnamed.StatelessCommand;
import unnamed.SuggestionProviderComponent;
import unnamed.SuggestionProviderFactory;
import unnamed.SuggestionProviderHolder;
import unnamed.SuggestionProviderHolderComponent;
import unnamed.SuggestionProviderHolderFactory;
import unnamed.SystemCommand;
import unnamed.SystemCommandFactory;
import unnamed.ThemeFactory;
import unnamed.ThemeHelper;
import unnamed.ThemeHelperFactory;
import unnamed.TimerExecutorFactory;
import unnamed.UiExecutorFactory;
import unnamed.UiPreCallCheck;
import unnamed.UiPreCallCheckFactory;
import com.google.common.base.Supplier;
import unnamed.VoicemailComponentHolder;
import unnamed.VoicemailController;

@DaggerGenerated
public final class DialerAospComponent implements DialerComponent {
  /**
   * Scoped, so CallComponentImpl.getRootComponent returns the same RootComponent on every call for
   * this component. No other provider in initialize takes it as an input.
   */
  public Provider<RootComponent> rootComponentProvider;

  /**
   * Unscoped provider over contextModule that is handed to the factories built in initialize. The
   * direct getters skip it and call ProvideContextFactory.provideContext(contextModule)
   * themselves.
   */
  public Provider<Context> contextProvider;

  /**
   * Scoped service that listeningExecutorProvider is built from. getExecutorPool also receives
   * this raw ExecutorService rather than its listening form.
   */
  public Provider<ExecutorService> executorServiceProvider;

  /**
   * Scoped listening executor derived from executorServiceProvider. Most factories and getters
   * here receive it, and ExecutorComponentImpl.create returns it directly.
   */
  public Provider<ListeningExecutorService> listeningExecutorProvider;

  /**
   * Scoped SharedPreferences. The settings store, contacts source, config provider,
   * SharedStateStore, refresh worker and PrefsHelperComponentImpl all read this one cached
   * instance.
   */
  public Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Scoped listener from SettingsStoreFactory, built over the context and the shared preferences.
   * Anything built from markDirtyObserverProvider receives this one cached listener.
   */
  public Provider<DirtyMarkListener> dirtyMarkListenerProvider;

  public Provider<MarkDirtyObserver> markDirtyObserverProvider;

  public Provider<ContactSyncConfig> contactSyncConfigProvider;

  public Provider<Duo> duoInstanceProvider;

  public Provider<ContactsSource> contactsProvider;

  /**
   * Scoped executor from LightweightExecutorFactory, configured by a provider from
   * ExecutorConfigFactory.create(). getExecutorPool gets its config from
   * ExecutorConfigFactory.newInstance and does not read this field.
   */
  public Provider<ListeningExecutorService> blockingExecutorProvider;

  public Provider<ExecutorBundle> executorBundleProvider;

  public Provider<ConfigBundle> configBundle;

  public Provider<SharedPrefConfigProvider> sharedPrefConfigProvider;

  /**
   * Scoped view of sharedPrefConfigProvider, assigned through a raw Provider cast.
   * ConfigComponentImpl, getCallLogConfigImpl, getContextLookup and getDisplayController all read
   * this one cached object as the Config.
   */
  public Provider<Config> configProvider;

  /**
   * Declared as a raw Provider so initialize can cast it back to LookupHelperFactory for
   * ContextProviderFactory.create. getLookupHelper does not read this field.
   */
  public Provider lookupHelperProvider;

  public Provider<ContextLookup> contextLookupProvider;

  /**
   * Scoped executor from ScheduledExecutorFactory, used by the display controller. It is a
   * separate scheduled executor from the TimerExecutorFactory one held in
   * scheduledExecutorProvider.
   */
  public Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  public Provider<DisplayController> displayControllerProvider;

  public Provider<LookupSource> lookupSourceProvider;

  public Provider<ImmutableList<PhoneLookup>> phoneLookupListProvider;

  public Provider<Dependency> dependencyProvider;

  public Provider<FutureTimer> futureTimerProvider;

  public Provider<SharedStateStore> sharedStateStoreProvider;

  /**
   * Provider of PhoneLookupComponent wired entirely from provider fields, and consumed by
   * LookupCoordinatorFactory. getPhoneLookupComponent builds the same type from getters instead of
   * reading this field.
   */
  public Provider<PhoneLookupComponent> phoneLookupBundleProvider;

  public Provider<SuggestionProviderHolder> suggestionProviderHolder;

  public Provider<LookupCoordinator> lookupCoordinatorProvider;

  public Provider<AsyncHelper> asyncHelperProvider;

  public Provider<SourceBundle> sourceBundleProvider;

  public Provider<ThemeHelper> themeProvider;

  public Provider<ContactsHelper> contactsHelperProvider;

  public Provider<RefreshAnnotatedCallLogWorker> refreshWorkerProvider;

  public Provider<CallLogCoordinator> callLogCoordinatorProvider;

  /**
   * Scoped executor built by UiExecutorFactory. ExecutorComponentImpl.getUiExecutor returns it,
   * and UiPreCallCheck, the contacts worker and ContactsComponent receive it.
   */
  public Provider<ListeningExecutorService> backgroundExecutor;

  public Provider<ContactsWorker> contactsWorkerProvider;

  /**
   * Unscoped provider of the shared-preferences display preferences.
   * contactDisplayPreferencesProvider passes it on directly, while getContactDisplayPreferences
   * wraps it in a new lazy handle on each call.
   */
  public Provider<SharedContactDisplayPreferences> contactDisplayProvider;

  /**
   * Scoped executor from TimerExecutorFactory. Only getExecutorPool reads it, as the pool's last
   * argument.
   */
  public Provider<ScheduledExecutorService> scheduledExecutorProvider;

  public Provider<PreferenceSettings> settingsProvider;

  public Provider<PreferredSimHelper> preferredSimProvider;

  public Provider<ContactPhotoLoader> contactPhotoLoaderProvider;

  public Provider<ContactPhotoBinder> contactPhotoBinderProvider;

  public Provider<CallingHolder> callingHolderProvider;

  public Provider<UiPreCallCheck> uiPreCallCheckProvider;

  public Provider<PreferredSimSuggesterImpl> preferredSimSuggesterProvider;

  public Provider<CallingAccountSelector> callingAccountSelectorProvider;

  public Provider<ImmutableList<PreCallCheck>> preCallChecksProvider;

  public Provider<ItemSetProvider> preferredSimSuggestionsProvider;

  /**
   * Scoped wrapper, through a raw cast, over preferredSimSuggestionsProvider. The CallPlacer it
   * yields is whatever ItemSetProviderFactory produces, built once per component.
   */
  public Provider<CallPlacer> callPlacerProvider;

  public Provider<ContactDisplayPreferences> contactDisplayPreferencesProvider;

  /**
   * Unscoped factory held as a Provider. It is cast back to PhotoRequesterFactory when passed to
   * ContactDisplayControllerFactory, so the field must keep the bare PhotoRequesterFactory.create
   * result.
   */
  public Provider<HighResolutionPhotoRequesterImpl> photoRequesterFactory;

  public Provider<ContactDisplayController> contactDisplayControllerProvider;

  public Provider<SuggestionProvider> suggestionProvider;

  public Provider<Simulator> simulatorInstanceProvider;

  public Provider<Object> intermediateObjectProvider;

  public Provider<SettingsHolder> settingsHolderProvider;

  public Provider<Object> lookupObjectProvider;

  public Provider<VoicemailController> voicemailControllerProvider;

  /**
   * Same object as this. Every subcomponent getter passes it, so the nested Impls reach this
   * component's providers and getters.
   */
  public final DialerAospComponent self = this;

  /**
   * Final and set before initialize runs. The direct getters and ContactsSubcomponentImpl read it
   * on every call to obtain the Context.
   */
  public final ContextModule contextModule;

  /**
   * Assigns the field first, so getters that read contextModule find it set even when initialize's
   * factories call back into the component. initialize itself works from the parameter.
   */
  public DialerAospComponent(ContextModule contextModule) {
    this.contextModule = contextModule;
    initialize(contextModule);
  }

  /** Returns a new builder to construct this object. */
  public static Builder builder() {
    return new Builder();
  }

  public final DeviceCommand getDeviceCommand() {
    return DeviceCommandFactory.create(ProvideContextFactory.provideContext(contextModule));
  }

  @Override
  public ExecutorComponent getExecutorComponent() {
    return new ExecutorComponentImpl(self);
  }

  public final SystemCommand getSystemCommand() {
    return SystemCommandFactory.create(ProvideContextFactory.provideContext(contextModule));
  }

  @Override
  public VoicemailComponentHolder getVoicemailComponentHolder() {
    return new VoicemailComponentImpl(self);
  }

  /**
   * Passes five commands in the order context, device, stateless, app, system. The
   * StatelessCommand is created with new each time, and the getters behind the other four do not
   * cache, so each call requests all five afresh.
   */
  public final CommandRegistry.Entries getFactory() {
    return CommandRegistryFactory.create(getContextCommand(), getDeviceCommand(), new StatelessCommand(), getAppCommand(), getSystemCommand());
  }

  @Override
  public PreferenceComponent getPreferenceComponent() {
    return new PreferenceComponentImpl(self);
  }

  @Override
  public PreferredSimComponent getPreferredSimComponent() {
    return new PreferredSimComponentImpl(self);
  }

  public final AppCommand getAppCommand() {
    return AppCommandFactory.create(ProvideContextFactory.provideContext(contextModule));
  }

  @Override
  public AppSubcomponent getAppSubcomponent() {
    return new AppComponentImpl(self);
  }

  /**
   * Creates a new CallLogConfigImpl on each call. Its ContactsWorker, SharedPreferences, Config
   * and listening executor come from scoped providers and are shared. The first call materialises
   * the scoped ContactsWorker, whose factory was wired in initialize to the source bundle, the
   * call log coordinator and the UiExecutorFactory executor.
   */
  public final CallLogConfigImpl getCallLogConfigImpl() {
    return new CallLogConfigImpl(ProvideContextFactory.provideContext(contextModule), contactsWorkerProvider.get(), sharedPreferencesProvider.get(), configProvider.get(), listeningExecutorProvider.get());
  }

  @Override
  public SpeakEasySubcomponent getSpeakEasySubcomponent() {
    return new SpeakEasyComponentImpl(self);
  }

  /**
   * Creates a new store with new on each call, but every store sits over the one scoped
   * SharedPreferences and listening executor, so separate stores see the same underlying
   * preferences.
   */
  public final SharedStateStore getSharedStateStore() {
    return new SharedStateStore(sharedPreferencesProvider.get(), listeningExecutorProvider.get());
  }

  @Override
  public DuoComponent getDuoComponent() {
    return new DuoComponentImpl(self);
  }

  /**
   * The suggester comes from getPreferredSimSuggesterImpl, which uses new, so no two selectors
   * share a suggester. None of them shares one with PreferredSimSuggesterComponentImpl either.
   */
  public final CallingAccountSelector getCallingAccountSelector() {
    return CallingAccountSelectorFactory.newInstance(getPreferredSimSuggesterImpl());
  }

  @Override
  public ConfigComponent getConfigComponent() {
    return new ConfigComponentImpl(self);
  }

  /**
   * Combines the context with the shared listening and blocking executors. getPhoneLookups calls
   * this once for each list it builds.
   */
  public final ExecutorBundle getExecutorBundle() {
    return ExecutorBundleFactory.newInstance(ProvideContextFactory.provideContext(contextModule), listeningExecutorProvider.get(), blockingExecutorProvider.get());
  }

  @Override
  public CallManagerComponent getCallManagerComponent() {
    return new CallManagerComponentImpl(self);
  }

  /**
   * Takes only the context and the listening executor. getPhoneLookups requests one of these for
   * each list it builds.
   */
  public final ConfigBundle getConfigBundle() {
    return ConfigBundleFactory.newInstance(ProvideContextFactory.provideContext(contextModule), listeningExecutorProvider.get());
  }

  @Override
  public CommandsComponent getCommandsComponent() {
    return new CommandsComponentImpl(self);
  }

  /**
   * Because of new, each call returns a separate PhoneLookupComponent with a freshly built phone lookup
   * list, FutureTimer and SharedStateStore. Only the context, preferences, executors and
   * Dependency behind them are shared. DialerRootComponentImpl.getCallComponent goes through here.
   */
  public final PhoneLookupComponent getPhoneLookupComponent() {
    return new PhoneLookupComponent(ProvideContextFactory.provideContext(contextModule), getPhoneLookups(), getFutureTimer(), getSharedStateStore(), blockingExecutorProvider.get());
  }

  @Override
  public CardComponent getCardComponent() {
    return new CardComponentImpl(self);
  }

  public final ContactDisplayPreferences getContactDisplayPreferences() {
    // The shared-preferences-backed display preferences are passed as a lazy handle from
    // DoubleCheck.lazy rather than fetched with get(). Building this object therefore does not
    // itself build them.
    return ContactDisplayPreferencesFactory.newInstance(ProvideContextFactory.provideContext(contextModule), DoubleCheck.lazy(contactDisplayProvider), DisplayPreferenceDefaultsFactory.newInstance());
  }

  @Override
  public SuggestionProviderHolderComponent getSuggestionProviderHolderComponent() {
    return new SuggestionProviderHolderComponentImpl(self);
  }

  /**
   * Reads the scoped SharedPreferences, both executors and the Config, plus the result of its own
   * getLookupHelper call. That helper comes from a separate call from the one getDisplayController
   * makes.
   */
  public final ContextLookup getContextLookup() {
    return ContextProviderFactory.newInstance(ProvideContextFactory.provideContext(contextModule), sharedPreferencesProvider.get(), listeningExecutorProvider.get(), blockingExecutorProvider.get(), configProvider.get(), getLookupHelper());
  }

  @Override
  public SimulatorComponent getSimulatorComponent() {
    return new SimulatorComponentImpl(self);
  }

  /**
   * Takes the same inputs as getContextLookup minus SharedPreferences, plus
   * scheduledExecutorServiceProvider. It also makes its own getLookupHelper call.
   */
  public final DisplayController getDisplayController() {
    return DisplayControllerFactory.newInstance(ProvideContextFactory.provideContext(contextModule), listeningExecutorProvider.get(), blockingExecutorProvider.get(), scheduledExecutorServiceProvider.get(), configProvider.get(), getLookupHelper());
  }

  @Override
  public PreferredSimSuggesterComponent getPreferredSimSuggesterComponent() {
    return new PreferredSimSuggesterComponentImpl(self);
  }

  /**
   * Hands over executorServiceProvider rather than its listening form, together with both
   * scheduled executors: the ScheduledExecutorFactory one and the TimerExecutorFactory one from
   * scheduledExecutorProvider. The config comes from ExecutorConfigFactory.newInstance, not from
   * the provider the blocking executor was built with.
   */
  public final ExecutorPool getExecutorPool() {
    return ExecutorPoolFactory.newInstance(executorServiceProvider.get(), scheduledExecutorServiceProvider.get(), ExecutorConfigFactory.newInstance(), scheduledExecutorProvider.get());
  }

  @Override
  public LabelSetterComponent getLabelSetterComponent() {
    return new LabelSetterComponentImpl(self);
  }

  /**
   * Receives backgroundExecutor, the same scoped UiExecutorFactory executor that
   * ExecutorComponentImpl.getUiExecutor returns.
   */
  public final UiPreCallCheck getUiPreCallCheck() {
    return UiPreCallCheckFactory.newInstance(backgroundExecutor.get());
  }

  @Override
  public ContactSyncConfigComponent getContactSyncConfigComponent() {
    return new ContactSyncConfigComponentImpl(self);
  }

  public final LookupSource getLookupSource() {
    return LookupSourceFactory.newInstance(ProvideContextFactory.provideContext(contextModule), listeningExecutorProvider.get());
  }

  /**
   * Not an override, unlike the other subcomponent getters. The Impl it returns extends no type
   * and only exposes the shared SharedPreferences.
   */
  public PrefsHelperComponentImpl getPrefsHelperComponent() {
    return new PrefsHelperComponentImpl(self);
  }

  /**
   * Creates a new timer with new on each call. Its Dependency is the scoped one that
   * LabelSetterComponentImpl.getLabelSetter also returns, and its executor is the shared blocking
   * one.
   */
  public final FutureTimer getFutureTimer() {
    return new FutureTimer(dependencyProvider.get(), blockingExecutorProvider.get());
  }

  @Override
  public SuggestionProviderComponent getSuggestionProviderComponent() {
    return new SuggestionProviderComponentImpl(self);
  }

  public final ContextCommand getContextCommand() {
    return ContextFactory.newInstance(ProvideContextFactory.provideContext(contextModule));
  }

  @Override
  public CallLogConfigComponent getCallLogConfigComponent() {
    return new CallLogConfigComponentImpl(self);
  }

  /**
   * Calls five getters once each, in argument order. Building one list therefore requests one
   * executor bundle, config bundle, context lookup, display controller and lookup source, and
   * makes two getLookupHelper calls inside the context lookup and the display controller.
   */
  public final ImmutableList<PhoneLookup> getPhoneLookups() {
    return PhoneLookupListFactory.newInstance(getExecutorBundle(), getConfigBundle(), getContextLookup(), getDisplayController(), getLookupSource());
  }

  @Override
  public ContactsSubcomponent getContactsSubcomponent() {
    return new ContactsSubcomponentImpl(self);
  }

  /**
   * Puts the UI check first and the account selector second. Both are requested fresh on each
   * call, and this path reads neither preCallChecksProvider nor callPlacerProvider.
   */
  public final ImmutableList<PreCallCheck> getPreCallChecks() {
    return PreCallChecksFactory.newInstance(getUiPreCallCheck(), getCallingAccountSelector());
  }

  @Override
  public DialerRootComponent getDialerRootComponent() {
    return new DialerRootComponentImpl(self);
  }

  /**
   * Each factory here receives the provider fields it depends on as they stand at that moment, so
   * a field must be assigned above any line that reads it. Moving a line above its inputs passes a
   * null provider into the factory. For example, the ContactsSourceFactory line needs
   * markDirtyObserverProvider, contactSyncConfigProvider and duoInstanceProvider, so those three
   * are assigned first. Fields wrapped in DoubleCheck.provider are the component's scoped
   * bindings. The other fields keep the bare factory.
   */
  public final void initialize(ContextModule contextModule) {
    // Scoped root. Because no later factory takes it as input, this line has no ordering
    // constraint.
    rootComponentProvider = DoubleCheck.provider(RootComponentFactory.create());
    contextProvider = ProvideContextFactory.create(contextModule);
    executorServiceProvider = DoubleCheck.provider(ExecutorServiceFactory.create());
    // Needs executorServiceProvider from the line above. The DoubleCheck wrapper yields one
    // listening executor per component.
    listeningExecutorProvider = DoubleCheck.provider(ListeningExecutorFactory.create(executorServiceProvider));
    sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(contextProvider));
    dirtyMarkListenerProvider = DoubleCheck.provider(SettingsStoreFactory.create(contextProvider, sharedPreferencesProvider));
    // Not cached here, but the listener inside it is the scoped dirtyMarkListenerProvider.
    // ContactsSourceFactory three lines below needs this field already set.
    markDirtyObserverProvider = MarkDirtyObserverFactory.create(dirtyMarkListenerProvider);
    contactSyncConfigProvider = DoubleCheck.provider(ContactSyncConfigFactory.create(contextProvider, ContactSyncDefaultsFactory.create(), listeningExecutorProvider));
    duoInstanceProvider = DoubleCheck.provider(DuoFactory.create());
    contactsProvider = DoubleCheck.provider(ContactsSourceFactory.create(contextProvider, listeningExecutorProvider, markDirtyObserverProvider, sharedPreferencesProvider, contactSyncConfigProvider, duoInstanceProvider));
    // The ExecutorConfigFactory.create() provider is built inline and kept in no field.
    blockingExecutorProvider = DoubleCheck.provider(LightweightExecutorFactory.create(ExecutorConfigFactory.create()));
    executorBundleProvider = ExecutorBundleFactory.create(contextProvider, listeningExecutorProvider, blockingExecutorProvider);
    configBundle = ConfigBundleFactory.create(contextProvider, listeningExecutorProvider);
    sharedPrefConfigProvider = SharedPrefConfigProvider_Factory.create(sharedPreferencesProvider);
    // The raw cast lets the SharedPrefConfigProvider factory serve as the Config provider.
    // DoubleCheck then caches a single config per component.
    configProvider = DoubleCheck.provider((Provider) sharedPrefConfigProvider);
    lookupHelperProvider = LookupHelperFactory.create(contextProvider, listeningExecutorProvider, blockingExecutorProvider);
    // The cast requires lookupHelperProvider to still hold the LookupHelperFactory.create result.
    // Replacing that field with a DoubleCheck wrapper would break it at construction.
    contextLookupProvider = ContextProviderFactory.create(contextProvider, sharedPreferencesProvider, listeningExecutorProvider, blockingExecutorProvider, configProvider, (LookupHelperFactory) lookupHelperProvider);
    scheduledExecutorServiceProvider = DoubleCheck.provider(ScheduledExecutorFactory.create());
    // Receives lookupHelperProvider uncast. It also needs scheduledExecutorServiceProvider, which
    // is why that scoped executor is assigned on the line just above.
    displayControllerProvider = DisplayControllerFactory.create(contextProvider, listeningExecutorProvider, blockingExecutorProvider, scheduledExecutorServiceProvider, configProvider, lookupHelperProvider);
    lookupSourceProvider = LookupSourceFactory.create(contextProvider, listeningExecutorProvider);
    // The same cast rule applies here. lookupSourceProvider must stay the bare LookupSourceFactory
    // result, or construction fails with ClassCastException.
    phoneLookupListProvider = PhoneLookupListFactory.create(executorBundleProvider, configBundle, contextLookupProvider, displayControllerProvider, (LookupSourceFactory) lookupSourceProvider);
    dependencyProvider = DoubleCheck.provider(DependencyFactory.create());
    futureTimerProvider = FutureTimer_Factory.create(dependencyProvider, blockingExecutorProvider);
    sharedStateStoreProvider = SharedStateStoreFactory.create(sharedPreferencesProvider, listeningExecutorProvider);
    // sharedStateStoreProvider is cast here but passed uncast to ContactsHelperFactory and
    // RefreshWorkerFactory below. This cast requires the field to keep holding the
    // SharedStateStoreFactory result.
    phoneLookupBundleProvider = PhoneLookupComponentFactory.create(contextProvider, phoneLookupListProvider, futureTimerProvider, (SharedStateStoreFactory) sharedStateStoreProvider, blockingExecutorProvider);
    suggestionProviderHolder = DoubleCheck.provider(SuggestionProviderHolderFactory.create(contextProvider, listeningExecutorProvider));
    lookupCoordinatorProvider = LookupCoordinatorFactory.create(contextProvider, phoneLookupBundleProvider, listeningExecutorProvider, blockingExecutorProvider, suggestionProviderHolder);
    asyncHelperProvider = AsyncHelperFactory.create(contextProvider, listeningExecutorProvider);
    // sourceBundleProvider combines contactsProvider, lookupCoordinatorProvider and
    // asyncHelperProvider. lookupCoordinatorProvider in turn needs phoneLookupBundleProvider and
    // suggestionProviderHolder, so this line must follow
    // all of them.
    sourceBundleProvider = ProviderFactory.create(contactsProvider, lookupCoordinatorProvider, (AsyncHelperFactory) asyncHelperProvider);
    themeProvider = ThemeHelperFactory.create(listeningExecutorProvider);
    contactsHelperProvider = ContactsHelperFactory.create(contextProvider, listeningExecutorProvider, sharedStateStoreProvider);
    // RefreshWorkerFactory takes nine providers, including sourceBundleProvider, themeProvider,
    // futureTimerProvider and contactsHelperProvider, so the lines that assign those must stay
    // above this one. The ContactsHelperFactory cast follows the same rule as the other casts.
    refreshWorkerProvider = DoubleCheck.provider(RefreshWorkerFactory.create(contextProvider, sourceBundleProvider, sharedPreferencesProvider, themeProvider, futureTimerProvider, sharedStateStoreProvider, (ContactsHelperFactory) contactsHelperProvider, listeningExecutorProvider, blockingExecutorProvider));
    // Receives the scoped refreshWorkerProvider, so every coordinator built here is handed that
    // same cached worker.
    callLogCoordinatorProvider = CallLogCoordinatorFactory.create(sharedPreferencesProvider, listeningExecutorProvider, refreshWorkerProvider);
    backgroundExecutor = DoubleCheck.provider(UiExecutorFactory.create());
    // contactsWorkerProvider depends on callLogCoordinatorProvider, which depends on the scoped
    // refreshWorkerProvider. It therefore has to come after both.
    contactsWorkerProvider = DoubleCheck.provider(ContactsWorkerFactory.create(contextProvider, sourceBundleProvider, callLogCoordinatorProvider, backgroundExecutor, sharedStateStoreProvider));
    contactDisplayProvider = DisplayPreferenceFactory.create(contextProvider);
    scheduledExecutorProvider = DoubleCheck.provider(TimerExecutorFactory.create());
    settingsProvider = DoubleCheck.provider(ChildProviderFactory.create());
    preferredSimProvider = DoubleCheck.provider(PreferredSimHelperFactory.create());
    contactPhotoLoaderProvider = ContactPhotoLoaderFactory.create(contextProvider);
    // contactPhotoLoaderProvider holds the ContactPhotoLoader factory, and
    // contactPhotoBinderProvider is its scoped wrapper. ContactPhotoBinderComponentImpl serves that
    // wrapper as the ContactPhotoBinder.
    contactPhotoBinderProvider = DoubleCheck.provider((Provider) contactPhotoLoaderProvider);
    callingHolderProvider = DoubleCheck.provider(CallingHolderFactory.create());
    uiPreCallCheckProvider = UiPreCallCheckFactory.create(backgroundExecutor);
    // Unscoped here, whereas getPreferredSimSuggesterImpl builds its instance with new. The
    // provider path and the getter path therefore never hand out the same suggester object.
    preferredSimSuggesterProvider = PreferredSimSuggesterFactory.create(contextProvider, listeningExecutorProvider);
    callingAccountSelectorProvider = CallingAccountSelectorFactory.create(preferredSimSuggesterProvider);
    // Same cast rule as the other casts: callingAccountSelectorProvider must keep holding the bare
    // CallingAccountSelectorFactory.create result.
    preCallChecksProvider = PreCallChecksFactory.create(uiPreCallCheckProvider, (CallingAccountSelectorFactory) callingAccountSelectorProvider);
    preferredSimSuggestionsProvider = ItemSetProviderFactory.create(preCallChecksProvider);
    // Same raw-cast pattern as configProvider. The ItemSetProvider factory's result is cached once
    // and served as the CallPlacer.
    callPlacerProvider = DoubleCheck.provider((Provider) preferredSimSuggestionsProvider);
    contactDisplayPreferencesProvider = ContactDisplayPreferencesFactory.create(contextProvider, contactDisplayProvider, DisplayPreferenceDefaultsFactory.create());
    photoRequesterFactory = PhotoRequesterFactory.create(contextProvider, listeningExecutorProvider);
    // Scoped controller over the unscoped display preferences provider. The PhotoRequesterFactory
    // cast requires photoRequesterFactory to keep its bare factory value.
    contactDisplayControllerProvider = DoubleCheck.provider(ContactDisplayControllerFactory.create(contextProvider, listeningExecutorProvider, contactDisplayPreferencesProvider, (PhotoRequesterFactory) photoRequesterFactory));
    suggestionProvider = DoubleCheck.provider(SuggestionProviderFactory.create());
    // The delegate here comes from ObjectFactory.getInstance() rather than a create() call.
    // SimulatorComponentImpl returns the cached result.
    simulatorInstanceProvider = DoubleCheck.provider(ObjectFactory.getInstance());
    intermediateObjectProvider = DoubleCheck.provider(IntermediateObjectFactory.create());
    settingsHolderProvider = DoubleCheck.provider(SettingsHolderFactory.create());
    lookupObjectProvider = DoubleCheck.provider(LookupObjectFactory.create());
    // Scoped controller built from the context. VoicemailComponentImpl returns this one instance
    // on every call.
    voicemailControllerProvider = DoubleCheck.provider(VoicemailControllerFactory.create(contextProvider));
  }

  @Override
  public ContactPhotoBinderComponent getContactPhotoBinderComponent() {
    return new ContactPhotoBinderComponentImpl(self);
  }

  /**
   * Not cached: CallManagerComponentImpl gets a holder from CallManagerHolderFactory.create on
   * each call, unlike the scoped providers.
   */
  public final CallManager.Holder getCallManager() {
    return CallManagerHolderFactory.create(ProvideContextFactory.provideContext(contextModule));
  }

  @Override
  public ContactPrefsHelper getContactPrefsHelper() {
    return new ContactPrefsHelperImpl(self);
  }

  /**
   * Typed as Object, so its result is passed along unchanged into ContextProviderFactory and
   * DisplayControllerFactory. getContextLookup and getDisplayController each call this once.
   */
  public final Object getLookupHelper() {
    return LookupHelperFactory.newInstance(ProvideContextFactory.provideContext(contextModule), listeningExecutorProvider.get(), blockingExecutorProvider.get());
  }

  @Override
  public CallComponent getCallComponent() {
    return new CallComponentImpl(self);
  }

  /**
   * Creates a new instance with new on each call from the context and the shared listening
   * executor. getCallingAccountSelector and PreferredSimSuggesterComponentImpl therefore each get
   * their own instance.
   */
  public final PreferredSimSuggesterImpl getPreferredSimSuggesterImpl() {
    return new PreferredSimSuggesterImpl(ProvideContextFactory.provideContext(contextModule), listeningExecutorProvider.get());
  }

  /**
   * Wraps the registry from a fresh getFactory call. CommandsComponentImpl calls this on every
   * getCommands request.
   */
  public final Supplier<ImmutableMap<String, Command>> getMap() {
    return CommandMapFactory.create(getFactory());
  }

  /**
   * Asks ThemeFactory on each call and caches nothing. AppComponentImpl.getTheme goes through
   * here.
   */
  public final Theme getTheme() {
    return ThemeFactory.provideTheme(ProvideContextFactory.provideContext(contextModule));
  }

  /**
   * A builder for DialerAospComponent.
   */
  public static final class Builder {
    /**
     * Stays null until contextModule(...) is called, and build checks it.
     */
    public ContextModule contextModule;

    public Builder() {
    }

    /**
     * Fails through checkBuilderRequirement when contextModule was never set, so no component is
     * created without a module.
     */
    public DialerComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new DialerAospComponent(contextModule);
    }

    public Builder contextModule(ContextModule contextModule) {
      // checkNotNull rejects a null module here. build's check therefore only catches the case
      // where this setter was never called.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  }

  /**
   * Holds no state beyond the parent reference, and returns the parent's scoped RootComponent.
   */
  public static final class CallComponentImpl extends CallComponent {
    public final CallComponentImpl self = this;

    public final DialerAospComponent component;

    public CallComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public RootComponent getRootComponent() {
      return component.rootComponentProvider.get();
    }
  }

  public static final class ContactsSubcomponentImpl extends ContactsSubcomponent {
    public final ContactsSubcomponentImpl self = this;

    public final DialerAospComponent component;

    public ContactsSubcomponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public ContactsComponent getContactsComponent() {
      // Builds a new ContactsComponent on each call from the Context, the shared listening
      // executor and the UiExecutorFactory executor held in backgroundExecutor.
      return ContactsComponentFactory.create(ProvideContextFactory.provideContext(component.contextModule), component.listeningExecutorProvider.get(),
          component.backgroundExecutor.get());
    }
  }

  public static final class CallLogConfigComponentImpl extends CallLogConfigComponent {
    public final CallLogConfigComponentImpl self = this;

    public final DialerAospComponent component;

    public CallLogConfigComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public CallLogConfig getCallLogConfig() {
      // Delegates to getCallLogConfigImpl, so each call yields a distinct config object over the
      // shared scoped dependencies.
      return component.getCallLogConfigImpl();
    }
  }

  public static final class ContactSyncConfigComponentImpl extends ContactSyncConfigComponent {
    public final ContactSyncConfigComponentImpl self = this;

    public final DialerAospComponent component;

    public ContactSyncConfigComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public ContactSyncConfig getContactSyncConfig() {
      // Scoped, so this is the same contact-sync config that ContactsSourceFactory received in
      // initialize.
      return component.contactSyncConfigProvider.get();
    }
  }

  public static final class ConfigComponentImpl extends ConfigComponent {
    public final ConfigComponentImpl self = this;

    public final DialerAospComponent component;

    public ConfigComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public Config getConfig() {
      // Returns the one cached config derived from sharedPrefConfigProvider.
      return component.configProvider.get();
    }
  }

  public static final class CommandsComponentImpl extends CommandsComponent {
    public final CommandsComponentImpl self = this;

    public final DialerAospComponent component;

    public CommandsComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public Supplier<ImmutableMap<String, Command>> getCommands() {
      // Each call goes through getMap and so through a fresh getFactory call.
      return component.getMap();
    }
  }

  public static final class ContactPrefsHelperImpl extends ContactPrefsHelper {
    public final ContactPrefsHelperImpl self = this;

    public final DialerAospComponent component;

    public ContactPrefsHelperImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public ContactDisplayPreferences getContactDisplayPreferences() {
      // Each call builds new display preferences with their own lazy handle. Because
      // contactDisplayProvider is unscoped, two handles may produce different underlying
      // preferences objects.
      return component.getContactDisplayPreferences();
    }
  }

  public static final class ExecutorComponentImpl extends ExecutorComponent {
    public final ExecutorComponentImpl self = this;

    public final DialerAospComponent component;

    public ExecutorComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public ListeningExecutorService create() {
      // Returns the shared scoped executor, not a newly created one.
      return component.listeningExecutorProvider.get();
    }

    @Override
    public ExecutorPool getComponentCache() {
      // Goes through getExecutorPool, which caches nothing, while the executors inside the pool
      // are the shared scoped ones.
      return component.getExecutorPool();
    }

    /**
     * blockingExecutorProvider is built by LightweightExecutorFactory. This is the executor handed
     * to FutureTimer, PhoneLookupComponent and the lookup helpers.
     */
    @Override
    public ListeningExecutorService getLightweightExecutor() {
      return component.blockingExecutorProvider.get();
    }

    @Override
    public ListeningExecutorService getUiExecutor() {
      return component.backgroundExecutor.get();
    }
  }

  public static final class DuoComponentImpl extends DuoComponent {
    public final DuoComponentImpl self = this;

    public final DialerAospComponent component;

    public DuoComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public Duo getDuo() {
      // Returns the scoped instance that ContactsSourceFactory also received, so both use one
      // object.
      return component.duoInstanceProvider.get();
    }
  }

  public static final class PreferenceComponentImpl extends PreferenceComponent {
    public final PreferenceComponentImpl self = this;

    public final DialerAospComponent component;

    public PreferenceComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public PreferenceSettings getSettings() {
      // Scoped, so every PreferenceComponentImpl returns the same settings object.
      return component.settingsProvider.get();
    }

    @Override
    public PreferredSimHelper getPreferredSim() {
      // Scoped helper, shared across all PreferenceComponentImpl instances.
      return component.preferredSimProvider.get();
    }
  }

  public static final class CallManagerComponentImpl extends CallManagerComponent {
    public final CallManagerComponentImpl self = this;

    public final DialerAospComponent component;

    public CallManagerComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public CallManager.Holder getCallManagerHolder() {
      // Delegates to getCallManager, so each call yields a newly requested holder.
      return component.getCallManager();
    }
  }

  public static final class ContactPhotoBinderComponentImpl extends ContactPhotoBinderComponent {
    public final ContactPhotoBinderComponentImpl self = this;

    public final DialerAospComponent component;

    public ContactPhotoBinderComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public ContactPhotoBinder getContactPhotoBinder() {
      // Returns the scoped wrapper over contactPhotoLoaderProvider, built once on first access.
      return component.contactPhotoBinderProvider.get();
    }
  }

  public static final class LabelSetterComponentImpl extends LabelSetterComponent {
    public final LabelSetterComponentImpl self = this;

    public final DialerAospComponent component;

    public LabelSetterComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public Dependency getLabelSetter() {
      // Serves the scoped Dependency. FutureTimer objects from getFutureTimer or
      // futureTimerProvider receive this same object.
      return component.dependencyProvider.get();
    }
  }

  public static final class DialerRootComponentImpl extends DialerRootComponent {
    public final DialerRootComponentImpl self = this;

    public final DialerAospComponent component;

    public DialerRootComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public PhoneLookupComponent getCallComponent() {
      return component.getPhoneLookupComponent();
    }
  }

  public static final class SuggestionProviderHolderComponentImpl extends SuggestionProviderHolderComponent {
    public final SuggestionProviderHolderComponentImpl self = this;

    public final DialerAospComponent component;

    public SuggestionProviderHolderComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public SuggestionProviderHolder getSuggestionProviderHolder() {
      // Scoped, so this is the same holder that LookupCoordinatorFactory was wired with in
      // initialize.
      return component.suggestionProviderHolder.get();
    }
  }

  public static final class PreferredSimComponentImpl extends PreferredSimComponent {
    public final PreferredSimComponentImpl self = this;

    public final DialerAospComponent component;

    public PreferredSimComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public CallingHolder getCallingHolder() {
      // Scoped holder from CallingHolderFactory, built once per component.
      return component.callingHolderProvider.get();
    }
  }

  public static final class CardComponentImpl extends CardComponent {
    public final CardComponentImpl self = this;

    public final DialerAospComponent component;

    public CardComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public ImmutableList<PreCallCheck> getCards() {
      // Delegates to getPreCallChecks, so each call returns a newly assembled list.
      return component.getPreCallChecks();
    }
  }

  public static final class PreferredSimSuggesterComponentImpl extends PreferredSimSuggesterComponent {
    public final PreferredSimSuggesterComponentImpl self = this;

    public final DialerAospComponent component;

    public PreferredSimSuggesterComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public PreferredSimSuggesterImpl getPreferredSimSuggester() {
      // Delegates to getPreferredSimSuggesterImpl, so each call creates a new suggester.
      return component.getPreferredSimSuggesterImpl();
    }
  }

  public static final class SuggestionProviderComponentImpl extends SuggestionProviderComponent {
    public final SuggestionProviderComponentImpl self = this;

    public final DialerAospComponent component;

    public SuggestionProviderComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public SuggestionProvider getSuggestionProvider() {
      // Scoped, so every caller gets the single cached SuggestionProvider.
      return component.suggestionProvider.get();
    }
  }

  public static final class SimulatorComponentImpl extends SimulatorComponent {
    public final SimulatorComponentImpl self = this;

    public final DialerAospComponent component;

    public SimulatorComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public Simulator getSimulator() {
      // Scoped, and built from ObjectFactory.getInstance() in initialize.
      return component.simulatorInstanceProvider.get();
    }

    @Override
    public SettingsHolder getSettingsHolder() {
      // Scoped holder from SettingsHolderFactory, shared by all SimulatorComponentImpl instances.
      return component.settingsHolderProvider.get();
    }
  }

  public static final class SpeakEasyComponentImpl extends SpeakEasySubcomponent {
    public final DialerAospComponent component;

    public SpeakEasyComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public CallActionDelegate getSpeakEasyUiComponent() {
      // Creates a new DefaultCallActionDelegate on each call and never reads the parent component.
      return new DefaultCallActionDelegate();
    }

    @Override
    public Optional<Integer> getSpeakEasyTextResourceId() {
      // Returns the factory's Optional directly, without reading the parent component.
      return SpeakEasyTextResourceFactory.create();
    }
  }

  public static final class PrefsHelperComponentImpl {
    public final PrefsHelperComponentImpl self = this;

    public final DialerAospComponent component;

    public PrefsHelperComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    /**
     * Returns the shared scoped SharedPreferences used throughout initialize.
     */
    public SharedPreferences getPreferences() {
      return component.sharedPreferencesProvider.get();
    }
  }

  public static final class AppComponentImpl extends AppSubcomponent {
    public final AppComponentImpl self = this;

    public final DialerAospComponent component;

    public AppComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public Theme getTheme() {
      // Delegates to getTheme, which caches nothing.
      return component.getTheme();
    }
  }

  public static final class VoicemailComponentImpl extends VoicemailComponentHolder {
    public final VoicemailComponentImpl self = this;

    public final DialerAospComponent component;

    public VoicemailComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public VoicemailController getVoicemailController() {
      // Returns the one scoped controller created from the context in initialize.
      return component.voicemailControllerProvider.get();
    }
  }
}
