/*
 * Delegate whose describe method throws on every call through throw null. describeBridge forwards
 * to it and so throws too. The Companion holds no members.
 */
package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(
   version = "1.4"
)
public final class ProxyDelegate implements Delegate {
   @NotNull
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public final String describe(DelegateTarget target) {
      throw null;
   }

   public static final String describeBridge(ProxyDelegate delegate, DelegateTarget target) {
      return delegate.describe(target);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
