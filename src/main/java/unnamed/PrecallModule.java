/*
 * A Dagger module for the DIALER_TEST variant that provides the ordered list of pre-call checks.
 */
package unnamed;

import com.android.dialer.inject.DialerVariant;
import com.android.dialer.inject.InstallIn;
import com.android.dialer.precall.impl.CallingAccountSelector;
import com.google.common.collect.ImmutableList;

import dagger.Provides;

@dagger.Module
@InstallIn(
   variants = DialerVariant.DIALER_TEST
)
public abstract class PrecallModule {
   /**
    * The list keeps this order: permission check, a group holding the nested check, account
    * selection, input check, and final check.
    */
   @Provides
   public static ImmutableList<PreCallCheck> providePrecallSteps(InputPreCallCheck precallInput, CallingAccountSelector callingAccountSelector) {
      return ImmutableList.of(new PhonePermissionPreCallCheck(), new PreCallCheckGroup(ImmutableList.of(new NestedPreCallCheck())), callingAccountSelector, precallInput, new FinalPreCallCheck());
   }
}
