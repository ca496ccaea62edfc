/*
 * Empty Dagger module installed for the DIALER_TEST variant that contributes no bindings.
 */
package unnamed;

import com.android.dialer.inject.DialerVariant;
import com.android.dialer.inject.InstallIn;

@dagger.Module
@InstallIn(variants = DialerVariant.DIALER_TEST)
public abstract class DialerTestModule5 {}
