/*
 * A tree node that holds an ordered list of child nodes, which name lookups read as key and value
 * pairs. The typed accessors cast a child to NodeGroup or ValueNode. When the child is missing or
 * of the other kind, they fall back to the EMPTY or ValueNode.EMPTY_VALUE sentinels. Name matching
 * goes through matchesAtMode on the key's ValueNode. release frees the whole subtree.
 */
package unnamed;

import java.util.ArrayList;

public class NodeGroup extends Node {
    /**
     * Shared sentinel returned by failed group lookups; its release does nothing, so the shared
     * list survives.
     */
    public static final NodeGroup EMPTY = new NodeGroup(){
        /** Adding to the shared empty group is not allowed. */
        @Override
        public void add(Node node) {
            throw new RuntimeException();
        }
        @Override
        public void release() { }
    };

    public ArrayList<Node> children = new ArrayList<>();

    @Override
    public final boolean isGroup() { return true; }
    @Override
    public final boolean isValue() { return false; }

    /** Releases all children and drops the list. */
    @Override
    public void release() {
        if (children != null) {
            for (Node node : children) {
                node.release();
            }
            // After this, methods that read children, such as size or add, must not be called on
            // this group.
            children = null;
        }
        super.release();
    }

    public void add(Node node) {
        if (node == null) {
            throw new RuntimeException("Can't add null");
        }

        children.add(node);
    }

    public final Node getChild(int index) {
        // An index past the end gives EMPTY_NODE; a negative index still reaches ArrayList.get and
        // throws.
        return index >= children.size() ? EMPTY_NODE : children.get(index);
    }

    /** Children are read as pairs: the node at an odd index follows the value it is keyed by. */
    public final Node findChild(String name, boolean matchNull) {
        // For example, children [k0, v0, k1, v1] with a name matching k1 return v1. A trailing key
        // without a value is never checked, and no match returns null.
        for (int i = 1; i < size(); i += 2) {
            if (matchesAtMode(i - 1, name, matchNull)) {
               return children.get(i);
            }
        }
        return null;
    }

    public final NodeGroup getGroup(String name) {
        // Uses exact matching, the same as findGroup with matchNull false.
        return findGroup(name, false);
    }

    public final NodeGroup findGroup(String name, boolean matchNull) {
        Node child = findChild(name, matchNull);
        // A matched child that is a value yields EMPTY.
        return child != null && child.isGroup() ? (NodeGroup) child : EMPTY;
    }

    public final ValueNode getValue(String name) {
        return findValue(name, false);
    }

    public final ValueNode findValue(String name, boolean matchNull) {
        Node child = findChild(name, matchNull);
        return child != null && child.isValue() ? (ValueNode) child : ValueNode.EMPTY_VALUE;
    }

    public final NodeGroup getGroupAt(int index) {
        Node group = getChild(index);
        return group.isGroup() ? (NodeGroup) group : EMPTY;
    }

    public final ValueNode getValueAt(int index) {
        Node value = getChild(index);
        return value.isValue() ? (ValueNode) value : ValueNode.EMPTY_VALUE;
    }

    public final boolean matchesAt(int index, String what) {
        return matchesAtMode(index, what, false);
    }

    public final boolean matchesAtMode(int index, String what, boolean forRead) {
        // The flag chooses ValueNode.matches over matchesExact; findChild passes its matchNull
        // here.
        return forRead
                ? getValueAt(index).matches(what)
                : getValueAt(index).matchesExact(what);
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    /** Returns the size of the list of nodes. */
    public final int size() { return children.size(); }

    @Override
    public String toString() {
        return children.toString();
    }
}
