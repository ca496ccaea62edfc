/*
 * Receives the pre-call checks by injection and keeps them as an immutable list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class ItemSetProvider implements CallPlacer {
    public final ImmutableList<PreCallCheck> items;

    @Inject
    public ItemSetProvider(ImmutableList<PreCallCheck> checks) {
        this.items = checks;
    }
}
