package app.core;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the saved-state handles of one owner, by key, for as long as the owner's store lives. */
public final class HandlesViewModel extends ViewModel {
    public final Map handles = new LinkedHashMap();
}
