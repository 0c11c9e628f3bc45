/*
 * Connects the Sourcepoint consent library to the SDK's consent interface and turns its results
 * into per-network and overall consent states. Setup runs only if the listed library classes can
 * be found. It reads the stored partner list and then asks the library to load a consent message.
 * Callbacks from the library arrive through LocalClient, which shows or hands off the consent
 * view, reports consent changes and failures to the delegate, and reads the partner list again.
 * The tryingToShowCMP flag, set by editConsent and showIfNeeded and cleared by onUIFinished,
 * decides whether a ready view is shown at once and which failure callback an error reaches.
 */
package com.taltator.addapptr.consent

import android.app.Activity
import android.content.Context
import android.view.View
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.ManagedConsent
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.CMPImplementation
import com.taltator.addapptr.internal.module.Logger
import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.creation.config
import com.sourcepoint.cmplibrary.creation.delegate.spConsentLibLazy
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SpConfig
import org.json.JSONObject

class CMPSourcePoint(
    private val activity: Activity,
    accountId: Int,
    propertyId: Int,
    propertyName: String,
    private val pmId: String
) : CMPImplementation() {
    /**
     * Last view passed to onUIReady; showIfNeeded does nothing until this is set.
     */
    private var cmpUI: View? = null
    private var tryingToShowCMP = false
    private var delegate: CMPDelegate? = null
    /**
     * Stays null until a stored partner string is parsed; readConsentForProviderId treats null as
     * withheld for every mapped network.
     */
    private var enabledAdditionalPartners: List<String>? = null
    /**
     * Only the GDPR campaign is configured, with English as the message language.
     */
    internal val cmpConfig: SpConfig = config {
        setAccountId(accountId)
        setPropertyId(propertyId)
        setPropertyName(propertyName)
        setMessLanguage(MessageLanguage.ENGLISH)
        +CampaignType.GDPR
    }

    /**
     * The library is built lazily on first access through getSpConsentLib, using the LocalClient
     * callbacks and cmpConfig.
     */
    private val spConsentLibDelegate = spConsentLibLazy {
        setActivity(activity)
        setSpClient(LocalClient())
        setSpConfig(cmpConfig)
    }

    /**
     * If any required class is missing, no message is loaded and no LocalClient callback fires.
     */
    init {
        if (checkRequiredClasses(
                "com.sourcepoint.cmplibrary.SpClient",
                "com.sourcepoint.cmplibrary.NativeMessageController",
                "com.sourcepoint.cmplibrary.model.exposed.SpConfig"
            )
        ) {
            onSuccessfulInitialization()
            // Must run before consent is queried; the partner list is read here and read again
            // by onConsentReady.
            updateMorePartnersData(activity)
            getSpConsentLib().loadMessage()
        }
    }

    private fun getSpConsentLib(): SpConsentLib {
        return spConsentLibDelegate.value
    }

    override fun setDelegate(delegate: CMPDelegate) {
        this.delegate = delegate
    }

    inner class LocalClient : SpClient {

        override fun onSpFinished(sPConsents: SPConsents) {}

        /**
         * Example: grants for three vendors, two granted and one not, gives CUSTOM; all granted
         * gives OBTAINED; none granted gives WITHHELD; an empty grants map or no GDPR consent
         * gives UNKNOWN.
         */
        override fun onConsentReady(consent: SPConsents) {
            updateMorePartnersData(activity)
            consent.gdpr?.consent?.grants?.let {
                val moreConsent = consent.gdpr?.consent?.grants?.filter { value -> value.value.granted }
                    ?: emptyMap()
                val noConsent = consent.gdpr?.consent?.grants?.filterNot { value -> value.value.granted }
                    ?: emptyMap()
                delegate?.onConsentUpdated(
                    if (moreConsent.isEmpty() && noConsent.isEmpty()) ManagedConsent.ManagedConsentState.UNKNOWN
                    else if (moreConsent.isNotEmpty() && noConsent.isNotEmpty()) ManagedConsent.ManagedConsentState.CUSTOM
                    else if (moreConsent.isNotEmpty()) ManagedConsent.ManagedConsentState.OBTAINED
                    else if (noConsent.isNotEmpty()) ManagedConsent.ManagedConsentState.WITHHELD
                    else ManagedConsent.ManagedConsentState.UNKNOWN
                )
            } ?: delegate?.onConsentUpdated(ManagedConsent.ManagedConsentState.UNKNOWN)
        }

        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
            return consentAction
        }

        /**
         * When a show was requested (editConsent or showIfNeeded), the error is reported as a show
         * failure; otherwise it counts as a load failure.
         */
        override fun onError(error: Throwable) {
            if (tryingToShowCMP) {
                delegate?.onCMPFailedToShow(error.toString())
            } else delegate?.onCMPFailedToLoad(error.toString())
        }

        override fun onMessageReady(message: JSONObject) {}

        override fun onNoIntentActivitiesFound(url: String) {}

        /**
         * Clearing the flag means later errors are again reported as load failures and later views
         * are handed to the delegate instead of shown.
         */
        override fun onUIFinished(view: View) {
            tryingToShowCMP = false
            getSpConsentLib().removeView(view)
        }

        /**
         * The view is kept in both cases, so showIfNeeded can display it after the delegate has
         * been told through CMPNeedsUI.
         */
        override fun onUIReady(view: View) {
            cmpUI = view
            if (tryingToShowCMP) {
                getSpConsentLib().showView(view)
            } else {
                delegate?.CMPNeedsUI()
            }
        }

        override fun onNativeMessageReady(
            message: MessageStructure,
            messageController: NativeMessageController
        ) {
        }

    }

    /**
     * Setting the flag first means the privacy manager view is shown as soon as onUIReady delivers
     * it.
     */
    override fun editConsent(activity: Activity) {
        tryingToShowCMP = true
        getSpConsentLib().loadPrivacyManager(pmId, PMTab.DEFAULT, CampaignType.GDPR)
    }

    /**
     * Each supported network maps to one fixed provider id checked against the partner list;
     * unmapped networks are always WITHHELD and log a warning at level 5.
     */
    override fun getConsentForNetwork(network: AdNetwork): NonIABConsent {
        return when (network) {
            AdNetwork.APPLOVIN, AdNetwork.APPLOVINMAX -> readConsentForProviderId(
                1301
            )

            AdNetwork.FACEBOOK -> readConsentForProviderId(89)
            AdNetwork.PUBNATIVE -> readConsentForProviderId(2977)
            AdNetwork.IRONSOURCE -> readConsentForProviderId(2878)
            AdNetwork.UNITY -> readConsentForProviderId(3234)
            AdNetwork.VUNGLE2 -> readConsentForProviderId(2707)
            AdNetwork.KIDOZ -> readConsentForProviderId(3183)
            else -> {
                if (Logger.isLoggable(5)) {
                    Logger.w(
                        this,
                        "No mapping for network $network available, treating consent as withheld"
                    )
                }
                NonIABConsent.WITHHELD
            }
        }
    }

    /**
     * Does nothing when no view has been received yet.
     */
    override fun showIfNeeded(activity: Activity) {
        cmpUI?.let {
            tryingToShowCMP = true
            getSpConsentLib().showView(it)
        }
    }

    override fun reload(activity: Activity) {
    }

    /**
     * Consent is granted only when the provider id appears in the most recently parsed partner
     * list; a missing list counts as withheld, never as obtained.
     */
    private fun readConsentForProviderId(id: Int): NonIABConsent {
        // A local copy lets the nullable field be smart-cast for the checks below.
        val enabledAdditionalPartners = enabledAdditionalPartners
        return if (enabledAdditionalPartners != null) {
            if (enabledAdditionalPartners.contains(id.toString())) {
                NonIABConsent.OBTAINED
            } else {
                NonIABConsent.WITHHELD
            }
        } else {
            if (Logger.isLoggable(5)) {
                Logger.w(this, "Enabled additional partners list is not available")
            }
            NonIABConsent.WITHHELD
        }
    }

    /**
     * Reads the partner string from the app's default preferences file, named after the package
     * with a "_preferences" suffix.
     */
    private fun updateMorePartnersData(activity: Activity) {
        val moreParnersStringMaybe: String? = activity.getSharedPreferences(
            "${activity.packageName}_preferences",
            Context.MODE_PRIVATE
        ).getString(MORE_PARTNERS_STRING_KEY, null)
        // Resetting first keeps a removed preference from leaving an older list in place.
        enabledAdditionalPartners = null
        moreParnersStringMaybe?.let {
            // Drop all characters until and including the tilde (~) sign
            val droppedCharsString = it.replaceFirst(Regex(".*~"), "")
            // The rest is a dot-separated list of enabled partner ids
            val partners = droppedCharsString.split(Regex("\\."))
            // Example: "1~89.1301" becomes ["89", "1301"]. The greedy regex removes text up to the
            // last tilde. A string with no tilde is split as a whole, and an empty string gives
            // [""].
            enabledAdditionalPartners = partners
        } ?: run {
            if (Logger.isLoggable(2)) {
                Logger.v(this, "No more partners string found")
            }
        }
    }

    companion object {
        /**
         * Preferences key whose value holds the tilde-prefixed, dot-separated partner ids.
         */
        private const val MORE_PARTNERS_STRING_KEY = "IABTCF_AddtlConsent"
    }
}
