/*
 * A named node that can be linked to lists of nodes before and after it.
 */
package unnamed;

import java.util.List;

public interface NamedNode {
    String getName();

    void setLinks(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter);
}
