/*
 * Shows an error message, read from the fragment arguments under ERROR_MSG_KEY, in an alert dialog
 * whose button dismisses it and then notifies an optional listener. A companion flag is raised
 * when the dialog is created and cleared on dismissal.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.example.featureloginpass.databinding.DialogFailedRegisterBinding

/**
 * DialogFragment generico para manejar errores
 *
 *
 */
class GenericErrorDialog() : DialogFragment() {
    /**
     * When null, the button only dismisses the dialog.
     */
    private var listenerOk: DialogListener? = null

    interface DialogListener {
        fun okAction()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        shown = true
        val binding = DialogFailedRegisterBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireContext())
        // Missing arguments or key set the text to null.
        binding.textView13.text = arguments?.getString(ERROR_MSG_KEY)
        builder.setView(binding.root)
        val dialog: AlertDialog = builder.create()

        binding.button.setOnClickListener {
            this.dismiss()
            // Runs after dismiss() has been requested.
            listenerOk?.okAction()
        }


        return dialog
    }

    companion object {
        const val ERROR_MSG_KEY: String = "ERROR_MSG_KEY"
        /**
         * Shared by every instance, so it reflects only the latest create or dismiss.
         */
        var shown: Boolean = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cleared before the superclass handles the dismissal.
        shown = false
        super.onDismiss(dialog)
    }
}
