/*
 * Groups subscriptions into parent-child trees and tracks a set of selected keys over them.
 * buildTree must run first, because it fills childrenBySafeId, which the lookups, getItems,
 * getChildNames, addSafeId and removeSafeId all read. Selecting a child key also selects its
 * parent, and removing a parent key also deselects its children. getItems flattens the tree into
 * list items and marks selected keys as checked in the limited view.
 */
package subscription.text

import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import subscription.Subscription2
import subscription.buildKey
import subscription.isActive
import managesubscription.ManageSubscriptionItemWrapper
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.EnableTrialItem

class SubscriptionHierarchy {

    /**
     * Maps each top-level key, whether a parent or an orphan child, to the keys of its matched
     * children. Its insertion order sets the order of items in getItems.
     */
    private val childrenBySafeId = mutableMapOf<String, List<String>>()

    /**
     * Selected keys. buildTree clears only the map, so the selection survives a rebuild.
     */
    private val safeIds = mutableSetOf<String>()

    /**
     * When the key is not itself a top-level entry, its parent's key, if one exists, is selected
     * too, so checking a child also checks its parent.
     */
    fun addSafeId(safeId: String) {
        if (childrenBySafeId[safeId] == null) {
            findParentSafeId(safeId)?.let { parent ->
                safeIds.add(parent)
            }
        }
        safeIds.add(safeId)
    }

    /**
     * Each parent receives the children that name it in a parent tag and that it names in a child
     * tag. For example, P with tag child="C" and C with tag parent="P" gives P→[C]. Because each
     * matched child is removed from the pool, a child claimed by two parents lands only under the
     * first.
     */
    fun buildTree(subscriptionList: List<Subscription2>) {
        childrenBySafeId.clear()
        val parents = mutableListOf<Subscription2>()
        val children = mutableListOf<Subscription2>()

        subscriptionList.forEach { subscription ->
            if (hasParentRelation(subscriptionList, subscription)) {
                children.add(subscription)
            } else {
                parents.add(subscription)
            }
        }

        parents.forEach { parent ->
            val childSubscriptions = children.filter { child ->
                child.tags.any { it.parent == parent.productCode }
            }.filter { child ->
                parent.tags.any { tag ->
                    tag.child == child.productCode
                }
            }
            childrenBySafeId[parent.buildKey()] = childSubscriptions.mapNotNull { it.buildKey() }
            children.removeAll(childSubscriptions)
        }

        // Children whose parent could not be matched are listed on their own.
        children.forEach { orphanChild ->
            childrenBySafeId[orphanChild.buildKey()] = emptyList()
        }
    }

    /**
     * Linear search for the first entry whose child list contains the key exactly. It returns null
     * for null, top-level or unknown keys.
     */
    private fun findParentSafeId(safeId: String?): String? {
        if (safeId == null) return null
        return childrenBySafeId.entries.find { it.value.contains(safeId) }?.key
    }

    fun getItems(
        subscriptionList: List<Subscription2>,
        isLimitedView: Boolean
    ): List<ManageSubscriptionItemWrapper> {
        // Emits each top-level key followed by its children, then maps each key to the first
        // subscription whose key matches it ignoring case. Keys with no matching subscription are
        // dropped.
        return childrenBySafeId.entries.flatMap { (parentSafeId, childIds) ->
            listOf(parentSafeId) + childIds
        }.mapNotNull { safeId ->
            subscriptionList.firstOrNull { subscription ->
                subscription.buildKey().equalsIgnoreCase(safeId)
            }
        }.map { subscription ->
            val safeId = findParentSafeId(subscription.buildKey())
            // The limited view builds add items that carry their checked state from the selection;
            // otherwise manage items are built without it. The parent field is null for top-level
            // items.
            ManageSubscriptionItemWrapper(
                if (isLimitedView) {
                    EnableTrialItem.TrialSubscriptionItem.AddTrialSubscriptionItem(
                        productCode = subscription.productCode.orEmpty(),
                        subscriptionEndDate = subscription.subscriptionEndDate.orEmpty(),
                        termTime = subscription.term,
                        termUnit = subscription.termUnit.orEmpty(),
                        isChecked = safeIds.contains(subscription.buildKey()),
                        safeId = subscription.buildKey(),
                        parentSubscription = safeId,
                        isActive = subscription.isActive()
                    )
                } else {
                    EnableTrialItem.TrialSubscriptionItem.ManageTrialSubscriptionItem(
                        productCode = subscription.productCode.orEmpty(),
                        subscriptionEndDate = subscription.subscriptionEndDate.orEmpty(),
                        termTime = subscription.term,
                        termUnit = subscription.termUnit.orEmpty(),
                        safeId = subscription.buildKey(),
                        parentSubscription = safeId,
                        isActive = subscription.isActive()
                    )
                }
            )
        }
    }

    /**
     * Returns the backing set itself, so later add and remove calls show through it.
     */
    fun getSafeIds(): Set<String> {
        return safeIds
    }

    fun getChildNames(
        parentSafeId: String,
        subscriptions: List<Subscription2>
    ): List<String> {
        val childNames = mutableListOf<String>()
        // This local list of child keys shadows the selection field of the same name.
        val safeIds = childrenBySafeId[parentSafeId]
        // Unknown parents, and children without a matching subscription or ID, are skipped, so the
        // result can be empty.
        safeIds?.forEach { safeId ->
            subscriptions.firstOrNull { subscription ->
                subscription.buildKey() == safeId
            }?.let { childSubscription ->
                (childSubscription.subscriptionID)?.let { id ->
                    childNames += id
                }
            }
        }
        return childNames
    }

    /**
     * Removing a parent key also deselects all its children, while removing a child leaves its
     * parent selected.
     */
    fun removeSafeId(safeId: String) {
        childrenBySafeId[safeId]?.let { childSafeIds ->
            safeIds.removeAll(childSafeIds.toSet())
        }
        safeIds.remove(safeId)
    }

    companion object {
        // True when some subscription lists this product code as a child and a tag of this one names it as parent.
        private fun hasParentRelation(
            subscriptionList: List<Subscription2>,
            subscription: Subscription2
        ) : Boolean {
            // A subscription without a product code is always treated as a parent.
            val productCode = subscription.productCode ?: return false
            subscription.tags.forEach { tag ->
                subscriptionList.forEach { parent ->
                    val childList = parent.tags.mapNotNull { it.child }
                    // The null check stops a tag with no parent from matching a candidate whose
                    // product code is also null.
                    if (tag.parent != null && childList.contains(productCode)) {
                        if (tag.parent == parent.productCode) {
                            return true
                        }
                    }
                }
            }
            return false
        }
    }
}
