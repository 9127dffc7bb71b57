package app.tasks

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.core.view.KeyEventDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment

/**
 * Activity base class that owns a lifecycle registry and routes key events through KeyEventDispatcher.
 */
abstract class LifecycleActivity : Activity(), LifecycleOwner, KeyEventDispatcher.Component {
    @JvmField
    val mLifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    /**
     * Gives callers the Activity's own key dispatch, bypassing the override below.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    /**
     * If KeyEventDispatcher.dispatchBeforeHierarchy consumes the event, the rest of dispatch is skipped.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val localWindow: View = window.decorView
        return if (KeyEventDispatcher.dispatchBeforeHierarchy(localWindow, event)) true else KeyEventDispatcher.dispatchKeyEvent(this, localWindow, this, event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportFragment.injectIfNeededIn(this)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // The registry is marked CREATED before super.onSaveInstanceState writes the state.
        mLifecycleRegistry.markState(Lifecycle.State.CREATED)
        super.onSaveInstanceState(outState)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val localWindow: View = window.decorView
        return if (KeyEventDispatcher.dispatchBeforeHierarchy(localWindow, event)) true else super.dispatchKeyShortcutEvent(event)
    }
}
