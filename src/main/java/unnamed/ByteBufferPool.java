/*
 * Pools fixed-size byte slots, each an ItemHandle over a byte array plus an offset, so they can be
 * reused. getItem pops a free handle or allocates a fresh array, and addItem or addAll push
 * handles back and wake waiting threads; inUseCount tracks the handles handed out. Lowering the
 * byte target through setTargetBytes or trimIfAllowed calls clear. clear drops free handles beyond
 * the target but prefers to keep those carved from the shared initial block. Every mutating method
 * synchronizes on the pool.
 */
package unnamed;

import java.util.Arrays;

public final class ByteBufferPool implements ItemStore {
   public final boolean trimOnReset;
   public int targetBytes;
   public final byte[] initialBlock;
   public ItemHandle[] availableItems;
   public int inUseCount;
   public int availableCount;
   public final int itemSize;
   public final ItemHandle[] singleItemHolder;

   public ByteBufferPool(boolean trimOnReset, int itemSize) {
      this(trimOnReset, itemSize, 0);
   }

   @Override
   public synchronized ItemHandle getItem() {
      // Counted even when a new array is allocated, so inUseCount covers every handle handed out,
      // whatever its origin.
      ++this.inUseCount;
      ItemHandle item;
      if (this.availableCount > 0) {
         ItemHandle[] items = this.availableItems;
         int index = this.availableCount - 1;
         this.availableCount = index;
         item = items[index];
         // The vacated slot is nulled so the free array keeps no stale reference.
         items[index] = null;
      } else {
         // Fresh handles own a private array at offset 0 and never share initialBlock.
         item = new ItemHandle(new byte[this.itemSize], 0);
      }

      return item;
   }

   @Override
   public synchronized void addItem(ItemHandle item) {
      // Reuses one single-element array instead of allocating per call, which relies on this
      // method holding the pool lock for the whole addAll call.
      ItemHandle[] holder = this.singleItemHolder;
      holder[0] = item;
      this.addAll(holder);
   }

   @Override
   public synchronized void clear() {
      // The number of free handles to keep is the target in items minus the handles still in use,
      // floored at zero; e.g. a target of 4 items with 1 in use keeps 3 free handles.
      int targetCount = NumberUtils.ceilDivide(this.targetBytes, this.itemSize) - this.inUseCount;
      int keepCount = Math.max(0, targetCount);
      if (keepCount >= this.availableCount) {
         return;
      }

      if (this.initialBlock != null) {
         // Move items backed by the initial block to the front so they are the ones kept.
         int low = 0;
         int high = this.availableCount - 1;

         // Two-pointer partition: afterwards every handle backed by initialBlock sits before index
         // low, and low equals their count; e.g. a free list [X, B, X, B] with B backed by the
         // block becomes [B, B, X, X] with low 2.
         while(low <= high) {
            if (this.availableItems[low].data == this.initialBlock) {
               ++low;
            } else if (this.availableItems[high].data != this.initialBlock) {
               --high;
            } else {
               ItemHandle lowItem = this.availableItems[low];
               this.availableItems[low] = this.availableItems[high];
               this.availableItems[high] = lowItem;
               --high;
               ++low;
            }
         }

         // All initial-block handles are kept, because dropping only some would free no memory
         // while the rest still reference the shared array.
         keepCount = Math.max(keepCount, low);
         if (keepCount >= this.availableCount) {
            return;
         }
      }

      // Nulling the tail releases the dropped handles for garbage collection.
      Arrays.fill(this.availableItems, keepCount, this.availableCount, null);
      this.availableCount = keepCount;
   }

   @Override
   public synchronized void addAll(ItemHandle[] items) {
      int count = this.availableCount;
      int added = items.length;
      ItemHandle[] available = this.availableItems;
      // Grows when the new total would reach or exceed capacity, to double the length or the exact
      // total if larger; e.g. length 100 with 60 free and 50 returned grows to 200.
      if (count + added >= available.length) {
         this.availableItems = Arrays.copyOf(available, Math.max(available.length * 2, this.availableCount + items.length));
      }

      for (ItemHandle item : items) {
         this.availableItems[this.availableCount++] = item;
      }

      this.inUseCount -= items.length;
      // Wakes any thread waiting on this pool's monitor for handles to come back.
      this.notifyAll();
   }

   @Override
   public int size() {
      return this.itemSize;
   }

   public synchronized int getInUseBytes() {
      return this.inUseCount * this.itemSize;
   }

   public synchronized void trimIfAllowed() {
      // A target of 0 lets clear drop every free handle except those backed by initialBlock.
      if (this.trimOnReset) {
         this.setTargetBytes(0);
      }

   }

   public synchronized void setTargetBytes(int targetBytes) {
      boolean shrinking;
      // Only a lower target triggers clear; raising it never allocates.
      if (targetBytes < this.targetBytes) {
         shrinking = true;
      } else {
         shrinking = false;
      }

      this.targetBytes = targetBytes;
      if (shrinking) {
         this.clear();
      }

   }

   public ByteBufferPool(boolean trimOnReset, int itemSize, int initialCount) {
      Checks.checkArgument(itemSize > 0);
      Checks.checkArgument(initialCount >= 0);
      this.trimOnReset = trimOnReset;
      this.itemSize = itemSize;
      this.availableCount = initialCount;
      // Leaves 100 spare slots beyond the preallocated handles before the free array must grow.
      this.availableItems = new ItemHandle[initialCount + 100];
      if (initialCount > 0) {
         // One array backs all initial handles, each at offset i * itemSize; e.g. itemSize 64 and
         // count 3 give offsets 0, 64 and 128 in a 192-byte array.
         this.initialBlock = new byte[initialCount * itemSize];

         for(int i = 0; i < initialCount; ++i) {
            this.availableItems[i] = new ItemHandle(this.initialBlock, i * itemSize);
         }
      } else {
         this.initialBlock = null;
      }

      this.singleItemHolder = new ItemHandle[1];
   }
}
