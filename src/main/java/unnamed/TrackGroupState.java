/*
 * Holds renderer configurations and their track selections, one slot per renderer, and compares
 * two states slot by slot with BuildInfo.areEqual.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.c;

public final class TrackGroupState {
   public final int length;
   public final Object info;
   public final RendererConfig[] renderers;
   public final TrackSelectionArray trackSelections;

   public TrackGroupState(RendererConfig[] renderers, c[] selections, Object info) {
      this.renderers = renderers;
      this.trackSelections = new TrackSelectionArray(selections);
      this.info = info;
      // length counts renderers, not selections.
      this.length = renderers.length;
   }

   public boolean isEquivalent(TrackGroupState other) {
      boolean notEquivalent = false;
      boolean equivalent;
      // A null other, or a different number of selections, is not equivalent. Otherwise every
      // index must pass isEquivalentAt, so each index must also be valid in both renderer arrays.
      if (other != null && other.trackSelections.length == this.trackSelections.length) {
         int i = 0;

         while(true) {
            if (i >= this.trackSelections.length) {
               equivalent = true;
               break;
            }

            if (!this.isEquivalentAt(other, i)) {
               equivalent = notEquivalent;
               break;
            }

            ++i;
         }
      } else {
         equivalent = notEquivalent;
      }

      return equivalent;
   }

   public boolean isEquivalentAt(TrackGroupState other, int index) {
      boolean equivalent = false;
      if (other == null) {
         return false;
      } else {
         if (BuildInfo.areEqual(this.renderers[index], other.renderers[index]) && BuildInfo.areEqual(this.trackSelections.get(index), other.trackSelections.get(index))) {
            equivalent = true;
         }

         return equivalent;
      }
   }

   /**
    * True when the renderer slot at index is filled; index must lie within the renderers array.
    */
   public boolean hasRenderer(int index) {
      boolean present;
      if (this.renderers[index] != null) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }
}
