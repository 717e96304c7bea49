package nl.elletec.rtlnl.main

import android.content.Intent
import android.os.Bundle
import nl.elletec.rtlnl.onboarding.OnboardingActivity

/**
 * Opens the onboarding activity when onboarding has not been completed,
 * unless the activity is being recreated (savedInstanceState != null).
 */
internal fun MainActivity.redirectToOnboardingIfNeeded(savedInstanceState: Bundle?) {
    // Skipped when state is restored, so onboarding is not opened again on recreation.
    if (savedInstanceState == null && !requireViewModel().isOnboardingCompleted()) {
        startActivity(Intent(this, OnboardingActivity::class.java))
    }
}
