//What view binding would generate for res/layout/dialog_failed_register.xml (members GenericErrorDialog calls)
package com.example.featureloginpass.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.example.featureloginscreen.R

/**
 * The constructor is private, so instances come only from inflate, which wraps the inflated root
 * view.
 */
class DialogFailedRegisterBinding private constructor(val root: View) {
    /**
     * Both properties are non-null, so construction fails if the layout lacks either id.
     */
    val textView13: TextView = root.findViewById(R.id.textView13)
    val button: Button = root.findViewById(R.id.button)

    companion object {
        // No parent is passed, so the caller must attach the returned root, for example as a
        // dialog's content.
        fun inflate(inflater: LayoutInflater) =
            DialogFailedRegisterBinding(inflater.inflate(R.layout.dialog_failed_register, null, false))
    }
}
