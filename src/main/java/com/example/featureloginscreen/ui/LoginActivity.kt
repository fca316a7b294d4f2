/*
 * Drives the sign-up screen: after each edit of the email field, one isValidEmail result sets the
 * field's look, the warning text and whether the sign-up button is enabled. The button starts
 * disabled. A click passes the field text to LoginViewModel only when isConnected() is true;
 * otherwise it shows an error dialog with the no_connection string. Accepted emails come back
 * through successEmail and are shown as a toast.
 */
package com.example.featureloginscreen.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.featureloginscreen.R
import com.example.featureloginscreen.utils.*

//Sign up with an email: checks it as it is typed and signs up only with a network
class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Taken from ViewModelProvider, so the same model and its successEmail value survive
        // activity recreation.
        val viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        val emailField = findViewById<EditText>(R.id.emailField)
        val warningText = findViewById<TextView>(R.id.warningText)
        val button = findViewById<Button>(R.id.signUpButton)

        emailField.selectorBorder()
        buttonEnable(false, button, emailField, this)
        emailField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val valid = s.toString().isValidEmail()
                emailField.changeTextAppearance(valid)
                paintWithCheck(valid, emailField, warningText, this@LoginActivity)
                buttonEnable(valid, button, emailField, this@LoginActivity)
            }
        })

        button.setOnClickListener {
            if (isConnected()) viewModel.onSignUpButtonPressed(emailField.text.toString())
            else DialogUtils.showErrorDialog(supportFragmentManager, getString(R.string.no_connection))
        }
        // EventObserver lets each event through once, so a redelivery after recreation shows no
        // second toast.
        viewModel.successEmail.observe(this, EventObserver { email ->
            Toast.makeText(this, email, Toast.LENGTH_SHORT).show()
        })
    }
}
