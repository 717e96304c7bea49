// Stand-in for an internal of the player SDK (not in the tree): a thumbnail playlist tag lacks an attribute it needs.
package com.bitmovin.player.factory

class MissingAttributeException(attribute: String) : Exception("Missing attribute: $attribute")
