/*
 * Shows a full-screen migration dialog whose title, text, button label, target package and header
 * image come from the "migration" JSON value in remote config. The button either launches the
 * installed target app with the user's active alert codes as an extra, or opens the target's store
 * page with a referrer that carries those codes. Dependencies are injected in onAttach, before
 * onViewCreated and the click handler read them. The click handler is bound in onViewCreated and
 * unbound in onDestroyView, and dismissal is passed on to an optional listener.
 */
package nl.elletec.rng.widget

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import butterknife.Unbinder

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import javax.inject.Inject

import kotterknife.bindView

import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.follow.data.models.FollowService
import nl.elletec.rng.service.ConfigService
import nl.elletec.rng.service.TrackerService
import nl.elletec.rng.utils.Utils

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class MoveToNieuwsDialog : DialogFragment() {

    val title by bindView<TextView>(R.id.title)
    val description by bindView<TextView>(R.id.text)
    val gotoNieuwsButton by bindView<TextView>(R.id.gotoNieuwsButton)
    val headerImage by bindView<ImageView>(R.id.headerImage)

    private var unbinder: Unbinder? = null

    @Inject
    internal lateinit var followService: FollowService
    @Inject
    internal lateinit var trackerService: TrackerService
    @Inject
    internal lateinit var configService: ConfigService
    @Inject
    internal lateinit var picasso: Picasso

    /**
     * Keeps this default unless the config has "link_android" and every key read before it in
     * onViewCreated, since the first missing key throws and ends the parsing.
     */
    var targetPackageName: String = "nl.elletec.rtlnieuws"
    var onDismissListener: OnDismissListener? = null

    @OnClick(R.id.gotoNieuwsButton) @Optional
    fun onGotoNieuwsButtonClicked(view: View) {
        trackerService.trackUserInteraction("ExitClick", "ExitClick to Android", null)
        trackerService.trackMigrationScreenButtonClicked()
        // Codes of the cached active alerts. For example, codes A and B give the array extra
        // ["A","B"], or the referrer suffix "&subscriptions_list=A,B".
        val subscriptions = followService.activeAlertsCache.map { it.code }
        val context = view.context
        if (Utils.isPackageInstalled(targetPackageName, context.packageManager)) {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(targetPackageName)
                    launchIntent?.putExtra("subscriptionsList", subscriptions.toTypedArray())
                    // NEW_TASK starts the target in its own task, and CLEAR_TOP clears activities
                    // above its launch activity if that activity is already running.
                    launchIntent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(launchIntent)
        } else {
            var referrerUrl = "utm_source=" + getString(R.string.migration_utm_source) + "&utm_medium=app&utm_campaign=migration"
            // With no alerts the referrer holds only the utm parameters.
            if (subscriptions.isNotEmpty()) {
                referrerUrl += "&subscriptions_list=" + subscriptions.joinToString(",")
            }
            Utils.openAppInGooglePlay(context,
                    targetPackageName,
                    referrerUrl)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    /**
     * Injection must happen here, before onViewCreated and the click handler use the lateinit
     * fields. Reading them before injection throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = RngApplication.get(context).component()
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_move_to_nieuws, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the @OnClick handler. @Optional keeps binding from failing when the layout has no
        // button with that id.
        unbinder = ButterKnife.bind(this, view)
        trackerService.trackMigrationScreenShown()
        val migrationConfig = configService.firebaseRemoteConfig.getString("migration")
        // Malformed JSON or a missing key throws JSONException, which is only logged. Views set
        // before the failing key keep their new text, later ones keep their layout text, and the
        // image is not loaded.
        try {
            val json = JSONObject(migrationConfig)
            title.text = json.getString("title")
            description.text = json.getString("description")
            gotoNieuwsButton.text = json.getString("button_text")
            targetPackageName = json.getString("link_android")
            val imageUrl = json.getString("image_url")
            picasso.load(imageUrl)
                    .placeholder(R.drawable.migration_header)
                    .priority(Picasso.Priority.LOW)
                    .config(Bitmap.Config.RGB_565)
                    .into(headerImage, object: Callback {
                        // The header is made visible after both success and error, so a failed
                        // download still shows it.
                        override fun onSuccess() {
                            headerImage.visibility = View.VISIBLE
                        }

                        override fun onError(e: Exception) {
                            headerImage.visibility = View.VISIBLE
                        }

                    })
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass handling and passes this dialog to the listener, if one is
        // set.
        onDismissListener?.onDismiss(this)
    }

    override fun onDestroyView() {
        if (unbinder != null) {
            // Releases the click binding before the superclass tears down the view.
            unbinder!!.unbind()
        }
        super.onDestroyView()
    }

    interface OnDismissListener {
        fun onDismiss(myDialogFragment: MoveToNieuwsDialog)
    }
}
