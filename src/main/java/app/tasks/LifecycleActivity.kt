package app.tasks

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.F_2
import androidx.lifecycle.H_2
import androidx.lifecycle.t_2
import androidx.lifecycle.v_2

import com.google.android.gms.internal.measurement.g2_2

import keys.SuperKeyDispatcher

/**
 * Activity base class that owns a lifecycle registry and routes key events through g2_2.
 */
abstract class LifecycleActivity : Activity(), t_2, SuperKeyDispatcher {
    @JvmField
    val mLifecycleRegistry: v_2 = v_2(this)

    /**
     * Gives callers the Activity's own key dispatch, bypassing the override below.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    /**
     * If g2_2.e consumes the event, the rest of dispatch is skipped.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val localWindow: View = window.decorView
        return if (g2_2.e(localWindow, event)) true else g2_2.f(this, localWindow, this, event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentState = H_2.o
        F_2.b(this)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // g() runs before super.onSaveInstanceState writes the state.
        mLifecycleRegistry.g()
        super.onSaveInstanceState(outState)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val localWindow: View = window.decorView
        return if (g2_2.e(localWindow, event)) true else super.dispatchKeyShortcutEvent(event)
    }
}
