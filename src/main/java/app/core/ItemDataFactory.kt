package app.core

import kotlin.reflect.KClass

/**
 * An item shown by the holder class, whose factory is looked up in the view holder registry.
 */
fun ItemData(viewHolder: KClass<*>, data: Any?, source: String?, extra: Any?): ItemData =
    ItemData(ViewHolderRegistry.getViewHolderOrDefault(viewHolder.java), data, source, extra)
