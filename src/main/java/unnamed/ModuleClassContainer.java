/*
 * Holds a Java class and a module name as a declaration container, and bases its identity only on
 * the class.
 */
package unnamed;

import kotlin.SinceKotlin;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.1")
public final class ModuleClassContainer implements DeclarationContainer {
   @NotNull
   public final Class<?> jClass;
   @NotNull
   public final String moduleName;

   @Override
   @NotNull
   public Class<?> getJClass() {
      return this.jClass;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // moduleName plays no part in equality, so two containers for the same class but different
      // modules are equal. hashCode follows the same rule.
      return other instanceof ModuleClassContainer && Intrinsics.areEqual(this.getJClass(), ((ModuleClassContainer)other).getJClass());
   }

   @Override
   public int hashCode() {
      return this.getJClass().hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      return this.getJClass().toString() + " (Kotlin reflection is not available)";
   }

   public ModuleClassContainer(@NotNull Class<?> jClass, @NotNull String moduleName) {
      // Both arguments are checked for null before being stored, so the constructor fails fast
      // instead of keeping a null.
      Intrinsics.checkNotNullParameter(jClass, "jClass");
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      this.jClass = jClass;
      this.moduleName = moduleName;
   }
}
