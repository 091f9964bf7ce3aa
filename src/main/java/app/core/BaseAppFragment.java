/*
 * Adds no members to BaseFragment, so subclasses get its behavior unchanged.
 */
package app.core;

import com.tordevio.v4.gui.base.BaseFragment;

public abstract class BaseAppFragment extends BaseFragment {
}
