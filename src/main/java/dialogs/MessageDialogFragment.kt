/*
 * Builds a one-button message dialog whose texts and cancelability travel in the fragment's
 * arguments bundle, while the click callback is held in a field. newInstance fills both;
 * onCreateView reads the bundle back and wires the button to run the callback and then dismiss the
 * dialog.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.databinding.ButtonTextBinding

// A title, a message and one button (fragment_common_dialog)
class MessageDialogFragment : DialogFragment() {

    /**
     * The default does nothing; the callback is not in the bundle, so a fragment the system
     * recreates keeps this default and its button only dismisses.
     */
    private var onButtonClick: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ButtonTextBinding.inflate(inflater)
        // requireArguments throws IllegalStateException for a fragment created without
        // newInstance.
        val args = requireArguments()
        binding.tvDialogTitle.text = args.getString("title")
        binding.tvDialogMessage.text = args.getString("message")
        binding.button.text = args.getString("buttonText")
        // When false, a back press or a tap outside the dialog does not close it.
        isCancelable = args.getBoolean("cancelable")
        binding.button.setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            onButtonClick()
            dismiss()
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(
            title: String,
            message: String,
            buttonText: String,
            cancelable: Boolean,
            onButtonClick: () -> Unit
        ) = MessageDialogFragment().apply {
            arguments = bundleOf(
                "title" to title,
                "message" to message,
                "buttonText" to buttonText,
                "cancelable" to cancelable
            )
            this.onButtonClick = onButtonClick
        }
    }
}
