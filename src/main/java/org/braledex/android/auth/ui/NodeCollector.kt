package org.braledex.android.auth.ui

import java.io.Serializable

import org.braledex.android.auth.Node

class NodeCollector @JvmOverloads constructor(
    val node: Node,
    var previousNode: Node? = null
) : Serializable
