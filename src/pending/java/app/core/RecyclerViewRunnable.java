package app.core;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * kind 0 handles a deferred layout pass; any other kind starts the pending item animations.
 */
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
			// Does nothing when a layout is already requested.
			if (recyclerView.a0 && !recyclerView.isLayoutRequested()) {
				if (recyclerView.V) {
					if (recyclerView.d0) {
						recyclerView.c0 = true;
						return;
					} else {
						recyclerView.q();
						return;
					}
				}
				recyclerView.requestLayout();
				return;
			}
			return;
		}
		// Removals start at once; moves and changes wait removeDuration when removals exist;
		// additions wait longest.
		androidx.recyclerview.widget.i animator = this.recyclerView.s0;
		if (animator != null) {
			ListItemAnimator itemAnimator = (ListItemAnimator) animator;
			boolean hasRemovals = !itemAnimator.pendingRemovals.isEmpty();
			boolean hasMoves = !itemAnimator.pendingMoves.isEmpty();
			boolean hasChanges = !itemAnimator.pendingChanges.isEmpty();
			boolean hasAdditions = !itemAnimator.pendingAdditions.isEmpty();
			if (hasRemovals || hasMoves || hasAdditions || hasChanges) {
				Iterator iterator = itemAnimator.pendingRemovals.iterator();
				while (iterator.hasNext()) {
					androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) iterator.next();
					View view = holder.itemView;
					ViewPropertyAnimator animate = view.animate();
					// Each removal is queued and then fades to alpha 0 over removeDuration.
					itemAnimator.dispatchQueue.add(holder);
					animate.setDuration(itemAnimator.removeDuration).alpha(0.0f).setListener(new RemoveAnimationListener(itemAnimator, holder, animate, view)).start();
				}
				itemAnimator.pendingRemovals.clear();
				if (hasMoves) {
					// Pending items are copied into a batch and cleared, so items queued while a
					// batch waits are kept apart.
					ArrayList moves = new ArrayList();
					moves.addAll(itemAnimator.pendingMoves);
					itemAnimator.moveBatches.add(moves);
					itemAnimator.pendingMoves.clear();
					PendingAnimationRunner moveRunner = new PendingAnimationRunner(itemAnimator, moves, 0);
					if (hasRemovals) {
						// The delayed runner is posted on the first item's view.
						ViewCompat.n0(((PendingMove) moves.get(0)).holder.itemView, moveRunner, itemAnimator.removeDuration);
					} else {
						moveRunner.run();
					}
				}
				if (hasChanges) {
					ArrayList changes = new ArrayList();
					changes.addAll(itemAnimator.pendingChanges);
					itemAnimator.changeBatches.add(changes);
					itemAnimator.pendingChanges.clear();
					PendingAnimationRunner changeRunner = new PendingAnimationRunner(itemAnimator, changes, 1);
					if (hasRemovals) {
						ViewCompat.n0(((PendingChange) changes.get(0)).holder.itemView, changeRunner, itemAnimator.removeDuration);
					} else {
						changeRunner.run();
					}
				}
				if (hasAdditions) {
					ArrayList additions = new ArrayList();
					additions.addAll(itemAnimator.pendingAdditions);
					itemAnimator.changeHolderBatches.add(additions);
					itemAnimator.pendingAdditions.clear();
					PendingAnimationRunner addRunner = new PendingAnimationRunner(itemAnimator, additions, 2);
					if (hasRemovals || hasMoves || hasChanges) {
						// additions start after removals and the longer of moves/changes
						long removeDelay = hasRemovals ? itemAnimator.removeDuration : 0L;
						// E.g. removeDuration 120, moveDuration 250, changeDuration 200: additions
						// start after 120 + 250 = 370 ms.
						ViewCompat.n0(((androidx.recyclerview.widget.RecyclerView.ViewHolder) additions.get(0)).itemView, addRunner, removeDelay + Math.max(hasMoves ? itemAnimator.moveDuration : 0L, hasChanges ? itemAnimator.changeDuration : 0L));
					} else {
						addRunner.run();
					}
				}
			}
		}
		// Reached only by the animation kind; kind 0 returns before this.
		this.recyclerView.Q0 = false;
	}
}
