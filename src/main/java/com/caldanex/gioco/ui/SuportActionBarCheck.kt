/*
 * Shows or hides the activity's support action bar on request. Whenever it changes the bar, it
 * sets the window to fit inside the system bars.
 */
package com.caldanex.gioco.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

fun AppCompatActivity.showSupportActionBar(show: Boolean) {

        // Each branch runs only when the bar's state differs from the request. With no action bar,
        // nothing happens.
        if (supportActionBar?.isShowing ==true && !show) {
            supportActionBar?.hide()
            // show is false in this branch, so this passes true, the same value the show branch
            // passes.
            WindowCompat.setDecorFitsSystemWindows(window, !show)
         }
        if (supportActionBar?.isShowing == false && show) {
                supportActionBar?.show()
                WindowCompat.setDecorFitsSystemWindows(window, true)

        }


}
