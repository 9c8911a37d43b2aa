/*
 * Screen that builds a repeated-text string from a message, a repeat count capped at 200 and an
 * extra text, then shows, copies or shares it. onCreate binds the views, installs the count filter
 * and watcher, attaches listener objects to the three option rows and loads either a native or a
 * banner ad. generate_text_click validates the inputs and joins the repeats in a layout chosen by
 * spaceChecked and nextLineChecked. copy_click and share_click read the text back from outputView,
 * so they act on the last generated result.
 */
package com.rennoro.gb2022.Act

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.quote.QuoteUtils
import app.ui.listeners.AddCharToggleListener as AddCharCheckClickListener
import app.ui.listeners.NextLineToggleListener as NextLineCheckClickListener
import app.ui.listeners.SpaceToggleListener as SpaceCheckClickListener
import app.util.NativeAdHelper
import com.rennoro.gb2022.ApplicationClassHero
import com.rennoro.gb2022.R
import galvalin.NumberRangeFilter

class Text_Repeater_Activity : AppCompatActivity() {
    lateinit var resultLayout: ConstraintLayout
    lateinit var spaceCheckLayout: LinearLayout
    lateinit var nextLineCheckLayout: LinearLayout
    lateinit var addCharCheckLayout: LinearLayout
    lateinit var clipboardManager: ClipboardManager
    lateinit var messageInput: EditText

    lateinit var countInput: EditText

    lateinit var addCharInput: EditText

    lateinit var outputView: TextView

    lateinit var spaceCheck: ImageView
    /**
     * Starts true; spaceChecked and nextLineChecked together pick how generate_text_click joins
     * the repeats.
     */
    @JvmField
    var spaceChecked = true

    lateinit var nextLineCheck: ImageView
    @JvmField
    var nextLineChecked = true

    lateinit var addCharCheck: ImageView
    @JvmField
    var addCharChecked = true

    /**
     * Holds the last count parsed by generate_text_click and starts at 0; if the count text does
     * not parse, the previous value stays.
     */
    var repeatCount = 0




    /**
     * Makes the output visible and replaces its text; copy and share read from this view.
     */
    fun showOutput(result: String?) {
        outputView.visibility = View.VISIBLE
        outputView.text = result
    }

    fun backClicked(v: View?) {
        onBackPressed()
    }

    fun copy_click(view: View) {

        val rpResultText = outputView.text.toString()

        // Only a completely empty preview is refused here; unlike share_click, whitespace-only
        // text is still copied.
        if (!rpResultText.isEmpty()) {
            val clipData = ClipData.newPlainText("Text", rpResultText)
            clipboardManager!!.setPrimaryClip(clipData)
            QuoteUtils.showToast(this, "Text Copied!")
        } else {
            QuoteUtils.showToast(this, "Can't Copy. Preview is Empty!")
        }
    }

    fun generate_text_click(view: View) {

        try {
            // Hides the keyboard using the focused view's window token, or that of a new
            // unattached view when nothing has focus. Any exception is ignored and generation
            // continues.
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                (currentFocus ?: View(this)).windowToken,
                0
            )

        } catch (ignored: java.lang.Exception) {

        }


        val message = messageInput.text.toString()
        try {
            val strCount = countInput.text.toString()
            repeatCount = strCount.toInt()

        } catch (ignored: java.lang.Exception) {

        }

        val addChar = addCharInput.text.toString()

        // Checks run in order (blank message, blank count, count above 200), and only the first
        // failure is flagged, with the output hidden. trim { it <= ' ' } strips spaces and control
        // characters from both ends.
        if (message.trim { it <= ' ' }.isEmpty()) {
            outputView.visibility = View.GONE
            messageInput.error = "Enter Message first!"
        } else if (countInput.text.toString().trim { it <= ' ' }.isEmpty()) {
            outputView.visibility = View.GONE
            countInput.error = "Enter Count"
        } else if (countInput.text.toString().trim { it <= ' ' }.toInt() > 200) {
            outputView.visibility = View.GONE
            countInput.error = "Max Limit is 200"

        }

        else {
            // Example with message "hi", extra "!" and count 3: both flags off gives "hi !" on
            // three lines; spaceChecked off gives "hi ! hi ! hi ! "; nextLineChecked off gives
            // "hi!" on three lines; both on gives "hi!hi!hi!".
            resultLayout.visibility = View.VISIBLE
            var result = ""

            // Both flags off: each repeat is the message, a space, the extra text and a line
            // break.
            if ((!nextLineChecked) && (!spaceChecked)) {
                for (i in 0 until repeatCount) {
                    result = "$result$message $addChar\n"
                }
                showOutput(result)
            }
            // spaceChecked off, nextLineChecked on: repeats separated by spaces
            else if (!spaceChecked) {

                for (i in 0 until repeatCount) {
                    result = "$result$message $addChar "
                }
                showOutput(result)
            }
            // spaceChecked on, nextLineChecked off: one repeat per line
            else if (spaceChecked && (!nextLineChecked)) {
                for (i in 0 until repeatCount) {
                    result = result + message + addChar + "\n"
                }
                showOutput(result)
            } else {
                // Both flags on: repeats are joined with nothing between them.
                for (i in 0 until repeatCount) {
                    result += message + addChar
                }
                showOutput(result)
            }


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_repeater)


        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager


        messageInput = findViewById(R.id.text_for_repeat)
        countInput = findViewById(R.id.number_for_repeate)
        outputView = findViewById(R.id.repeat_text_output)

        spaceCheck = findViewById(R.id.space_Check)
        nextLineCheck = findViewById(R.id.next_Line_Check)
        addCharCheck = findViewById(R.id.add_Char_Check)

        spaceCheckLayout = findViewById(R.id.space_Check_ll)
        nextLineCheckLayout = findViewById(R.id.next_Line_Check_ll)
        addCharCheckLayout = findViewById(R.id.add_Char_Check_ll)

        addCharInput = findViewById(R.id.add_Char_new_et)

        // Sets NumberRangeFilter with arguments 1 and 200 as the count field's only input filter.
        countInput.filters = arrayOf<InputFilter>(
            NumberRangeFilter(1, 200)
        )

        spaceCheckLayout.setOnClickListener(
            SpaceCheckClickListener(
                this
            )
        )
        nextLineCheckLayout.setOnClickListener(
            NextLineCheckClickListener(
                this
            )
        )
        addCharCheckLayout.setOnClickListener(
            AddCharCheckClickListener(
                this
            )
        )


        // fore result textView
        resultLayout = findViewById(R.id.constGenerated)




        // Layout type 1 shows the native ad and hides the banner container; any other type hides
        // the native container and shows a banner.
        if (ApplicationClassHero.getAdLayoutType() == 1) {

            findViewById<View>(R.id.rlBanner).visibility = View.GONE

            NativeAdHelper.showNativeAd(
                this,
                findViewById(R.id.framLarge),
                findViewById(R.id.rlNative))
        } else {
            findViewById<View>(R.id.rlNative).visibility = View.GONE
            NativeAdHelper.showBannerAd(
                this,
                findViewById(R.id.framSmall),
                findViewById(R.id.rlBanner),
                1
            )
        }


        countInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Flags values over 200 while typing; empty text is skipped so that toInt is never
                // called on an empty string.
                if (s.toString().isNotEmpty() && s.toString().toInt() > 200){
                    countInput.error = "200 Max"
                }




            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }

    fun share_click(view: View) {

        val rpResultText = outputView.text.toString()

        // Whitespace-only output counts as empty and is not shared; otherwise a plain-text
        // ACTION_SEND goes through a chooser.
        if (rpResultText.trim { it <= ' ' }.isEmpty()) {
            Toast.makeText(this, "Empty message can't send!", Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, rpResultText)
            startActivity(Intent.createChooser(intent, "Share using"))
        }
    }


}
