/*
 * A task that attaches to an optional parent and fixes its enabled state once, at construction,
 * from its ancestors. It reports enabled when any task up the ChildTaskHandle chain is enabled.
 * Later changes to ancestors do not update it. It also always completes when cancelled.
 */
package unnamed;

import kotlin.PublishedApi;

import org.jetbrains.annotations.Nullable;

@PublishedApi
public class CompletableTaskImpl extends TaskSupport implements CompletableTask {
   public final boolean enabled;

   public CompletableTaskImpl(@Nullable Task parent) {
      super(true);
      this.attachToParent(parent);
      // Must run after attachToParent, because the ancestor walk starts from the parent handle set
      // there; this task's own flag is not consulted.
      this.enabled = this.hasEnabledAncestor();
   }

   // Walks up the parent chain and reports whether any ancestor is enabled
   public final boolean hasEnabledAncestor() {
      boolean result = false;
      TaskHandle handle = this.getParentHandle();
      ChildTaskHandle childHandle = handle instanceof ChildTaskHandle ? (ChildTaskHandle) handle : null;
      if (childHandle != null) {
         TaskSupport parentTask = childHandle.getTask();
         if (parentTask != null) {
            TaskSupport current = parentTask;
            // Stops at the first enabled ancestor, or when a handle is not a ChildTaskHandle or
            // its task is null; a root parent with no child handle ends the walk with false.
            while (true) {
               if (current.isEnabled()) {
                  result = true;
                  break;
               }

               TaskHandle currentHandle = current.getParentHandle();
               ChildTaskHandle currentChild = currentHandle instanceof ChildTaskHandle ? (ChildTaskHandle) currentHandle : null;
               if (currentChild == null) {
                  break;
               }

               current = currentChild.getTask();
               if (current == null) {
                  break;
               }
            }
         }
      }

      return result;
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public boolean completesOnCancel() {
      return true;
   }
}
