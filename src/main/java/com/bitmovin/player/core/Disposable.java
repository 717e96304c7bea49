/*
 * Single-method contract for objects that release their resources when dispose is called.
 */
package com.bitmovin.player.core;

public interface Disposable {
   void dispose();
}
