/*
 * An entry screen that immediately opens PrivateActivity and then finishes itself, so it does not
 * stay on the back stack.
 */
package com.norrorel.modulelogin.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class LauncherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, PrivateActivity::class.java))
        finish()
    }
}
