/*
 * Static setters that write the application's dependencies (billing, read-state cleanup
 * scheduling, shared preferences, config holder and worker factory) directly into RngApplication
 * fields. Each stores its argument unchanged and overwrites any earlier value; nothing checks for
 * null or enforces an order.
 */
package nl.elletec.rng;

import android.content.SharedPreferences;

import androidx.hilt.work.HiltWorkerFactory;

import app.billing.BillingManager;
import config.ConfigHolder;
import app.readstate.CleanReadStateScheduler;

public final class RngApplicationFieldInjector {
  public static void injectBillingManager(RngApplication rngApplication, BillingManager billingManager) {
    rngApplication.billingManager = billingManager;
  }

  public static void injectCleanReadStateScheduler(RngApplication rngApplication,
      CleanReadStateScheduler cleanReadStateScheduler) {
    rngApplication.cleanReadStateScheduler = cleanReadStateScheduler;
  }

  public static void injectPreferences(RngApplication rngApplication, SharedPreferences preferences) {
    rngApplication.preferences = preferences;
  }

  public static void injectConfigHolder(RngApplication rngApplication, ConfigHolder configHolder) {
    rngApplication.configHolder = configHolder;
  }

  public static void injectWorkerFactory(RngApplication rngApplication, HiltWorkerFactory workerFactory) {
    rngApplication.workerFactory = workerFactory;
  }
}
