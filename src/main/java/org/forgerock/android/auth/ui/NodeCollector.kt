/*
 * Pairs a required current Node with an optional, reassignable previous Node.
 */
package org.forgerock.android.auth.ui

import java.io.Serializable

import org.forgerock.android.auth.Node

class NodeCollector @JvmOverloads constructor(
    val node: Node,
    var previousNode: Node? = null
) : Serializable
