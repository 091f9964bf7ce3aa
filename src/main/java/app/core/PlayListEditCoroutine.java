/*
 * A coroutine body that asks the playlist edit fragment's view model to apply a playlist type for
 * the activity, and returns the result boxed as an Integer. invoke builds a fresh instance bound
 * to the continuation through create and runs it at once.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.module.playlist.PlayListEditFragment;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PlayListEditCoroutine extends SuspendLambda implements Function2
{

	public final FragmentActivity activity;
	public final PlayListEditFragment fragment;

	public PlayListEditCoroutine(PlayListEditFragment playlisteditfragment, FragmentActivity fragmentactivity, Continuation continuation)
	{
		super(2, continuation);
		fragment = playlisteditfragment;
		activity = fragmentactivity;
	}

	@Override
	public final Object invoke(Object obj, Object obj1)
	{
		return ((PlayListEditCoroutine)create((CoroutineScope)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation)
	{
		return new PlayListEditCoroutine(fragment, activity, continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		// Rethrows when the resumed value carries a failure, before any work is done.
		KotlinChecks.throwOnFailure(obj);
		// A null playlistType falls back to type 1.
		return new Integer(fragment.getViewModel().applyPlaylistType(activity, fragment.playlistType != null ? fragment.playlistType.intValue() : 1));
	}
}
