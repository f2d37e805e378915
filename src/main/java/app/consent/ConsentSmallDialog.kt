/*
 * A dialog fragment whose only member is an injected LoginConfig.
 */
package app.consent

import androidx.fragment.app.DialogFragment
import com.seldetra.core.android.common.config.LoginConfig
import javax.inject.Inject

class ConsentSmallDialog : DialogFragment() {

    @Inject lateinit var loginConfig: LoginConfig
}
