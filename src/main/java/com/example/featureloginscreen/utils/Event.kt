package com.example.featureloginscreen.utils

//Wrap LiveData content that must be handled once (EventObserver reads it with contentIfNotHandled)
internal class Event<out T>(private val content: T) {
    /**
     * Set on the first read, so any later observer, such as one after recreation, gets null.
     */
    private var hasBeenHandled = false

    //The content the first time, null after
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
