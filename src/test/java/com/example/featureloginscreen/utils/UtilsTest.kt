/*
 * Robolectric tests of the utils helpers: isValidEmail on accepted and refused strings, Event
 * giving out its content once, and isConnected against shadowed ConnectivityManager states.
 */
package com.example.featureloginscreen.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @Test
    fun isValidEmailTakesAddressesAndRefusesTheRest() {
        listOf("a@b.co", "first.last+tag@mail.example.org", "x_y%z-1@a-b.io").forEach { assertTrue(it, it.isValidEmail()) }
        // The refused inputs are an empty string, no @, a domain without a dot, an empty local
        // part, a space, a leading hyphen in the domain, a trailing dot and a doubled @.
        listOf("", "plain", "a@b", "@b.co", "a b@c.co", "a@-b.co", "a@b.co.", "a@@b.co").forEach { assertFalse(it, it.isValidEmail()) }
    }

    @Test
    fun eventGivesItsContentOnce() {
        val event = Event("a@b.co")
        assertEquals("a@b.co", event.contentIfNotHandled)
        // The second read returns null, which keeps a redelivered event from being handled twice.
        assertNull(event.contentIfNotHandled)
    }

    @Test
    fun isConnectedOnlyForCellularWifiOrEthernet() {
        val context = RuntimeEnvironment.getApplication()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        assertTrue(context.isConnected())

        val vpnOnly = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpnOnly).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        // Giving the active network VPN-only capabilities must make isConnected() false.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, vpnOnly)
        assertFalse(context.isConnected())

        // With no active network info at all, isConnected() must be false as well.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertFalse(context.isConnected())
    }
}
