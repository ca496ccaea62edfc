/*
 * Declares the application-wide Dagger component. Dagger generates its implementation from the
 * listed modules, and because the interface extends each subcomponent's builder, factory or
 * provider interface, that one generated object hands out the child components. Bindings from the
 * modules are visible to those children, and @Singleton-scoped bindings are created once per
 * component instance.
 */
package unnamed;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Keep this component for the life of the app, because singleton-scoped objects live only as long
 * as the component that created them. Adding a module here makes its bindings available to the
 * child components reached through this interface.
 */
@Singleton
@Component(
        modules = {
                AppModule.class,
                AudioModeModule.class,
                BlockedNumbersModule.class,
                ConcurrentModule.class,
                ContextModule.class,
                DialerPhoneNumberUtilModule.class,
                ExecutorModule.class,
                SpeakEasyModule.class,
                BindingModule.class,
                ClockModule.class,
                CallRecordingTimeoutModule.class,
                E511Module.class,
                E521Module.class,
                M021Module.class,
                M033Module.class,
                M137Module.class,
                M151Module.class,
                M300Module.class,
                M358Module.class,
                M711Module.class,
                M721Module.class,
                M731Module.class,
                NyanModule.class,
                P131Module.class,
                P242Module.class,
                P500Module.class,
        })
public interface AppComponent
        extends CallComponent.ComponentProvider,
        ContactsSubcomponent.Builder,
        CallLogComponent.Builder,
        CallerInfoComponent.Builder,
        ContactPhotoComponent.Builder,
        ConfigComponent.Builder,
        ExecutorComponent.Factory,
        DialerRootComponent.ComponentBuilder,
        CardComponent.ComponentProvider,
        InCallUiComponent.Builder,
        MetricsComponent.Builder,
        NumberLookupComponent.Builder,
        PhoneNumberComponent.Builder,
        ContactPrefsHelper.Builder,
        SpamComponent.Builder,
        SimComponent.Builder,
        SpeakEasySubcomponent.Builder,
        StorageComponent.Builder,
        UiListenerComponent.Builder,
        VideoCallComponent.Builder,
        PreferenceHolder.Builder,
        AppSubcomponent.ParentComponent,
        VoicemailComponentHolder.Builder,
        DuoComponent.ComponentBuilder {
}
