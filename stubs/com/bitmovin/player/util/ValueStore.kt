// Stand-in for an internal of the player SDK (not in the tree): a value holder (core.Source2 hands one out; nothing
// in the tree reads it).
package com.bitmovin.player.util

interface ValueStore<T>
