/*
 * Looks up a view holder factory by item class in a map built once, on first use, through a
 * synchronized lazy; unregistered classes get the empty holder's factory.
 */
package app.core;

import com.tordevio.v4.gui.mixlist.viewholder.EmptyViewHolder;

public abstract class ViewHolderRegistry {

  public static final SynchronizedLazy holderMap = LazyFactory2.synchronizedLazy(ViewHolderProducerProvider.instance);

  public static RegisteredViewFactory getViewHolderOrDefault(Class itemClass) {
    RegisteredViewFactory factory = (RegisteredViewFactory) ((EntryStore) holderMap.getValue()).entries.get(itemClass);
    if (factory == null) {
      factory = EmptyViewHolder.EMPTY_FACTORY;
    }

    return factory;
  }
}
