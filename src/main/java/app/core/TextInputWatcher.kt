package app.core

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

/** Watches a text field: an edit clears the error the field shows; subclasses add their own handling. */
open class TextInputWatcher(private val view: TextInputEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        view.error = null
    }

    override fun afterTextChanged(s: Editable?) {}
}
