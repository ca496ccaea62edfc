/*
 * Declares a store of item handles that can be added singly or in bulk, read, cleared and counted.
 */
package unnamed;

public interface ItemStore {
    ItemHandle getItem();

    void addItem(ItemHandle itemHandle);

    void clear();

    void addAll(ItemHandle[] itemHandleArr);

    int size();
}
