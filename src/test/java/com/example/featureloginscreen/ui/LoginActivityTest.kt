/*
 * Robolectric tests that type into LoginActivity's email field and click sign-up, then check the
 * field icon, the warning, the button state, toasts and the error dialog. Each test builds a fresh
 * activity with setup(). Every edit or click is followed by idling the main looper, so posted work
 * runs before the asserts.
 */
package com.example.featureloginscreen.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.example.featureloginscreen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * setup() runs create, start and resume, so the views and the text watcher exist before any
     * test body runs.
     */
    private val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
    /**
     * This is a getter rather than a stored value, so after controller.recreate() it returns the
     * new activity.
     */
    private val activity get() = controller.get()
    private val email get() = activity.findViewById<EditText>(R.id.emailField)
    private val button get() = activity.findViewById<Button>(R.id.signUpButton)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * setText fires the activity's TextWatcher, and idling then runs anything it posted.
     */
    private fun type(text: String) = email.setText(text).also { idle() }

    @Test
    fun typingAnEmailShowsTheTickOrTheWarning() {
        val warning = activity.findViewById<TextView>(R.id.warningText)
        type("not an email")
        // compoundDrawables[2] is the end drawable, and createdFromResId tells which resource it
        // was built from.
        assertEquals(R.drawable.close_circle, shadowOf(email.compoundDrawables[2]).createdFromResId)
        assertEquals(View.VISIBLE, warning.visibility)
        type("a@b.co")
        assertEquals(R.drawable.tick_circle, shadowOf(email.compoundDrawables[2]).createdFromResId)
        assertEquals(View.GONE, warning.visibility)
    }

    @Test
    fun signUpButtonFollowsTheEmail() {
        assertFalse(button.isEnabled)
        type("a@b.co")
        assertTrue(button.isEnabled)
        // UtilsTest refuses a@b, so this edit must disable the button again.
        type("a@b")
        assertFalse(button.isEnabled)
    }

    @Test
    fun signUpWithANetworkToastsTheEmailOnce() {
        type("a@b.co")
        button.performClick()
        idle()
        assertEquals("a@b.co", ShadowToast.getTextOfLatestToast())
        // Recreation keeps the ViewModel, whose LiveData gives the last Event to the new observer;
        // the count of one shows that the handled event makes no second toast.
        controller.recreate()
        idle()
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun signUpWithNoNetworkShowsOneErrorDialog() {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null active network info makes isConnected() false, as UtilsTest also checks.
        shadowOf(cm).setActiveNetworkInfo(null)
        type("a@b.co")
        // Two clicks must still leave exactly one shown dialog.
        repeat(2) { button.performClick(); idle() }
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.no_connection), dialog.findViewById<TextView>(R.id.textView13).text.toString())
        // The dialog's own button must dismiss it.
        dialog.findViewById<Button>(R.id.button).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }
}
