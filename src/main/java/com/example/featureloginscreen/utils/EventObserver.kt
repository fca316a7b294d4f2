package com.example.featureloginscreen.utils

import androidx.lifecycle.Observer

//Check when the event is by Event class new or handled (contentIfNotHandled)
internal class EventObserver<T>(private val onEventUnhandledContent:(T)->Unit):Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        //Run these code when the event is new -> unhandled
        event.contentIfNotHandled?.let {
            onEventUnhandledContent(it)
        }
    }
}
