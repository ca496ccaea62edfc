/*
 * Turns a raw binder into the advertising-ID service interface. A local object already
 * implementing the interface is returned as is, any other binder is wrapped in a proxy, and a null
 * binder yields null.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends BinderBase implements AdvertisingIdService {
   public static AdvertisingIdService asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
         AdvertisingIdService service;
         if (localInterface instanceof AdvertisingIdService) {
            service = (AdvertisingIdService)localInterface;
         } else {
            service = new AdvertisingIdServiceProxy(binder);
         }

         return service;
      }
   }
}
