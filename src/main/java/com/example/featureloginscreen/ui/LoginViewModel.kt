/*
 * Wraps each email passed to onSignUpButtonPressed in an Event and posts it to a private
 * MutableLiveData, which observers see only as read-only LiveData.
 */
package com.example.featureloginscreen.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.featureloginscreen.utils.Event
import kotlinx.coroutines.launch

internal class LoginViewModel:ViewModel() {
    private val _successEmail = MutableLiveData<Event<String>>()
    val successEmail:LiveData<Event<String>> = _successEmail

    //Publish LiveData for sending string-email and set event class
    fun onSignUpButtonPressed(email: String) {
        viewModelScope.launch {
            // postValue hands the value to the main thread, so several posts made before delivery
            // can collapse into the last one.
            _successEmail.postValue(Event(email))
        }
    }
}
