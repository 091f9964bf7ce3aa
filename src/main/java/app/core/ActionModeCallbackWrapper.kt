/*
 * Lets a platform ActionMode.Callback drive an appcompat action mode. Each callback converts the
 * support mode and menu into platform types before forwarding: the mode through
 * getActionModeWrapper, the menu through wrapMenu, and items through a new MenuItemWrapperICS. The
 * callback, context, wrapper list and menu cache sit in the four untyped slots, and every callback
 * casts them to those types.
 */
package app.core

import androidx.collection.SimpleArrayMap
import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.core.internal.view.SupportMenu
import androidx.core.internal.view.SupportMenuItem
import androidx.appcompat.view.ActionMode as SupportActionMode

class ActionModeCallbackWrapper : SupportActionMode.Callback {

    // Generic slots; what each one holds depends on the constructor used.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    constructor(context: Context?, callback: ActionMode.Callback?) {
        secondary = context
        primary = callback
        tertiary = ArrayList<ActionModeWrapper>()
        quaternary = SimpleArrayMap<Menu?, Menu?>()
    }

    // ============= Action Mode =============

    fun getActionModeWrapper(mode: SupportActionMode): ActionModeWrapper {
        // The list grows by one per distinct mode; nothing here removes entries, not even
        // onDestroyActionMode.
        val wrappers = tertiary as ArrayList<ActionModeWrapper?>
        // Wrappers are matched by identity, so each mode gets one wrapper that is reused across
        // callbacks.
        wrappers.forEach { if (it != null && it.wrappedMode === mode) return it }
        val actionModeWrapper = ActionModeWrapper(secondary as Context, mode)
        wrappers.add(actionModeWrapper)
        return actionModeWrapper
    }

    fun wrapMenu(menu: Menu): Menu {
        val menus = quaternary as SimpleArrayMap<Menu?, Menu?>
        // Each menu is wrapped once and cached for later callbacks.
        var orDefault = menus.getOrDefault(menu, null)
        if (orDefault == null) {
            // The cast requires the incoming menu to be a SupportMenu; any other Menu throws
            // ClassCastException.
            orDefault = MenuWrapperICS(secondary as Context, menu as SupportMenu)
            menus.put(menu, orDefault)
        }
        return orDefault
    }

    override fun onCreateActionMode(mode: SupportActionMode, menu: Menu): Boolean =
        (primary as ActionMode.Callback).onCreateActionMode(getActionModeWrapper(mode), wrapMenu(menu))

    override fun onPrepareActionMode(mode: SupportActionMode, menu: Menu): Boolean =
        (primary as ActionMode.Callback).onPrepareActionMode(getActionModeWrapper(mode), wrapMenu(menu))

    /**
     * Menu items are not cached: each click builds a fresh MenuItemWrapperICS.
     */
    override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean =
        (primary as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            MenuItemWrapperICS(secondary as Context, item as SupportMenuItem)
        )

    /**
     * This still looks the wrapper up, so a mode first seen here gets one added.
     */
    override fun onDestroyActionMode(mode: SupportActionMode) {
        (primary as ActionMode.Callback).onDestroyActionMode(getActionModeWrapper(mode))
    }
}
