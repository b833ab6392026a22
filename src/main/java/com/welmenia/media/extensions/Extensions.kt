/*
 * App-wide helpers for error logging, short toasts on the application context and back-press
 * handling.
 */
package com.welmenia.media.extensions

import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils

fun logE(msg: String, tag: String) = Log.e(tag, msg)

fun toast(msg: String) = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()

/**
 * Presses are swallowed while onBack returns true. When it returns false, the callback disables
 * itself, re-dispatches so the next handler or the activity acts, then re-enables, so it never
 * loops into itself.
 */
fun addOnBackPressed(activity: ComponentActivity, owner: LifecycleOwner = activity, onBack: () -> Boolean) =
    activity.onBackPressedDispatcher.addCallback(owner) {
        if (!onBack()) {
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }
