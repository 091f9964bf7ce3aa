/*
 * Queues RecyclerView item animations as they are reported and starts them in phases from
 * runPendingAnimations. Each animate* call ends the holder's running animation, sets the view's
 * start state (alpha 0 for additions, an opposite translation for moves and for the new view of a
 * change) and appends to a pending list. runPendingAnimations fades removals at once and hands
 * batches of moves, changes and additions to AnimationRunnable, delayed while earlier phases run.
 * The pending lists, batch lists and running lists together decide isRunning(), and
 * dispatchFinishedWhenDone sends the finish-all callback once all of them are empty.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;

import java.util.ArrayList;

public final class TranslateItemAnimator extends androidx.recyclerview.widget.SimpleItemAnimator {
    public static TimeInterpolator interpolator;
    public boolean running;
    /**
     * The four mPending lists hold holders or records from animate* calls that have not started
     * yet; runPendingAnimations empties them.
     */
    public ArrayList mPendingRemovals;
    public ArrayList mPendingAdditions;
    public ArrayList mPendingMoves;
    public ArrayList mPendingChanges;
    /**
     * One batch list is added per runPendingAnimations call for each phase, and endAnimation drops
     * a batch once it becomes empty.
     */
    public ArrayList mAdditionsList;
    public ArrayList mMovesList;
    public ArrayList mChangesList;
    /**
     * These four lists hold holders whose animation is in flight; isRunning() checks them and
     * endAnimations cancels their view animators.
     */
    public ArrayList mAddAnimations;
    public ArrayList mMoveAnimations;
    public ArrayList mRemoveAnimations;
    public ArrayList mChangeAnimations;

    public TranslateItemAnimator() {
        this.mPendingRemovals = new ArrayList();
        this.mPendingAdditions = new ArrayList();
        this.mPendingMoves = new ArrayList();
        this.mPendingChanges = new ArrayList();
        this.mAdditionsList = new ArrayList();
        this.mMovesList = new ArrayList();
        this.mChangesList = new ArrayList();
        this.mAddAnimations = new ArrayList();
        this.mMoveAnimations = new ArrayList();
        this.mRemoveAnimations = new ArrayList();
        this.mChangeAnimations = new ArrayList();
    }

    /**
     * Starts what is pending: removals at once, then moves and changes once the removals are
     * done, then additions once those are done.
     */
    @Override
    public final void runPendingAnimations() {
        boolean removalsPending = !this.mPendingRemovals.isEmpty();
        boolean movesPending = !this.mPendingMoves.isEmpty();
        boolean changesPending = !this.mPendingChanges.isEmpty();
        boolean additionsPending = !this.mPendingAdditions.isEmpty();
        // With nothing queued, the method returns without starting or dispatching anything.
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            return;
        }
        for (Object holder : this.mPendingRemovals) {
            animateRemoveImpl((androidx.recyclerview.widget.RecyclerView.ViewHolder) holder);
        }
        this.mPendingRemovals.clear();
        if (movesPending) {
            // The batch is copied before the pending list is cleared, so animate* calls made
            // during the delay go to the fresh pending list and not into this batch.
            ArrayList moves = new ArrayList(this.mPendingMoves);
            this.mMovesList.add(moves);
            this.mPendingMoves.clear();
            AnimationRunnable mover = new AnimationRunnable(this, moves, 0);
            if (removalsPending) {
                // The runnable is posted on the first move's view and waits one remove duration,
                // so moves start after the removed items have faded.
                ViewCompat.postOnAnimationDelayed(((MoveInfo) moves.get(0)).holder.itemView, mover, getRemoveDuration());
            } else {
                mover.run();
            }
        }
        if (changesPending) {
            ArrayList changes = new ArrayList(this.mPendingChanges);
            this.mChangesList.add(changes);
            this.mPendingChanges.clear();
            AnimationRunnable changer = new AnimationRunnable(this, changes, 1);
            if (removalsPending) {
                // Changes also wait one remove duration, posted on the old view of the first
                // change record.
                ViewCompat.postOnAnimationDelayed(((ChangeInfo) changes.get(0)).oldHolder.itemView, changer, getRemoveDuration());
            } else {
                changer.run();
            }
        }
        if (additionsPending) {
            ArrayList additions = new ArrayList(this.mPendingAdditions);
            this.mAdditionsList.add(additions);
            this.mPendingAdditions.clear();
            AnimationRunnable adder = new AnimationRunnable(this, additions, 2);
            if (removalsPending || movesPending || changesPending) {
                long removeDuration = removalsPending ? getRemoveDuration() : 0;
                long moveDuration = movesPending ? getMoveDuration() : 0;
                long changeDuration = changesPending ? getChangeDuration() : 0;
                // Moves and changes run side by side, so only the longer of the two counts. For
                // example, remove 120, move 250 and change 200 give 120 + max(250, 200) = 370
                // before additions start.
                long totalDelay = removeDuration + Math.max(moveDuration, changeDuration);
                ViewCompat.postOnAnimationDelayed(((androidx.recyclerview.widget.RecyclerView.ViewHolder) additions.get(0)).itemView, adder, totalDelay);
            } else {
                adder.run();
            }
        }
    }

    @Override
    public final boolean animateRemove(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        // Any running animation on the holder is ended first so the fade starts from a settled
        // view. Returning true tells RecyclerView that runPendingAnimations must be called.
        resetAnimation(holder);
        this.mPendingRemovals.add(holder);
        return true;
    }

    /** Fades the removed view out; it gets alpha 1 back at the end. */
    public final void animateRemoveImpl(final androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final android.view.ViewPropertyAnimator animation = view.animate();
        // The holder is added before the fade starts, so isRunning() counts it until
        // onAnimationEnd removes it.
        this.mRemoveAnimations.add(holder);
        animation.setDuration(getRemoveDuration()).alpha(0.0f).setListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animator) {
                dispatchRemoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animator) {
                // The listener is detached first because animate() returns the same animator
                // object for this view, and a later animation must not fire these callbacks.
                animation.setListener(null);
                // Alpha is restored so the view is fully visible again if it is reused.
                view.setAlpha(1.0f);
                dispatchRemoveFinished(holder);
                mRemoveAnimations.remove(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    @Override
    public final boolean animateAdd(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        resetAnimation(holder);
        // The view starts invisible. If the animation is cut short, endAnimation or endAnimations
        // set alpha back to 1.
        holder.itemView.setAlpha(0.0f);
        this.mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public final boolean animateMove(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        return animateMoveImpl(holder, fromX, fromY, toX, toY);
    }

    /** As the change with holder infos, from the given positions. */
    @Override
    public final boolean animateChange(androidx.recyclerview.widget.RecyclerView.ViewHolder oldHolder, androidx.recyclerview.widget.RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // When the same holder stays bound, the change is handled as a plain move.
        if (oldHolder == newHolder) {
            return animateMoveImpl(oldHolder, fromX, fromY, toX, toY);
        }
        // Translation and alpha are read before resetAnimation, which may set them to 0 and 1, and
        // then written back so the old view continues from where it was.
        float translationX = oldHolder.itemView.getTranslationX();
        float translationY = oldHolder.itemView.getTranslationY();
        float alpha = oldHolder.itemView.getAlpha();
        resetAnimation(oldHolder);
        oldHolder.itemView.setTranslationX(translationX);
        oldHolder.itemView.setTranslationY(translationY);
        oldHolder.itemView.setAlpha(alpha);
        if (newHolder != null) {
            resetAnimation(newHolder);
            // The new view is offset back toward the old position, corrected by the old view's
            // translation. For example, fromX 0, toX 100 and translationX 10 give -(int)(100 - 10)
            // = -90.
            newHolder.itemView.setTranslationX(-((int) ((toX - fromX) - translationX)));
            newHolder.itemView.setTranslationY(-((int) ((toY - fromY) - translationY)));
            newHolder.itemView.setAlpha(0.0f);
        }
        this.mPendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    /**
     * Cancels each holder view's animator. Walking from the end keeps the indices valid if a
     * cancel callback removes the holder from this list.
     */
    public static void cancelAll(ArrayList arrayList) {
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            ((androidx.recyclerview.widget.RecyclerView.ViewHolder) arrayList.get(size)).itemView.animate().cancel();
        }
    }

    /**
     * Holder-info form of animateChange. The start comes from h3 and the end from ihi, except that
     * when rVar2 is to be ignored the end equals the start. The rest mirrors the int form above.
     */
    @Override
    public final boolean animateChange(androidx.recyclerview.widget.RecyclerView.ViewHolder rVar, androidx.recyclerview.widget.RecyclerView.ViewHolder rVar2, ItemHolderInfo h3, ItemHolderInfo ihi) {
        int i7 = h3.left;
        int i8 = h3.top;
        int i4;
        int i6;
        // With the end equal to the start, a same-holder call makes animateMoveImpl see no motion
        // unless the view is already translated, and it finishes at once.
        if (androidx.recyclerview.widget.RecyclerViewAccess.shouldIgnore(rVar2)) {
            i4 = h3.left;
            i6 = h3.top;
        } else {
            i4 = ihi.left;
            i6 = ihi.top;
        }
        boolean z;
        if (rVar == rVar2) {
            z = animateMoveImpl(rVar, i7, i8, i4, i6);
        } else {
            float translationX = rVar.itemView.getTranslationX();
            float translationY = rVar.itemView.getTranslationY();
            float alpha = rVar.itemView.getAlpha();
            resetAnimation(rVar);
            rVar.itemView.setTranslationX(translationX);
            rVar.itemView.setTranslationY(translationY);
            rVar.itemView.setAlpha(alpha);
            resetAnimation(rVar2);
            rVar2.itemView.setTranslationX(-((int) ((i4 - i7) - translationX)));
            rVar2.itemView.setTranslationY(-((int) ((i6 - i8) - translationY)));
            rVar2.itemView.setAlpha(0.0f);
            this.mPendingChanges.add(new ChangeInfo(rVar, rVar2, i7, i8, i4, i6));
            z = true;
        }
        return z;
    }

    /**
     * Finishes one holder's animations at once, wherever they are queued or running. Each matching
     * record gets translation 0 or alpha 1 and its own dispatchAnimationFinished, emptied batches
     * are dropped, the holder leaves the running lists, and finish-all is sent if nothing is left.
     */
    @Override
    public final void endAnimation(androidx.recyclerview.widget.RecyclerView.ViewHolder rVar) {
        View view = rVar.itemView;
        // The view animator is cancelled before the properties are reset below, so a running
        // animation cannot overwrite them afterwards.
        view.animate().cancel();
        ArrayList pendingMoves = this.mPendingMoves;
        // The loop walks backwards so that removing an entry does not shift the ones still to be
        // visited.
        for (int size = pendingMoves.size() - 1; size >= 0; size--) {
            if (((MoveInfo) pendingMoves.get(size)).holder == rVar) {
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                dispatchAnimationFinished(rVar);
                pendingMoves.remove(size);
            }
        }
        // A pending change record is dropped only after both of its holders have been released.
        endChangeAnimation(rVar, this.mPendingChanges);
        // A pending removal was never faded, but alpha is set to 1 anyway before finishing.
        if (this.mPendingRemovals.remove(rVar)) {
            view.setAlpha(1.0f);
            dispatchAnimationFinished(rVar);
        }
        if (this.mPendingAdditions.remove(rVar)) {
            view.setAlpha(1.0f);
            dispatchAnimationFinished(rVar);
        }
        ArrayList changesList = this.mChangesList;
        for (int size2 = changesList.size() - 1; size2 >= 0; size2--) {
            ArrayList arrayList = (ArrayList) changesList.get(size2);
            endChangeAnimation(rVar, arrayList);
            if (arrayList.isEmpty()) {
                changesList.remove(size2);
            }
        }
        ArrayList movesList = this.mMovesList;
        for (int size3 = movesList.size() - 1; size3 >= 0; size3--) {
            ArrayList arrayList2 = (ArrayList) movesList.get(size3);
            for (int size4 = arrayList2.size() - 1; size4 >= 0; size4--) {
                if (((MoveInfo) arrayList2.get(size4)).holder == rVar) {
                    view.setTranslationY(0.0f);
                    view.setTranslationX(0.0f);
                    dispatchAnimationFinished(rVar);
                    arrayList2.remove(size4);
                    // Empty batches are dropped so isRunning() does not report work that is gone.
                    if (arrayList2.isEmpty()) {
                        movesList.remove(size3);
                    }
                    break;
                }
            }
        }
        ArrayList additionsList = this.mAdditionsList;
        for (int size5 = additionsList.size() - 1; size5 >= 0; size5--) {
            ArrayList arrayList3 = (ArrayList) additionsList.get(size5);
            if (arrayList3.remove(rVar)) {
                view.setAlpha(1.0f);
                dispatchAnimationFinished(rVar);
                if (arrayList3.isEmpty()) {
                    additionsList.remove(size5);
                }
            }
        }
        this.mRemoveAnimations.remove(rVar);
        this.mAddAnimations.remove(rVar);
        this.mChangeAnimations.remove(rVar);
        this.mMoveAnimations.remove(rVar);
        dispatchFinishedWhenDone();
    }

    /**
     * Ends everything. Pending records are finished without running. Then, if anything is still in
     * flight, started batches are finished, every running view animator is cancelled and
     * finish-all is dispatched.
     */
    @Override
    public final void endAnimations() {
        ArrayList pendingMoves = this.mPendingMoves;
        for (int size = pendingMoves.size() - 1; size >= 0; size--) {
            MoveInfo moveInfo = (MoveInfo) pendingMoves.get(size);
            View view = moveInfo.holder.itemView;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            dispatchAnimationFinished(moveInfo.holder);
            pendingMoves.remove(size);
        }
        ArrayList pendingRemovals = this.mPendingRemovals;
        for (int size = pendingRemovals.size() - 1; size >= 0; size--) {
            // Pending removals have not changed their view yet, so they are only reported as
            // finished.
            dispatchAnimationFinished((androidx.recyclerview.widget.RecyclerView.ViewHolder) pendingRemovals.get(size));
            pendingRemovals.remove(size);
        }
        ArrayList pendingAdditions = this.mPendingAdditions;
        for (int size = pendingAdditions.size() - 1; size >= 0; size--) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder rVar = (androidx.recyclerview.widget.RecyclerView.ViewHolder) pendingAdditions.get(size);
            rVar.itemView.setAlpha(1.0f);
            dispatchAnimationFinished(rVar);
            pendingAdditions.remove(size);
        }
        ArrayList pendingChanges = this.mPendingChanges;
        for (int size = pendingChanges.size() - 1; size >= 0; size--) {
            // Each record releases both of its holders; the list is cleared afterwards in one
            // step.
            endChangeAnimations((ChangeInfo) pendingChanges.get(size));
        }
        pendingChanges.clear();
        // Once the pending lists are empty, a false result means no batch or running animation is
        // left, and the method returns without dispatching finish-all.
        if (!isRunning()) {
            return;
        }
        ArrayList movesList = this.mMovesList;
        for (int size = movesList.size() - 1; size >= 0; size--) {
            ArrayList arrayList = (ArrayList) movesList.get(size);
            for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                MoveInfo moveInfo = (MoveInfo) arrayList.get(size2);
                View view = moveInfo.holder.itemView;
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                dispatchAnimationFinished(moveInfo.holder);
                arrayList.remove(size2);
                if (arrayList.isEmpty()) {
                    movesList.remove(arrayList);
                }
            }
        }
        ArrayList additionsList = this.mAdditionsList;
        for (int size = additionsList.size() - 1; size >= 0; size--) {
            ArrayList arrayList = (ArrayList) additionsList.get(size);
            for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder rVar = (androidx.recyclerview.widget.RecyclerView.ViewHolder) arrayList.get(size2);
                rVar.itemView.setAlpha(1.0f);
                dispatchAnimationFinished(rVar);
                arrayList.remove(size2);
                if (arrayList.isEmpty()) {
                    additionsList.remove(arrayList);
                }
            }
        }
        ArrayList changesList = this.mChangesList;
        for (int size = changesList.size() - 1; size >= 0; size--) {
            ArrayList arrayList = (ArrayList) changesList.get(size);
            for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                endChangeAnimations((ChangeInfo) arrayList.get(size2));
                if (arrayList.isEmpty()) {
                    changesList.remove(arrayList);
                }
            }
        }
        // Running animations are cancelled after the batches have been finished, and finish-all is
        // dispatched unconditionally on this path.
        cancelAll(this.mRemoveAnimations);
        cancelAll(this.mMoveAnimations);
        cancelAll(this.mAddAnimations);
        cancelAll(this.mChangeAnimations);
        dispatchAnimationsFinished();
    }

    @Override
    public final boolean isRunning() {
        return !this.mPendingAdditions.isEmpty() || !this.mPendingChanges.isEmpty() || !this.mPendingMoves.isEmpty() || !this.mPendingRemovals.isEmpty() || !this.mMoveAnimations.isEmpty() || !this.mRemoveAnimations.isEmpty() || !this.mAddAnimations.isEmpty() || !this.mChangeAnimations.isEmpty() || !this.mMovesList.isEmpty() || !this.mAdditionsList.isEmpty() || !this.mChangesList.isEmpty();
    }

    /**
     * Queues a move from (i4, i6) to (i7, i8), counting any current translation into the start.
     * For example, moving from 0,0 to 0,100 with translationY 20 gives a start y of 20 and a delta
     * of 80, so the view is set to translationY -80. A zero delta on both axes finishes the holder
     * at once and returns false, so no runPendingAnimations call is requested.
     */
    public final boolean animateMoveImpl(androidx.recyclerview.widget.RecyclerView.ViewHolder rVar, int i4, int i6, int i7, int i8) {
        View view = rVar.itemView;
        // Translation is read before resetAnimation, which can zero it when it ends an earlier
        // move.
        int translationX = i4 + ((int) view.getTranslationX());
        int translationY = i6 + ((int) rVar.itemView.getTranslationY());
        resetAnimation(rVar);
        int i9 = i7 - translationX;
        int i11 = i8 - translationY;
        if (i9 == 0 && i11 == 0) {
            dispatchAnimationFinished(rVar);
            return false;
        }
        // Only a nonzero axis is written, so an axis that does not move keeps the value
        // resetAnimation left it with.
        if (i9 != 0) {
            view.setTranslationX(-i9);
        }
        if (i11 != 0) {
            view.setTranslationY(-i11);
        }
        this.mPendingMoves.add(new MoveInfo(rVar, translationX, translationY, i7, i8));
        return true;
    }

    public final void dispatchFinishedWhenDone() {
        // dispatchAnimationsFinished() is called only once isRunning() reports no work left.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /**
     * Releases rVar from each change record in the list, walking backwards. A record is removed
     * only once both its holders are null.
     */
    public final void endChangeAnimation(androidx.recyclerview.widget.RecyclerView.ViewHolder rVar, ArrayList list) {
        for (int size = list.size() - 1; size >= 0; size--) {
            ChangeInfo changeInfo = (ChangeInfo) list.get(size);
            if (endChangeAnimationIfNecessary(changeInfo, rVar) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                list.remove(changeInfo);
            }
        }
    }

    /**
     * Releases whichever holders the record still has; a null slot has already been released and
     * is skipped.
     */
    public final void endChangeAnimations(ChangeInfo changeInfo) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder rVar = changeInfo.oldHolder;
        if (rVar != null) {
            endChangeAnimationIfNecessary(changeInfo, rVar);
        }
        androidx.recyclerview.widget.RecyclerView.ViewHolder rVar2 = changeInfo.newHolder;
        if (rVar2 != null) {
            endChangeAnimationIfNecessary(changeInfo, rVar2);
        }
    }

    /**
     * Returns false if rVar is in neither slot. Otherwise it nulls the matching slot, resets alpha
     * to 1 and translation to 0, and dispatches finished. newHolder is checked first, so if both
     * slots hold the same holder only newHolder is cleared on each call.
     */
    public final boolean endChangeAnimationIfNecessary(ChangeInfo changeInfo, androidx.recyclerview.widget.RecyclerView.ViewHolder rVar) {
        if (changeInfo.newHolder == rVar) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder == rVar) {
            changeInfo.oldHolder = null;
        } else {
            return false;
        }
        rVar.itemView.setAlpha(1.0f);
        rVar.itemView.setTranslationX(0.0f);
        rVar.itemView.setTranslationY(0.0f);
        dispatchAnimationFinished(rVar);
        return true;
    }

    /**
     * The default ValueAnimator interpolator is created once and cached in the static field. It is
     * set on the holder's animator before all of that holder's animations are ended through
     * endAnimation.
     */
    public final void resetAnimation(androidx.recyclerview.widget.RecyclerView.ViewHolder rVar) {
        if (interpolator == null) {
            interpolator = new ValueAnimator().getInterpolator();
        }
        rVar.itemView.animate().setInterpolator(interpolator);
        endAnimation(rVar);
    }
}
