/*
 * Empty Dagger module, installed only in the test variant, adding no bindings.
 */
package unnamed;

import com.android.dialer.inject.DialerVariant;
import com.android.dialer.inject.InstallIn;

@dagger.Module
@InstallIn(variants = DialerVariant.DIALER_TEST)
public interface DialerTestModule2 {}
