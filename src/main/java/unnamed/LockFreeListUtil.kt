/*
 * toNode returns a LockFreeNodeHolder's node, or else casts the argument itself; CONDITION_FALSE
 * is a shared marker token.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

object LockFreeListUtil{
    @JvmStatic
    @PublishedApi
    internal fun toNode(node: Any): LockFreeLinkedListNode =
            (node as? LockFreeNodeHolder)?.node ?: node as LockFreeLinkedListNode

    @JvmStatic @PublishedApi
    internal val CONDITION_FALSE: Any = ResumeToken("CONDITION_FALSE")
}
