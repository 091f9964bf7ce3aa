package app.core

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The legal links that the remote config "privacy_policy" gives; without them the links stay
 * hidden.
 */
@Keep
class PrivacyPolicy(
    @SerializedName("privacy_policy_url") val privacyPolicyUrl: String? = null,
    @SerializedName("terms_of_service_url") val termsOfServiceUrl: String? = null
) {
    /** The links that the feedback pages show in place of the general ones. */
    @SerializedName("feedback_privacy_policy_url") val feedbackPrivacyPolicyUrl: String? = null
    @SerializedName("feedback_terms_url") val feedbackTermsUrl: String? = null

    fun isAvailable(): Boolean = !privacyPolicyUrl.isNullOrEmpty() && !termsOfServiceUrl.isNullOrEmpty()
}
