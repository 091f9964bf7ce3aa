/*
 * A LifecycleOwner that also exposes its SavedStateRegistry.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
