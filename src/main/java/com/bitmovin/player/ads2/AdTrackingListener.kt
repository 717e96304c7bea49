/*
 * Marker interface that adds no members to AdEventListener.
 */
package com.bitmovin.player.ads2

internal interface AdTrackingListener : AdEventListener
