/*
 * Acts as a no-argument function that sets the auth state according to kind. Any kind other than
 * 11 does nothing when invoked.
 */
package callbacks

import app.sync.TopicsViewModel
import com.fenteren.terracetales.domain.state.AuthState

/** Failure callbacks of the view model; 11: the user could not be stored, so sign-in ends in Error. */
class ViewModelCallback(
    private val viewModel: TopicsViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> viewModel.authState.value = AuthState.Error("Failed to save the user")
        }
    }
}
