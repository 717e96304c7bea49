/*
 * Forwards every Allocator call unchanged to an allocator assigned after construction, so the real
 * allocator can be chosen or swapped later.
 */
package com.bitmovin.player.network2

import com.google.android.exoplayer2.upstream.Allocation
import com.google.android.exoplayer2.upstream.Allocator

class DelegatingAllocator : Allocator {

    /**
     * Must be assigned before any method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allocator: Allocator

    override fun allocate(): Allocation = allocator.allocate()

    override fun release(allocation: Allocation): Unit = allocator.release(allocation)

    override fun release(allocationNode: Allocator.AllocationNode): Unit = allocator.release(allocationNode)

    override fun getIndividualAllocationLength(): Int = allocator.individualAllocationLength

    override fun getTotalBytesAllocated(): Int = allocator.totalBytesAllocated

    override fun trim() = allocator.trim()
}
