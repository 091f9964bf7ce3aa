/*
 * An atomic slot for one Subscription, where EmptySubscription.INSTANCE marks the holder as
 * unsubscribed for good.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionHolder extends AtomicReference implements Subscription
{

	private static final long serialVersionUID = 995205034283130269L;

	public SubscriptionHolder()
	{
	}

	@Override
	public final boolean isUnsubscribed()
	{
		return get() == EmptySubscription.INSTANCE;
	}

	public final void replace(Subscription subscription)
	{
		Subscription subscription1;
		// The compare-and-set loop retries until the swap succeeds. Once the holder is
		// unsubscribed, the incoming subscription is unsubscribed at once instead of stored.
		do
		{
			subscription1 = (Subscription)get();
			if(subscription1 == EmptySubscription.INSTANCE)
			{
				if(subscription != null)
					subscription.unsubscribe();
				return;
			}
		} while(!compareAndSet(subscription1, subscription));
	}

	@Override
	public final void unsubscribe()
	{
		Subscription subscription = (Subscription)get();
		EmptySubscription unsubscribed = EmptySubscription.INSTANCE;
		if(subscription != unsubscribed)
		{
			// Because of getAndSet, only one caller receives the old subscription, so it is
			// unsubscribed at most once even under concurrent calls.
			subscription = (Subscription)getAndSet(unsubscribed);
			if(subscription != null && subscription != unsubscribed)
				subscription.unsubscribe();
		}
	}
}
