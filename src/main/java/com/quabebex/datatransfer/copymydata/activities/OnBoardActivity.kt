/*
 * Runs a two-step onboarding screen driven by the count field: the first tap on the next button
 * swaps the layout background to a second intro image, and the second tap stores the onboarding
 * status as "no" and opens the get-started screen.
 */
package com.quabebex.datatransfer.copymydata.activities

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.utils.Utility

class OnBoardActivity : AppCompatActivity() {

    /**
     * Is 0 before the first tap and 1 afterwards; it is never raised past 1, so every later tap
     * repeats the status write and the launch.
     */
    var count = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_board)

        val btnNext = findViewById<AppCompatButton>(R.id.btnNext)
        btnNext.setOnClickListener {
            if (count == 0) {
                findViewById<LinearLayout>(R.id.svSplash).background = getDrawable(R.drawable.intro2)
                count++
            } else if (count == 1) {
                Utility.setOnboardStatus(applicationContext, "no")
                startActivity(Intent(applicationContext, GetStartedScreenActivity::class.java))
            }
        }
    }

}
