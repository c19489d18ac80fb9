/*
 * Exposes an insertion-ordered LinkedHashSet as a MutableCollection and forwards most operations
 * to it. Duplicates are therefore dropped, and add returns false for an element already present.
 * addAll and removeIf throw UnsupportedOperationException and leave the set unchanged.
 */
package app.util.functional

import java.util.function.Predicate

internal class SetWrapper : MutableCollection<Any?> {
    /**
     * This set backs every operation, and its iterator can also remove elements from it. Iteration
     * follows the order in which elements were first added.
     */
    val set: MutableSet<Any?> = LinkedHashSet()

    override fun add(element: Any?): Boolean {
        return set.add(element)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun clear() {
        set.clear()
    }

    override fun contains(element: Any?): Boolean {
        return set.contains(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        return set.containsAll(elements)
    }

    override fun isEmpty(): Boolean {
        return set.isEmpty()
    }

    override fun iterator(): MutableIterator<Any?> {
        return set.iterator()
    }

    override fun remove(element: Any?): Boolean {
        return set.remove(element)
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        return set.removeAll(elements)
    }

    override fun removeIf(predicate: Predicate<in Any?>): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        return set.retainAll(elements)
    }

    override val size: Int
        get() = set.size
}
