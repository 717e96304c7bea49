/*
 * Shows the personal-data settings screen as Compose content inside a fragment, and routes the
 * screen's callbacks to navigation, mail and a date dialog. onCreateView records a screen view,
 * reports the current path to the activity-scoped view model, and builds a ComposeView whose theme
 * follows the shared font-size state. Saving checks the names first, then updates the data and
 * pops back only on success. Changing the email sends a reset mail before navigating. Deleting the
 * account opens a prefilled mail, and the chosen birth date goes to the view model.
 */
package nl.elletec.rtlnl.ui.meer.mydata

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import components.TopBar

import data.UpdateResult

import extensions.showToast

import kotlinx.coroutines.launch

import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.model.MainViewModel

import theme.AppTheme
import theme.ThemeValues

import ui.BaseFragment
import ui.MyDataScreen

class MyDataFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the form state lives as long as the fragment does.
     */
    private val myDataViewModel: MyDataViewModel by viewModels()
    /**
     * Shared with the host activity, so the font size and current path are shared across screens.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every view creation, so returning to this fragment from the back stack tracks
        // and sets the path again.
        myDataViewModel.trackScreenView()
        mainViewModel.setCurrentUrl("/mijn-gegevens")

        val composeView = ComposeView(requireContext())
        // Disposes the composition when the fragment's view lifecycle ends, so it does not outlive
        // the view while the fragment sits on the back stack.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // collectAsState recomposes the theme whenever the font-size flow emits.
            val fontSize = mainViewModel.getFontSizeState().collectAsState().value
            AppTheme(
                fontSize = fontSize,
            ) {
                val scaffoldBackgroundColor = ThemeValues.colors.background

                // Only the scaffold's top padding reaches the screen, which keeps the content
                // below the top bar.
                Scaffold(
                    topBar = {
                        TopBar(
                            title = stringResource(R.string.settings_my_data_title),
                            onNavigationButtonClick = {
                                findNavController().popBackStack()
                            },
                        )
                    },
                    containerColor = scaffoldBackgroundColor,
                ) { paddingValues ->

                    MyDataScreen(
                        viewModel = myDataViewModel,
                        modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
                        onSaveClick = {
                            onSaveClick()
                        },
                        onDeleteAccountClick = { firstName, email -> sendDeleteAccountMail(firstName, email) },
                        onEmailChangeClick = { email -> navigateToEmailChange(email) },
                        showDatePicker = { day, month, year -> showDatePicker(day, month, year) },
                    )
                }
            }
        }

        return composeView
    }

    private fun navigateToEmailChange(email: String) {
        // Navigation happens only inside this callback, so it depends on the view model invoking
        // it after the reset mail.
        myDataViewModel.sendPasswordResetMail(email) {
            findNavController().navigate(MyDataFragmentDirections.actionMyDataFragmentToChangeEmail(null, email))
        }
    }

    private fun sendDeleteAccountMail(firstName: String, email: String) {
        val bodyText = getString(R.string.delete_account_mail_template, firstName, email)

        // ACTION_SENDTO with a bare mailto URI limits the handlers to mail apps, and the extras
        // fill in recipient, subject and body.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("privacy@company.example"))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.delete_account))
            putExtra(Intent.EXTRA_TEXT, bodyText)
        }
        startActivity(Intent.createChooser(emailIntent, getString(R.string.mail_choser_text)))
    }

    private fun onSaveClick() {
        // Tied to the fragment's lifecycle, so the update is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch {
            if (!myDataViewModel.validateNames()) {
                return@launch
            }
            when (myDataViewModel.updateUserData()) {
                is UpdateResult.Error -> context?.let { showToast(it, R.string.error_retry) }
                is UpdateResult.Success -> findNavController().popBackStack()
            }
        }
    }

    fun showDatePicker(day: String?, month: String?, year: String?) {
        // Returns silently when the fragment is detached.
        val context = getContext() ?: return
        // The dialog delivers a zero-based month, which is passed to setBirthDate unchanged.
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, y, m, d ->
            myDataViewModel.setBirthDate(y, m, d)
        }

        // Missing or non-numeric parts fall back to 1 January 2000; for example, month "3" becomes
        // 2, which is March in the dialog.
        val currentYear = year?.toIntOrNull() ?: 2000
        // DatePickerDialog months are zero-based
        val currentMonth = month?.toIntOrNull()?.minus(1) ?: 0
        val currentDay = day?.toIntOrNull() ?: 1

        val dialog = DatePickerDialog(context, R.style.date_picker_style, dateSetListener, currentYear, currentMonth, currentDay)
        dialog.show()
    }
}
