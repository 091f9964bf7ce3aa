package app.core;

import android.os.Bundle;

/** Owner of a lifecycle whose state can be written to a bundle. */
public interface StateOwner {
    Bundle saveState();
}
