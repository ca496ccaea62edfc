/*
 * Empty Dagger module installed only for the dialer test variant; it contributes no bindings.
 */
package unnamed;

import com.android.dialer.inject.DialerVariant;
import com.android.dialer.inject.InstallIn;

import dagger.Module;

@InstallIn(
        variants = {DialerVariant.DIALER_TEST}
)
@Module
public abstract class DialerTestModule4 {
}
