/*
 * Shows a non-cancelable GenericErrorDialog with the error message stored in its arguments bundle,
 * and returns early when GenericErrorDialog.shown is already set.
 */
package com.example.featureloginscreen.utils

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import unnamed.GenericErrorDialog

internal object DialogUtils {
    fun showErrorDialog(supportFragmentManager: FragmentManager, errorMsg:String){
        //Check AlertDialog is showing
        if(GenericErrorDialog.shown) return

        val dialog = GenericErrorDialog().also {
            it.isCancelable = false
        }
        //Cover the bundle
        val bundle = Bundle().also { bundle ->
            bundle.putString(GenericErrorDialog.ERROR_MSG_KEY,errorMsg)
        }
        dialog.arguments=bundle
        // The tag lets the FragmentManager find this dialog by name later.
        dialog.show(supportFragmentManager,"GenericErrorDialog")
    }
}
