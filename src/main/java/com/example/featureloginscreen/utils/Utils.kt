package com.example.featureloginscreen.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.featureloginscreen.R

/////////////////////////////////////// Border in Focus and No Focus ///////////////////////////////////////
internal fun EditText.selectorBorder(){
    // Both drawables are loaded once here and reused on every focus change.
    val selectorEdit = ContextCompat.getDrawable(this.context, R.drawable.selector_edittext)
    val selectorOutline = ContextCompat.getDrawable(this.context, R.drawable.selector_outline)
    this.setOnFocusChangeListener { v, hasFocus ->
        this.background = if (hasFocus) selectorOutline else selectorEdit
    }
}

//////////////////////////// Check available network or not //////////////////////////////
internal fun Context.isConnected():Boolean{
    var result = false
    //Look up the ConnectivityManager system service
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // activeNetwork is null with no connection, and getNetworkCapabilities then returns null,
    // handled below.
    val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    //Dont have the Internet
    if (networkCapabilities == null) return false

   // The branches are exclusive; only the first matching transport is logged. Any other transport,
   // such as VPN-only or Bluetooth, leaves result false.
   when{
       networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->{
           result = true
           Log.i("Internet","NetworkCapabilities.TRANSPORT_CELLULAR")
       }
       networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->{
           result = true
           Log.i("Internet","NetworkCapabilities.TRANSPORT_WIFI")
       }
       networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->{
           result = true
           Log.i("Internet","NetworkCapabilities.TRANSPORT_ETHERNET")
       }
   }

    // This reports a cellular, Wi-Fi or Ethernet transport, not verified Internet reachability.
    return result
}
//////////////////////////// Check valid Email //////////////////////////////
internal fun String.isValidEmail() = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+".toRegex().matches(this)

/////////////////////////// Text appearance for correct and incorrect input //////////////////////////////
//Change EditText text appearance between two styles
internal fun EditText.changeTextAppearance(condition:Boolean,
                                 correctIdStyle:Int = R.style.EditText_Fill,
                                 incorrectIdStyle:Int = R.style.EditText_Empty
){
    val styleId = when(condition){
        true -> correctIdStyle
        false -> incorrectIdStyle
    }
    // setTextAppearance(Int) without a context needs API 23 or higher.
    this.setTextAppearance(styleId)

}

/**
 * Same pattern as String.isValidEmail; a change to one should be mirrored in the other.
 */
internal fun Activity.isValid (email:String):Boolean = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+".toRegex().matches(email)
/////////////////////////// Cover resource Id and paint icon check ///////////////////////////////////
internal fun Activity.paintWithCheck(validateEmail:Boolean, txtEmail: EditText, txtView: TextView, activity: Activity){
    // Posts to the UI thread, so callers may invoke this from background work.
    activity.runOnUiThread {
        val checkIcon = when(validateEmail){
            true -> ContextCompat.getDrawable(activity, R.drawable.tick_circle)  //Correct icon
            false -> ContextCompat.getDrawable(activity, R.drawable.close_circle)//error circle
        }
        //Cover drawable left, top, right, bottom
        txtEmail.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null)
        val backgroundDrawable = when(validateEmail){
            true -> ContextCompat.getDrawable(activity, R.drawable.selector_outline)    //Correct Email Border
            false -> ContextCompat.getDrawable(activity, R.drawable.selector_outline_red)//Incorrect Email Border
        }
        txtEmail.background = backgroundDrawable
        txtView.visibility= when(validateEmail){
            true -> View.GONE   //valid text under textView --> Invisible
            false -> View.VISIBLE//Invalid: warning text under textView --> Visible
        }
    }

}

/////////////////////////////////// Enable Button and validateEmail ///////////////////////////////////////
internal fun Activity.buttonEnable(enable:Boolean, button: Button, editText: EditText, activity: Activity){
    // The background and text colour look active only when enable is true and the text is a valid
    // email, but isEnabled follows enable alone, so an invalid email can still be clickable while
    // shown grey.
    val validateEmail = activity.isValid(editText.text.toString())
    with(button){
        isEnabled = enable
        setBackgroundResource(
            when(enable && validateEmail){     //Enable and Email is valid --> if it is disable shows grey view
                true -> R.drawable.selector_button_login_purple
                false -> R.drawable.selector_button_disable
            }
        )

        setTextColor(when(enable && validateEmail){   //Enable and email valid text color to white
            true -> ContextCompat.getColor(activity, R.color.basic_white)
            false -> ContextCompat.getColor(activity, R.color.color_gray_text_disable)  //Disable shows gray view
        })
    }
}
