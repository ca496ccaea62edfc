/*
 * Empty Dagger module installing TestModuleBase's bindings for the DIALER_TEST variant.
 */
package unnamed;

import com.android.dialer.inject.DialerVariant;
import com.android.dialer.inject.InstallIn;

@dagger.Module(includes = TestModuleBase.class)
@InstallIn(variants = DialerVariant.DIALER_TEST)
public abstract class DialerTestModule3 {

}
