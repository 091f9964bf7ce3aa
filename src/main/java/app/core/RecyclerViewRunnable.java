/*
 * A Runnable posted for a RecyclerView that does one of two jobs, chosen by kind. Kind 0 flushes
 * deferred adapter updates, but only after the first layout and while no layout is requested. It
 * defers the flush when layout is suppressed and requests a layout when the view is not attached.
 * Any other kind starts the pending animations of a TranslateItemAnimator in stages. Removals
 * begin at once, moves and changes wait for the removals, and additions wait for both. Each batch
 * is copied into the animator's running lists and its pending list is cleared. After that the
 * posted-runner flag is cleared so a later pass can post again.
 */
package app.core;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewPrefetchAccess;

import java.util.ArrayList;
import java.util.Iterator;

public final class RecyclerViewRunnable implements Runnable {

	public final int kind;
	public final RecyclerView recyclerView;

	public RecyclerViewRunnable(RecyclerView recyclerView, int i) {
		this.kind = i;
		this.recyclerView = recyclerView;
	}

	@Override
	public void run() {
		if (this.kind == 0) {
			RecyclerView recyclerView = this.recyclerView;
			// A pending layout or an incomplete first layout will process the updates anyway, so
			// nothing is done here then.
			if (RecyclerViewPrefetchAccess.isFirstLayoutComplete(recyclerView) && !recyclerView.isLayoutRequested()) {
				if (RecyclerViewPrefetchAccess.isAttached(recyclerView)) {
					if (RecyclerViewPrefetchAccess.isLayoutSuppressed(recyclerView)) {
						// Marks the layout as deferred so it runs once layout is no longer
						// suppressed.
						RecyclerViewPrefetchAccess.setLayoutWasDefered(recyclerView, true);
						return;
					} else {
						RecyclerViewPrefetchAccess.consumePendingUpdateOperations(recyclerView);
						return;
					}
				}
				recyclerView.requestLayout();
				return;
			}
			return;
		}
		// Only reached when kind is not 0. An animator of another class fails the cast.
		RecyclerView.ItemAnimator animator = this.recyclerView.getItemAnimator();
		if (animator != null) {
			TranslateItemAnimator itemAnimator = (TranslateItemAnimator) animator;
			boolean hasRemovals = !itemAnimator.mPendingRemovals.isEmpty();
			boolean hasMoves = !itemAnimator.mPendingMoves.isEmpty();
			boolean hasChanges = !itemAnimator.mPendingChanges.isEmpty();
			boolean hasAdditions = !itemAnimator.mPendingAdditions.isEmpty();
			if (hasRemovals || hasMoves || hasAdditions || hasChanges) {
				// Each removal fades to alpha 0 over the remove duration and is tracked in
				// mRemoveAnimations until its listener runs.
				Iterator iterator = itemAnimator.mPendingRemovals.iterator();
				while (iterator.hasNext()) {
					androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) iterator.next();
					View view = holder.itemView;
					ViewPropertyAnimator animate = view.animate();
					itemAnimator.mRemoveAnimations.add(holder);
					animate.setDuration(itemAnimator.getRemoveDuration()).alpha(0.0f).setListener(new RemoveAnimationListener(itemAnimator, holder, animate, view)).start();
				}
				// Cleared before later batches start, so items queued during this run form a fresh
				// batch.
				itemAnimator.mPendingRemovals.clear();
				if (hasMoves) {
					ArrayList moves = new ArrayList();
					moves.addAll(itemAnimator.mPendingMoves);
					itemAnimator.mMovesList.add(moves);
					itemAnimator.mPendingMoves.clear();
					AnimationRunnable moveRunner = new AnimationRunnable(itemAnimator, moves, 0);
					// The delay is posted on the first move's view, which exists because hasMoves
					// guarantees a non-empty list.
					if (hasRemovals) {
						ViewCompat.postOnAnimationDelayed(((MoveInfo) moves.get(0)).holder.itemView, moveRunner, itemAnimator.getRemoveDuration());
					} else {
						moveRunner.run();
					}
				}
				if (hasChanges) {
					ArrayList changes = new ArrayList();
					changes.addAll(itemAnimator.mPendingChanges);
					itemAnimator.mChangesList.add(changes);
					itemAnimator.mPendingChanges.clear();
					AnimationRunnable changeRunner = new AnimationRunnable(itemAnimator, changes, 1);
					if (hasRemovals) {
						ViewCompat.postOnAnimationDelayed(((ChangeInfo) changes.get(0)).oldHolder.itemView, changeRunner, itemAnimator.getRemoveDuration());
					} else {
						changeRunner.run();
					}
				}
				if (hasAdditions) {
					ArrayList additions = new ArrayList();
					additions.addAll(itemAnimator.mPendingAdditions);
					itemAnimator.mAdditionsList.add(additions);
					itemAnimator.mPendingAdditions.clear();
					AnimationRunnable addRunner = new AnimationRunnable(itemAnimator, additions, 2);
					if (hasRemovals || hasMoves || hasChanges) {
						// additions start after removals and the longer of moves/changes
						long removeDelay = hasRemovals ? itemAnimator.getRemoveDuration() : 0L;
						// For example, with remove, move and change durations of 120, 250 and 180
						// ms, additions start after 120 + 250 = 370 ms. Without removals they
						// start after 250 ms.
						ViewCompat.postOnAnimationDelayed(((androidx.recyclerview.widget.RecyclerView.ViewHolder) additions.get(0)).itemView, addRunner, removeDelay + Math.max(hasMoves ? itemAnimator.getMoveDuration() : 0L, hasChanges ? itemAnimator.getChangeDuration() : 0L));
					} else {
						addRunner.run();
					}
				}
			}
		}
		// Runs on every path except kind 0, including when there is no animator or nothing is
		// pending.
		RecyclerViewPrefetchAccess.setPostedAnimatorRunner(this.recyclerView, false);
	}
}
