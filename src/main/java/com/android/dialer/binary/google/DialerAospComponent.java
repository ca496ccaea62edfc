/*
 * Wires the dialer's application-wide object graph from one ContextModule and hands out parts of
 * it through small accessor components. The constructor runs initialize, which assigns a chain of
 * Provider fields in dependency order and wraps many of them in CachingProviders.cached. The
 * provide methods then either read those providers or assemble an object on each call from
 * factories plus the shared executors and preferences. Each get...Component method returns a new
 * nested Impl that keeps a back-reference to this component and forwards its getters to a provider
 * field or a provide method. Instances are made through Builder, which needs a ContextModule
 * before build.
 */
package com.android.dialer.binary.google;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.dialer.calllog.CallLogRefresher;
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

import unnamed.ActionCommand;
import unnamed.ActionCommandFactory;
import unnamed.ActivityResultRegistrar;
import unnamed.AppComponent;
import unnamed.AppSubcomponent;
import unnamed.AsyncPreCallCheck;
import unnamed.AsyncPreCallCheckFactory;
import unnamed.BackgroundExecutorFactory;
import unnamed.CachingProviders;
import unnamed.CallActionDelegate;
import unnamed.CallComponent;
import unnamed.PhoneLookupComponent;
import unnamed.CallComponent2Accessor;
import unnamed.PhoneLookupComponentFactory;
import unnamed.CallHistory;
import unnamed.CallHistoryComponent;
import unnamed.CallHistoryFactory;
import unnamed.CallLogConfig;
import unnamed.CallLogConfigComponent;
import unnamed.CallLogRefresherFactory;
import unnamed.CallLogSource;
import unnamed.CallLogSourceFactory;
import unnamed.CallManagerComponent;
import unnamed.CallManagerFactory;
import unnamed.CallPlacer;
import unnamed.CallingAccountSelectorFactory;
import unnamed.CardComponent;
import unnamed.ChildProviderFactory;
import unnamed.CommandComponent;
import unnamed.CommandRegistry;
import unnamed.CommandRegistryFactory;
import unnamed.CommandsFactory;
import unnamed.ConfigProvider;
import unnamed.ConfigProviderComponent;
import unnamed.ContactDisplayController;
import unnamed.ContactDisplayControllerFactory;
import unnamed.ContactDisplayPhoneLookup;
import unnamed.ContactDisplayPhoneLookupFactory;
import unnamed.ContactDisplayPreferencesFactory;
import unnamed.ContactPhotoBinder;
import unnamed.ContactPhotoBinderComponent;
import unnamed.ContactPhotoLoader;
import unnamed.ContactPhotoLoaderFactory;
import unnamed.ContactPrefsHelper;
import unnamed.ContactPrefsPhoneLookup;
import unnamed.ContactSyncConfig;
import unnamed.ContactSyncConfigComponent;
import unnamed.ContactsComponent;
import unnamed.ContactsComponentFactory;
import unnamed.ContactsHelper;
import unnamed.ContactsHelperFactory;
import unnamed.ContactsSubcomponent;
import unnamed.ContactsWorker;
import unnamed.ContactsWorkerFactory;
import unnamed.ContextCommand;
import unnamed.ContextFactory;
import unnamed.ContextModule;
import unnamed.ContextModule_ProvideContextFactory;
import unnamed.ContextPhoneLookup;
import unnamed.ContextPhoneLookupFactory;
import unnamed.ContextProviderFactory;
import unnamed.ContactSyncConfigFactory;
import unnamed.VoicemailControllerFactory;
import unnamed.Dependency;
import unnamed.DependencyFactory;
import unnamed.DialerHelper;
import unnamed.DialerHelperFactory;
import unnamed.DialerRootComponent;
import unnamed.DialerRootComponentModule_ProvideFactory;
import unnamed.DialerSettings;
import unnamed.DirtyMarkListener;
import unnamed.DisplayPreferenceFactory;
import unnamed.DisplaySettingsFactory;
import unnamed.DuoComponent;
import unnamed.DuoFactory;
import unnamed.DuoSource;
import unnamed.DuoSourceFactory;
import unnamed.ExecutorBundle;
import unnamed.ExecutorBundleFactory;
import unnamed.ExecutorComponent;
import unnamed.ExecutorPool;
import unnamed.ExecutorPoolFactory;
import unnamed.ExecutorServiceFactory;
import unnamed.FutureTimer_Factory;
import unnamed.HelperPhoneLookup;
import unnamed.HelperPhoneLookupFactory;
import unnamed.HighResolutionPhotoRequesterFactory;
import unnamed.HookFactory;
import unnamed.InfoCommand;
import unnamed.InfoCommandFactory;
import unnamed.ItemSetProvider;
import unnamed.ItemSetProviderFactory;
import unnamed.LabelSetter;
import unnamed.LabelSetterComponent;
import unnamed.LightweightExecutorFactory;
import unnamed.ListeningExecutorFactory;
import unnamed.MarkDirtyObserver;
import unnamed.MarkDirtyObserverFactory;
import unnamed.ObjectFactory;
import unnamed.PhoneLookupsFactory;
import unnamed.PreCallCheck;
import unnamed.PreCallChecksFactory;
import unnamed.Preconditions2;
import unnamed.PreferenceHolder;
import unnamed.PreferredSim;
import unnamed.PreferredSimFactory;
import unnamed.PreferredSimSuggester;
import unnamed.PreferredSimSuggesterComponent;
import unnamed.PreferredSimSuggesterImpl;
import unnamed.PreferredSimSuggesterImplFactory;
import unnamed.PrefsFactory;
import unnamed.Provider;
import unnamed.ProviderFactory;
import unnamed.RefreshAnnotatedCallLogWorker_Factory;
import unnamed.ScheduledExecutorFactory;
import unnamed.SchedulerFactory;
import unnamed.SettingsComponent;
import unnamed.SettingsStoreFactory;
import unnamed.SharedPrefConfigProvider_Factory;
import unnamed.SharedPreferencesFactory;
import unnamed.SharedPrefsCache;
import unnamed.SharedPrefsCacheFactory;
import unnamed.SimpleCallActionDelegate;
import unnamed.SimpleCommand;
import unnamed.SimulatorComponent;
import unnamed.SimulatorFactory;
import unnamed.SimulatorSource;
import unnamed.SimulatorSourceFactory;
import unnamed.SourceRegistry;
import unnamed.SpeakEasyResources;
import unnamed.SpeakEasySubcomponent;
import unnamed.StatusCommand;
import unnamed.StatusCommandFactory;
import unnamed.SuggestionProviderComponent;
import unnamed.SuggestionProviderFactory;
import unnamed.SuggestionProviderHolder;
import unnamed.SuggestionProviderHolderComponent;
import unnamed.SuggestionProviderHolderFactory;
import unnamed.SyncSettingsFactory;
import unnamed.ThemeFactory;
import unnamed.ThemeHelper;
import unnamed.ThemeHelperFactory;
import unnamed.ThreadPoolFactory;
import unnamed.ValueSupplier;
import unnamed.VoicemailComponentHolder;
import unnamed.VoicemailController;

/**
 * Root component behind AppComponent. Its fields are public so the nested Impl classes can read
 * providers and call provide methods on the component they were given.
 */
@DaggerGenerated
public final class DialerAospComponent implements AppComponent {
  /**
   * Same object as this. The get...Component methods pass it to each new Impl.
   */
  public final DialerAospComponent self = this;

  /**
   * The only constructor input. Provide methods call
   * ContextModule_ProvideContextFactory.provideContext on it directly, while initialize wraps the
   * same module into contextProvider, so both routes read one module.
   */
  public final ContextModule contextModule;

  /**
   * Like the Provider fields below, this stays null until initialize assigns it. The constructor
   * calls initialize before returning, and nothing in this class reassigns these fields afterward.
   */
  public Provider<DialerRootComponent> rootComponentProvider;

  public Provider<Context> contextProvider;

  /**
   * Root executor. listeningExecutorProvider is built on top of it, and provideExecutorPool hands
   * it out directly.
   */
  public Provider<ExecutorService> executorServiceProvider;

  /**
   * Shared listening executor. Many factories in initialize and most provide methods take it, and
   * ExecutorComponentImpl.create returns it.
   */
  public Provider<ListeningExecutorService> listeningExecutorProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  public Provider<DirtyMarkListener> dirtyMarkListenerProvider;

  public Provider<MarkDirtyObserver> markDirtyObserverProvider;

  public Provider<ContactSyncConfig> contactSyncConfigProvider;

  public Provider<Duo> duoInstanceProvider;

  public Provider<CallLogSource> callComponentProvider;

  /**
   * Built from its own ThreadPoolFactory.create() rather than from executorServiceProvider, so it
   * is a separate executor chain from the listening one.
   */
  public Provider<ListeningExecutorService> lightweightExecutorProvider;

  public Provider<ExecutorBundle> executorBundleProvider;

  public Provider<ContextPhoneLookup> contextFactoryProvider;

  /**
   * Unwrapped config provider. Only configProvider reads it, and consumers receive configProvider
   * instead.
   */
  public Provider<SharedPrefConfigProvider> sharedPrefConfigProvider;

  public Provider<ConfigProvider> configProvider;

  /**
   * Raw Provider type, because PrefsFactory yields a plain Object. It feeds the contact-prefs and
   * contact-display lookups.
   */
  public Provider prefsFactoryProvider;

  public Provider<ContactPrefsPhoneLookup> contactPrefsHelperProvider;

  public Provider<ScheduledExecutorService> schedulerProvider;

  public Provider<ContactDisplayPhoneLookup> contactDisplayHelperProvider;

  public Provider<HelperPhoneLookup> phoneLookupHelperProvider;

  /**
   * List of the five phone lookups that initialize assembles. PhoneLookupComponentFactory consumes
   * it.
   */
  public Provider<ImmutableList<PhoneLookup>> phoneLookupListProvider;

  public Provider<Dependency> dependencyProvider;

  public Provider<FutureTimer> futureTimerProvider;

  /**
   * Supplies SharedPrefsCache instances to the PhoneLookupComponent, ContactsHelper,
   * refresh-worker and contacts-worker factories.
   */
  public Provider<SharedPrefsCache> createEnvelope;

  /**
   * Supplies PhoneLookupComponent instances. DuoSourceFactory consumes it.
   */
  public Provider<PhoneLookupComponent> suggestionProviderFactory;

  public Provider<SuggestionProviderHolder> suggestionProviderHolder;

  public Provider<DuoSource> duoProvider;

  public Provider<SimulatorSource> simulatorProvider;

  /**
   * SourceRegistry over three sources: call log, Duo and simulator. The refresh worker and the
   * contacts worker read it.
   */
  public Provider<SourceRegistry> simulatorHolder;

  public Provider<ThemeHelper> themeProvider;

  public Provider<ContactsHelper> contactsHelperProvider;

  /**
   * Holds the RefreshAnnotatedCallLogWorker provider. callLogWorkerProvider wraps it into a
   * CallLogRefresher.
   */
  public Provider<RefreshAnnotatedCallLogWorker> executorProvider;

  public Provider<CallLogRefresher> callLogWorkerProvider;

  /**
   * ExecutorComponentImpl.getUiExecutor returns this executor. It is also passed to
   * AsyncPreCallCheck, the contacts worker and ContactsComponent.
   */
  public Provider<ListeningExecutorService> backgroundExecutor;

  public Provider<ContactsWorker> contactsWorkerProvider;

  public Provider<SharedContactDisplayPreferences> contactDisplayProvider;

  public Provider<ScheduledExecutorService> scheduledExecutorProvider;

  public Provider<DialerSettings> settingsProvider;

  public Provider<PreferredSim> preferredSimProvider;

  public Provider<ContactPhotoLoader> phoneLookupProvider;

  /**
   * Cached wrapper over phoneLookupProvider. ContactPhotoBinderComponentImpl returns it as a
   * ContactPhotoBinder.
   */
  public Provider<ContactPhotoBinder> callingAccountProvider;

  public Provider<CallHistory> callHistoryProvider;

  public Provider<AsyncPreCallCheck> phoneLookupSetProvider;

  public Provider<PreferredSimSuggesterImpl> callingAccountFactory;

  public Provider<CallingAccountSelector> callingAccountSelectorProvider;

  public Provider<ImmutableList<PreCallCheck>> suggestionListProvider;

  public Provider<ItemSetProvider> preferredSimSuggestionsProvider;

  /**
   * Cached wrapper over preferredSimSuggestionsProvider, typed as CallPlacer. It sits at the end
   * of the pre-call check chain.
   */
  public Provider<CallPlacer> suggestionProviderFactoryHolder;

  public Provider<ContactDisplayPreferences> contactDisplayPreferencesProvider;

  public Provider<HighResolutionPhotoRequesterImpl> photoRequesterFactory;

  public Provider<ContactDisplayController> contactDisplayControllerProvider;

  public Provider<SuggestionProvider> suggestionProvider;

  public Provider<Simulator> simulatorInstanceProvider;

  public Provider<Object> objectProvider;

  public Provider<DialerHelper> dialerHelperProvider;

  public Provider<Object> hookProvider;

  public Provider<VoicemailController> voicemailControllerProvider;

  /**
   * Stores the module first, then builds every provider. After this returns, every Provider field
   * is non-null.
   */
  public DialerAospComponent(ContextModule contextModuleParam) {
    this.contextModule = contextModuleParam;
    initialize(contextModuleParam);
  }

  /**
   * Entry point for construction. Call contextModule(...) on the result before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the same three inputs as executorBundleProvider but calls newInstance directly.
   * providePhoneLookups uses it instead of the provider field.
   */
  public final ExecutorBundle provideExecutorBundle() {
    return ExecutorBundleFactory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), listeningExecutorProvider.get(), lightweightExecutorProvider.get());
  }

  public final ContextPhoneLookup provideContextPhoneLookup() {
    return ContextPhoneLookupFactory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), listeningExecutorProvider.get());
  }

  /**
   * Registers five commands in a fixed order: context, status, a new SimpleCommand, info, then
   * action. Each call assembles a new set of command objects.
   */
  public final CommandRegistry.Builder provideCommandRegistryBuilder() {
    return CommandRegistryFactory.provideBuilder(
        provideContextCommand(), provideStatusCommand(), new SimpleCommand(), provideInfoCommand(), provideActionCommand());
  }

  /**
   * Allocates a new SharedPrefsCache on every call. All of them wrap the preferences from
   * sharedPreferencesProvider and run on listeningExecutorProvider.
   */
  public final SharedPrefsCache provideSharedPrefsCache() {
    return new SharedPrefsCache(sharedPreferencesProvider.get(), listeningExecutorProvider.get());
  }

  /**
   * Uses new, so each call yields a distinct PhoneLookupComponent. Each one gets its own
   * FutureTimer, its own SharedPrefsCache and a newly assembled lookup list, while the context and
   * lightweight executor are shared.
   */
  public final PhoneLookupComponent provideCallComponent2() {
    return new PhoneLookupComponent(
        ContextModule_ProvideContextFactory.provideContext(contextModule),
        providePhoneLookups(),
        provideFutureTimer(),
        provideSharedPrefsCache(),
        lightweightExecutorProvider.get());
  }

  /**
   * Combines both executors, the scheduler and configProvider. provideObject is called again here,
   * so PrefsFactory.newInstance runs once for this lookup and once more for
   * provideContactPrefsHelper.
   */
  public final ContactDisplayPhoneLookup provideContactDisplayHelper() {
    return ContactDisplayPhoneLookupFactory.newInstance(
        ContextModule_ProvideContextFactory.provideContext(contextModule),
        listeningExecutorProvider.get(),
        lightweightExecutorProvider.get(),
        schedulerProvider.get(),
        configProvider.get(),
        provideObject());
  }

  /**
   * Returns a plain Object from PrefsFactory. The contact-prefs and contact-display lookups are
   * the callers shown here.
   */
  public final Object provideObject() {
    return PrefsFactory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), listeningExecutorProvider.get(), lightweightExecutorProvider.get());
  }

  public final HelperPhoneLookup provideHelperPhoneLookup() {
    return HelperPhoneLookupFactory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), listeningExecutorProvider.get());
  }

  /**
   * Built by ContextProviderFactory from the shared preferences, both executors, configProvider
   * and a provideObject result.
   */
  public final ContactPrefsPhoneLookup provideContactPrefsHelper() {
    return ContextProviderFactory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), sharedPreferencesProvider.get(), listeningExecutorProvider.get(), lightweightExecutorProvider.get(), configProvider.get(), provideObject());
  }

  /**
   * Hands over contactDisplayProvider wrapped by CachingProviders.lazy instead of a value. No
   * get() happens here, so the factory decides when SharedContactDisplayPreferences is requested.
   */
  public final ContactDisplayPreferences provideContactDisplayPreferences() {
    return ContactDisplayPreferencesFactory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), CachingProviders.lazy(contactDisplayProvider), DisplaySettingsFactory.newInstance());
  }

  /**
   * Combines four executors: the root executor, the scheduler, a ThreadPoolFactory.newInstance()
   * result and the scheduled executor. ExecutorComponentImpl.getComponentCache returns this value.
   */
  public final ExecutorPool provideExecutorPool() {
    return ExecutorPoolFactory.newInstance(executorServiceProvider.get(), schedulerProvider.get(), ThreadPoolFactory.newInstance(), scheduledExecutorProvider.get());
  }

  public final AsyncPreCallCheck provideAsyncPreCallCheck() {
    return AsyncPreCallCheckFactory.newInstance(backgroundExecutor.get());
  }

  /**
   * Wraps a PreferredSimSuggesterImpl made on this same call, so every selector has its own
   * suggester.
   */
  public final CallingAccountSelector provideCallingAccountSelector() {
    return CallingAccountSelectorFactory.newInstance(providePreferredSimSuggester());
  }

  /**
   * Uses new on each call. contactsWorkerProvider.get() draws on the chain set up in initialize:
   * simulatorHolder, callLogWorkerProvider, backgroundExecutor and createEnvelope.
   */
  public final CallLogConfigImpl provideCallLogConfig() {
    return new CallLogConfigImpl(ContextModule_ProvideContextFactory.provideContext(contextModule), contactsWorkerProvider.get(), sharedPreferencesProvider.get(), configProvider.get(), listeningExecutorProvider.get());
  }

  public final CallManager.Handle provideCallManager() {
    return CallManagerFactory.provideCallManager(ContextModule_ProvideContextFactory.provideContext(contextModule));
  }

  /**
   * Allocates a new timer per call from the shared dependency and the lightweight executor.
   * provideCallComponent2 uses this path rather than futureTimerProvider.
   */
  public final FutureTimer provideFutureTimer() {
    return new FutureTimer(dependencyProvider.get(), lightweightExecutorProvider.get());
  }

  public final ActionCommand provideActionCommand() {
    return ActionCommandFactory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule));
  }

  public final InfoCommand provideInfoCommand() {
    return InfoCommandFactory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule));
  }

  /**
   * Uses new on each call. Both provideCallingAccountSelector and
   * PreferredSimSuggesterComponentImpl reach it.
   */
  public final PreferredSimSuggesterImpl providePreferredSimSuggester() {
    return new PreferredSimSuggesterImpl(ContextModule_ProvideContextFactory.provideContext(contextModule), listeningExecutorProvider.get());
  }

  public final StatusCommand provideStatusCommand() {
    return StatusCommandFactory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule));
  }

  public final ContextCommand provideContextCommand() {
    return ContextFactory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule));
  }

  /**
   * Passes the five lookups in the same order that initialize uses for phoneLookupListProvider:
   * executor bundle, context lookup, contact prefs, contact display, then helper. Each call
   * rebuilds all five through the provide methods.
   */
  public final ImmutableList<PhoneLookup> providePhoneLookups() {
    return PhoneLookupsFactory.newInstance(provideExecutorBundle(), provideContextPhoneLookup(), provideContactPrefsHelper(), provideContactDisplayHelper(), provideHelperPhoneLookup());
  }

  /**
   * Two checks in order: the async pre-call check, then the calling-account selector.
   * CardComponentImpl.getCards returns this list.
   */
  public final ImmutableList<PreCallCheck> provideSuggestions() {
    return PreCallChecksFactory.newInstance(provideAsyncPreCallCheck(), provideCallingAccountSelector());
  }

  /**
   * Wraps a newly built command registry builder, so each call starts from a new set of commands.
   */
  public final ValueSupplier<ImmutableMap<String, Command>> provideCommands() {
    return CommandsFactory.provideCommands(provideCommandRegistryBuilder());
  }

  public final Theme provideTheme() {
    return ThemeFactory.provideTheme(ContextModule_ProvideContextFactory.provideContext(contextModule));
  }

  // Providers are created in dependency order; later ones take the earlier ones as inputs.
  public final void initialize(final ContextModule contextModuleParam) {
    // The context provider comes first because most factories below take it as an input.
    this.contextProvider = ContextModule_ProvideContextFactory.create(contextModuleParam);
    // Has no inputs, so its place in the order is free.
    this.rootComponentProvider = CachingProviders.cached(DialerRootComponentModule_ProvideFactory.create());
    this.executorServiceProvider = CachingProviders.cached(ExecutorServiceFactory.create());
    this.listeningExecutorProvider =
        CachingProviders.cached(ListeningExecutorFactory.create(executorServiceProvider));
    this.sharedPreferencesProvider = CachingProviders.cached(SharedPreferencesFactory.create(contextProvider));
    // The settings store reads context and preferences, so both must already be assigned. The
    // unwrapped markDirtyObserverProvider on the next line consumes it.
    this.dirtyMarkListenerProvider =
        CachingProviders.cached(
            SettingsStoreFactory.create(contextProvider, sharedPreferencesProvider));
    this.markDirtyObserverProvider = MarkDirtyObserverFactory.create(dirtyMarkListenerProvider);
    // SyncSettingsFactory.create() is made inline and is not stored in a field, so nothing else
    // shares it.
    this.contactSyncConfigProvider =
        CachingProviders.cached(ContactSyncConfigFactory.create(contextProvider, SyncSettingsFactory.create(), listeningExecutorProvider));
    this.duoInstanceProvider = CachingProviders.cached(DuoFactory.create());
    // CallLogSource draws on six providers that are all assigned above. It is the first of the
    // three sources registered in simulatorHolder.
    this.callComponentProvider =
        CachingProviders.cached(
            CallLogSourceFactory.create( contextProvider, listeningExecutorProvider, markDirtyObserverProvider, sharedPreferencesProvider, contactSyncConfigProvider, duoInstanceProvider));
    // Must be assigned before executorBundleProvider on the next line reads it. If this line moved
    // below that one, ExecutorBundleFactory.create would receive null, because the field would
    // still hold its default.
    this.lightweightExecutorProvider = CachingProviders.cached(LightweightExecutorFactory.create(ThreadPoolFactory.create()));
    this.executorBundleProvider =
        ExecutorBundleFactory.create( contextProvider, listeningExecutorProvider, lightweightExecutorProvider);
    this.contextFactoryProvider = ContextPhoneLookupFactory.create( contextProvider, listeningExecutorProvider);
    this.sharedPrefConfigProvider = SharedPrefConfigProvider_Factory.create(sharedPreferencesProvider);
    // configProvider is the cached wrapper, and every later consumer is given this wrapper rather
    // than sharedPrefConfigProvider.
    this.configProvider = CachingProviders.cached(sharedPrefConfigProvider);
    // Takes the same three inputs that provideObject passes to PrefsFactory.newInstance.
    this.prefsFactoryProvider =
        PrefsFactory.create(
            contextProvider, listeningExecutorProvider, lightweightExecutorProvider);
    this.contactPrefsHelperProvider =
        ContextProviderFactory.create(
            contextProvider,
            sharedPreferencesProvider,
            listeningExecutorProvider,
            lightweightExecutorProvider,
            configProvider,
            prefsFactoryProvider);
    this.schedulerProvider = CachingProviders.cached(SchedulerFactory.create());
    this.contactDisplayHelperProvider =
        ContactDisplayPhoneLookupFactory.create(
            contextProvider,
            listeningExecutorProvider,
            lightweightExecutorProvider,
            schedulerProvider,
            configProvider,
            prefsFactoryProvider);
    this.phoneLookupHelperProvider = HelperPhoneLookupFactory.create( contextProvider, listeningExecutorProvider);
    // All five input providers are assigned above. The list order matches providePhoneLookups.
    this.phoneLookupListProvider =
        PhoneLookupsFactory.create(
            executorBundleProvider,
            contextFactoryProvider,
            contactPrefsHelperProvider,
            contactDisplayHelperProvider,
            phoneLookupHelperProvider);
    // Also served as the LabelSetter through LabelSetterComponentImpl.
    this.dependencyProvider = CachingProviders.cached(DependencyFactory.create());
    this.futureTimerProvider =
        FutureTimer_Factory.create(dependencyProvider, lightweightExecutorProvider);
    // This cache is not cached itself. Each consumer below, and each PhoneLookupComponent built,
    // receives its own SharedPrefsCache on the shared preferences.
    this.createEnvelope =
        SharedPrefsCacheFactory.create(sharedPreferencesProvider, listeningExecutorProvider);
    // Ties together the lookup list, timer, SharedPrefsCache provider and lightweight executor. It
    // must exist before duoProvider, which takes it.
    this.suggestionProviderFactory =
        PhoneLookupComponentFactory.create(
            contextProvider,
            phoneLookupListProvider,
            futureTimerProvider,
            createEnvelope,
            lightweightExecutorProvider);
    this.suggestionProviderHolder =
        CachingProviders.cached(SuggestionProviderHolderFactory.create( contextProvider, listeningExecutorProvider));
    // DuoSource takes the PhoneLookupComponent provider, so its lookups run through
    // phoneLookupListProvider.
    this.duoProvider =
        DuoSourceFactory.create(
            contextProvider,
            suggestionProviderFactory,
            listeningExecutorProvider,
            lightweightExecutorProvider,
            suggestionProviderHolder);
    this.simulatorProvider =
        SimulatorSourceFactory.create(contextProvider, listeningExecutorProvider);
    // Registers three sources in order: call log, Duo, simulator. All three must be assigned
    // first.
    this.simulatorHolder =
        ProviderFactory.create(callComponentProvider, duoProvider, simulatorProvider);
    this.themeProvider = ThemeHelperFactory.create(listeningExecutorProvider);
    this.contactsHelperProvider =
        ContactsHelperFactory.create( contextProvider, listeningExecutorProvider, createEnvelope);
    // The refresh worker takes nine inputs, including simulatorHolder and createEnvelope, so it
    // has to come after both.
    this.executorProvider =
        CachingProviders.cached(RefreshAnnotatedCallLogWorker_Factory.create(contextProvider, simulatorHolder, sharedPreferencesProvider, themeProvider, futureTimerProvider, createEnvelope, contactsHelperProvider, listeningExecutorProvider, lightweightExecutorProvider));
    // Wraps the refresh worker provider, so it has to follow it.
    this.callLogWorkerProvider =
        CallLogRefresherFactory.create(sharedPreferencesProvider, listeningExecutorProvider, executorProvider);
    this.backgroundExecutor = CachingProviders.cached(BackgroundExecutorFactory.create());
    // The contacts worker depends on callLogWorkerProvider and backgroundExecutor, which is why
    // those two are assigned just before. provideCallLogConfig reads this provider.
    this.contactsWorkerProvider =
        CachingProviders.cached(ContactsWorkerFactory.create(contextProvider, simulatorHolder, callLogWorkerProvider, backgroundExecutor, createEnvelope));
    // Unwrapped. It feeds both contactDisplayPreferencesProvider and the lazy handle in
    // provideContactDisplayPreferences.
    this.contactDisplayProvider = DisplayPreferenceFactory.create(contextProvider);
    this.scheduledExecutorProvider = CachingProviders.cached(ScheduledExecutorFactory.create());
    this.settingsProvider = CachingProviders.cached(ChildProviderFactory.create());
    this.preferredSimProvider = CachingProviders.cached(PreferredSimFactory.create());
    this.phoneLookupProvider = ContactPhotoLoaderFactory.create(contextProvider);
    // ContactPhotoBinderComponentImpl reads this cached wrapper, not the unwrapped loader provider
    // above it.
    this.callingAccountProvider = CachingProviders.cached(phoneLookupProvider);
    this.callHistoryProvider = CachingProviders.cached(CallHistoryFactory.create());
    // Starts the pre-call chain: async check, calling-account selector, check list, item set, then
    // the cached CallPlacer.
    this.phoneLookupSetProvider = AsyncPreCallCheckFactory.create(backgroundExecutor);
    this.callingAccountFactory = PreferredSimSuggesterImplFactory.create(contextProvider, listeningExecutorProvider);
    this.callingAccountSelectorProvider = CallingAccountSelectorFactory.create(callingAccountFactory);
    this.suggestionListProvider =
        PreCallChecksFactory.create(phoneLookupSetProvider, callingAccountSelectorProvider);
    this.preferredSimSuggestionsProvider =
        ItemSetProviderFactory.create(suggestionListProvider);
    this.suggestionProviderFactoryHolder = CachingProviders.cached(preferredSimSuggestionsProvider);
    // Mirrors provideContactDisplayPreferences but passes contactDisplayProvider as is, without
    // CachingProviders.lazy.
    this.contactDisplayPreferencesProvider =
        ContactDisplayPreferencesFactory.create(contextProvider, contactDisplayProvider, DisplaySettingsFactory.create());
    this.photoRequesterFactory =
        HighResolutionPhotoRequesterFactory.create(contextProvider, listeningExecutorProvider);
    // The controller needs contactDisplayPreferencesProvider and photoRequesterFactory, so both
    // are assigned first.
    this.contactDisplayControllerProvider =
        CachingProviders.cached(ContactDisplayControllerFactory.create( contextProvider, listeningExecutorProvider, contactDisplayPreferencesProvider, photoRequesterFactory));
    // These cached providers take no inputs, except the voicemail controller, which takes only the
    // context.
    this.suggestionProvider = CachingProviders.cached(SuggestionProviderFactory.create());
    this.simulatorInstanceProvider = CachingProviders.cached(SimulatorFactory.create());
    this.objectProvider = CachingProviders.cached(ObjectFactory.create());
    this.dialerHelperProvider = CachingProviders.cached(DialerHelperFactory.create());
    this.hookProvider = CachingProviders.cached(HookFactory.create());
    this.voicemailControllerProvider = CachingProviders.cached(VoicemailControllerFactory.create(contextProvider));
  }

  /**
   * Each call returns a new wrapper. Repeated calls give distinct Impl objects that all forward to
   * this component's providers.
   */
  @Override
  public ExecutorComponent getExecutorComponent() {
    return new ExecutorComponentImpl(self);
  }

  @Override
  public VoicemailComponentHolder getVoicemailComponentHolder() {
    return new VoicemailComponentHolderImpl(self);
  }

  @Override
  public SettingsComponent getSettingsComponent() {
    return new SettingsComponentImpl(self);
  }

  @Override
  public CallHistoryComponent getCallHistoryComponent() {
    return new CallHistoryComponentImpl(self);
  }

  @Override
  public AppSubcomponent getAppSubcomponent() {
    return new AppSubcomponentImpl(self);
  }

  /**
   * The returned wrapper builds its delegate per call and does not read any provider of this
   * component.
   */
  @Override
  public SpeakEasySubcomponent getSpeakEasySubcomponent() {
    return new SpeakEasySubcomponentImpl(self);
  }

  @Override
  public DuoComponent getDuoComponent() {
    return new DuoComponentImpl(self);
  }

  @Override
  public ConfigProviderComponent getConfigProviderComponent() {
    return new ConfigProviderComponentImpl(self);
  }

  @Override
  public CallManagerComponent getCallManagerComponent() {
    return new CallManagerComponentImpl(self);
  }

  @Override
  public CommandComponent getCommandComponent() {
    return new CommandComponentImpl(self);
  }

  @Override
  public CardComponent getCardComponent() {
    return new CardComponentImpl(self);
  }

  @Override
  public SuggestionProviderHolderComponent getSuggestionProviderHolderComponent() {
    return new SuggestionProviderHolderComponentImpl(self);
  }

  @Override
  public SimulatorComponent getSimulatorComponent() {
    return new SimulatorComponentImpl(self);
  }

  @Override
  public PreferredSimSuggesterComponent getPreferredSimSuggesterComponent() {
    return new PreferredSimSuggesterComponentImpl(self);
  }

  @Override
  public LabelSetterComponent getLabelSetterComponent() {
    return new LabelSetterComponentImpl(self);
  }

  @Override
  public ContactSyncConfigComponent getContactSyncConfigComponent() {
    return new ContactSyncConfigComponentImpl(self);
  }

  @Override
  public PreferenceHolder getPreferenceHolder() {
    return new PreferenceHolderImpl(self);
  }

  @Override
  public SuggestionProviderComponent getSuggestionProviderComponent() {
    return new SuggestionProviderComponentImpl(self);
  }

  @Override
  public CallLogConfigComponent getCallLogConfigComponent() {
    return new CallLogConfigComponentImpl(self);
  }

  @Override
  public ContactsSubcomponent getContactsSubcomponent() {
    return new ContactsSubcomponentImpl(self);
  }

  /**
   * The wrapper calls provideCallComponent2, so each of its getter calls yields a new
   * PhoneLookupComponent.
   */
  @Override
  public CallComponent2Accessor getCallComponent2Accessor() {
    return new CallComponent2AccessorImpl(self);
  }

  @Override
  public ContactPhotoBinderComponent getContactPhotoBinderComponent() {
    return new ContactPhotoBinderComponentImpl(self);
  }

  @Override
  public ContactPrefsHelper getContactPrefsHelper() {
    return new ContactPrefsHelperImpl(self);
  }

  @Override
  public CallComponent getCallComponent() {
    return new CallComponentImpl(self);
  }

  /**
   * Goes through provideContactDisplayPreferences, not through contactDisplayPreferencesProvider,
   * so it uses the lazy handle path.
   */
  public static final class ContactPrefsHelperImpl extends ContactPrefsHelper {
    public final ContactPrefsHelperImpl self = this;

    public final DialerAospComponent component;

    public ContactPrefsHelperImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public ContactDisplayPreferences getContactDisplayPreferences() {
      return component.provideContactDisplayPreferences();
    }
  }

  /**
   * Returns the value from rootComponentProvider, which initialize wraps in
   * CachingProviders.cached.
   */
  public static final class CallComponentImpl extends CallComponent {
    public final CallComponentImpl self = this;

    public final DialerAospComponent component;

    public CallComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public DialerRootComponent getRootComponent() {
      return component.rootComponentProvider.get();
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
      return component.contactSyncConfigProvider.get();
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
      return component.provideCallLogConfig();
    }
  }

  /**
   * Exposes four executors. create returns the listening executor, getLightweightExecutor returns
   * the lightweight one, getUiExecutor returns backgroundExecutor, and getComponentCache returns
   * an ExecutorPool.
   */
  public static final class ExecutorComponentImpl extends ExecutorComponent {
    public final ExecutorComponentImpl self = this;

    public final DialerAospComponent component;

    public ExecutorComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public ListeningExecutorService create() {
      return component.listeningExecutorProvider.get();
    }

    @Override
    public ActivityResultRegistrar getComponentCache() {
      // Builds an ExecutorPool through provideExecutorPool on every call. The pool is returned
      // under the ActivityResultRegistrar type the override declares.
      return component.provideExecutorPool();
    }

    @Override
    public ListeningExecutorService getLightweightExecutor() {
      return component.lightweightExecutorProvider.get();
    }

    @Override
    public ListeningExecutorService getUiExecutor() {
      // Returns backgroundExecutor, the same provider given to AsyncPreCallCheck and
      // ContactsComponent.
      return component.backgroundExecutor.get();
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
      return component.suggestionProvider.get();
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
      // Reads callingAccountProvider, the cached wrapper over the ContactPhotoLoader provider.
      return component.callingAccountProvider.get();
    }
  }

  public static final class AppSubcomponentImpl extends AppSubcomponent {
    public final AppSubcomponentImpl self = this;

    public final DialerAospComponent component;

    public AppSubcomponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public Theme getTheme() {
      return component.provideTheme();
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
      return component.simulatorInstanceProvider.get();
    }

    @Override
    public DialerHelper getDialerHelper() {
      return component.dialerHelperProvider.get();
    }
  }

  public static final class CallManagerComponentImpl extends CallManagerComponent {
    public final CallManagerComponentImpl self = this;

    public final DialerAospComponent component;

    public CallManagerComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public CallManager.Handle getCallManager() {
      // Calls provideCallManager on each request, reading the context straight from the module.
      return component.provideCallManager();
    }
  }

  public static final class ConfigProviderComponentImpl extends ConfigProviderComponent {
    public final ConfigProviderComponentImpl self = this;

    public final DialerAospComponent component;

    public ConfigProviderComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public ConfigProvider getConfig() {
      return component.configProvider.get();
    }
  }

  public static final class LabelSetterComponentImpl extends LabelSetterComponent {
    public final LabelSetterComponentImpl self = this;

    public final DialerAospComponent component;

    public LabelSetterComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public LabelSetter getLabelSetter() {
      // The Dependency from dependencyProvider is returned as the LabelSetter. It is the same
      // provider FutureTimer takes.
      return component.dependencyProvider.get();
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
      return component.suggestionProviderHolder.get();
    }
  }

  public static final class CallHistoryComponentImpl extends CallHistoryComponent {
    public final CallHistoryComponentImpl self = this;

    public final DialerAospComponent component;

    public CallHistoryComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public CallHistory getCallHistory() {
      return component.callHistoryProvider.get();
    }
  }

  public static final class PreferenceHolderImpl extends PreferenceHolder {
    public final PreferenceHolderImpl self = this;

    public final DialerAospComponent component;

    public PreferenceHolderImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public SharedPreferences getSharedPreferences() {
      // Returns the preferences behind sharedPreferencesProvider, which also feeds the caches,
      // config and call-log pieces.
      return component.sharedPreferencesProvider.get();
    }
  }

  public static final class SettingsComponentImpl extends SettingsComponent {
    public final SettingsComponentImpl self = this;

    public final DialerAospComponent component;

    public SettingsComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public DialerSettings getSettings() {
      return component.settingsProvider.get();
    }

    @Override
    public PreferredSim getPreferredSim() {
      return component.preferredSimProvider.get();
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
      // Delegates to provideSuggestions, so each call assembles the two pre-call checks again.
      return component.provideSuggestions();
    }
  }

  public static final class CallComponent2AccessorImpl extends CallComponent2Accessor {
    public final CallComponent2AccessorImpl self = this;

    public final DialerAospComponent component;

    public CallComponent2AccessorImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public PhoneLookupComponent getCallComponent2() {
      return component.provideCallComponent2();
    }
  }

  public static final class PreferredSimSuggesterComponentImpl extends PreferredSimSuggesterComponent {
    public final PreferredSimSuggesterComponentImpl self = this;

    public final DialerAospComponent component;

    public PreferredSimSuggesterComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public PreferredSimSuggester getPreferredSimSuggester() {
      // Returns a new PreferredSimSuggesterImpl per call through providePreferredSimSuggester.
      return component.providePreferredSimSuggester();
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
      // Builds a ContactsComponent per call from the module's context, the listening executor and
      // backgroundExecutor.
      return ContactsComponentFactory.newInstance(ContextModule_ProvideContextFactory.provideContext(component.contextModule), component.listeningExecutorProvider.get(), component.backgroundExecutor.get());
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
      return component.duoInstanceProvider.get();
    }
  }

  public static final class VoicemailComponentHolderImpl extends VoicemailComponentHolder {
    public final VoicemailComponentHolderImpl self = this;

    public final DialerAospComponent component;

    public VoicemailComponentHolderImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public VoicemailController getVoicemailController() {
      return component.voicemailControllerProvider.get();
    }
  }

  public static final class CommandComponentImpl extends CommandComponent {
    public final CommandComponentImpl self = this;

    public final DialerAospComponent component;

    public CommandComponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public ValueSupplier<ImmutableMap<String, Command>> getCommands() {
      // Builds a supplier over a newly assembled command registry on each call.
      return component.provideCommands();
    }
  }

  /**
   * Call contextModule(...) first, then build(). Each build() constructs a new
   * DialerAospComponent, so two builds give two separate graphs with their own provider fields.
   */
  public static final class Builder {
    public ContextModule contextModule;

    public Builder() {}

    public Builder contextModule(ContextModule contextModule) {
      // The module is passed through Preconditions2.checkNotNull before it is stored.
      this.contextModule = Preconditions2.checkNotNull(contextModule);
      return this;
    }

    public AppComponent build() {
      // Preconditions2.checkBuilderRequirement checks the stored module against
      // ContextModule.class before construction.
      Preconditions2.checkBuilderRequirement(contextModule, ContextModule.class);
      return new DialerAospComponent(contextModule);
    }
  }

  public static final class SpeakEasySubcomponentImpl extends SpeakEasySubcomponent {
    public final SpeakEasySubcomponentImpl self = this;

    public final DialerAospComponent component;

    public SpeakEasySubcomponentImpl(DialerAospComponent component) {
      this.component = component;
    }

    @Override
    public CallActionDelegate getSpeakEasyUiComponent() {
      // Returns a new SimpleCallActionDelegate on every call.
      return new SimpleCallActionDelegate();
    }

    @Override
    public Optional<Integer> getSpeakEasyTextResourceId() {
      // The optional text resource id comes from SpeakEasyResources.textResourceId.
      return SpeakEasyResources.textResourceId();
    }
  }
}
