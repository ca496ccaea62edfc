/*
 * Empty subclass that makes the inherited Kotlin sequence helpers reachable under this name.
 */
package unnamed;

import kotlin.sequences.SequencesKt__SequencesKt;

public class SequencesCompat extends SequencesKt__SequencesKt {
}
