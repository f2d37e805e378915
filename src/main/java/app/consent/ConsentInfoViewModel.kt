/*
 * A view model with no state or methods of its own.
 */
package app.consent

import androidx.lifecycle.ViewModel

class ConsentInfoViewModel : ViewModel()
