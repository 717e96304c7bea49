/*
 * Dagger factory that builds a new DeviceClock on every get. The factory itself is one shared
 * instance, created on first use through its holder class.
 */
package com.bitmovin.player.util;

public final class DeviceClockFactory implements dagger.internal.Factory<DeviceClock> {
   @Override
   public DeviceClock get() {
      return create();
   }

   public static DeviceClock create() {
      return new DeviceClock();
   }

   public static DeviceClockFactory getInstance() {
      return DeviceClockFactory.Holder.INSTANCE;
   }

   private static final class Holder {
      private static final DeviceClockFactory INSTANCE = new DeviceClockFactory();
   }
}
