/*
 * Starts one pending batch of RecyclerView item animations for a TranslateItemAnimator: kind 0
 * runs moves, kind 1 runs changes, and any other kind runs additions. For each entry it adds the
 * holder to the animator's matching in-flight list and starts a ViewPropertyAnimator with the
 * animator's duration and a listener. It then empties the batch and removes it from the animator's
 * list of pending batches. Element types must match kind (MoveInfo, ChangeInfo or ViewHolder), or
 * the cast in the loop throws ClassCastException.
 */
package app.core;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AnimationRunnable
	implements Runnable
{

	public final TranslateItemAnimator adapter;
	public final ArrayList items;
	public final int kind;

	public AnimationRunnable(TranslateItemAnimator translateitemanimator, ArrayList arraylist, int i)
	{
		kind = i;
		adapter = translateitemanimator;
		items = arraylist;
	}

	@Override
	public final void run()
	{
		int i = kind;
		TranslateItemAnimator animator = adapter;
		ArrayList arraylist = items;
		switch(i)
		{
		case 0:
		{
			for(MoveInfo moveinfo : (ArrayList<MoveInfo>)arraylist)
			{
				RecyclerView.ViewHolder holder = moveinfo.holder;
				View itemView = holder.itemView;
				// Deltas are end minus start. For example, fromX 40 and toX 100 give deltaX 60, so
				// X translation animates to 0; if fromY equals toY, Y is left alone.
				int deltaX = moveinfo.toX - moveinfo.fromX;
				int deltaY = moveinfo.toY - moveinfo.fromY;
				if(deltaX != 0)
					itemView.animate().translationX(0.0F);
				if(deltaY != 0)
					itemView.animate().translationY(0.0F);
				ViewPropertyAnimator viewpropertyanimator = itemView.animate();
				// The holder is added to mMoveAnimations while its move runs. The listener gets
				// both deltas to act on at the end.
				animator.mMoveAnimations.add(holder);
				viewpropertyanimator.setDuration(animator.getMoveDuration()).setListener(new RecyclerAnimatorListener(animator, holder, deltaX, itemView, deltaY, viewpropertyanimator)).start();
			}

			// The batch is cleared and removed from mMovesList only after every move in it has
			// started.
			arraylist.clear();
			animator.mMovesList.remove(arraylist);
			return;
		}
		case 1:
		{
			for(ChangeInfo changeinfo : (ArrayList<ChangeInfo>)arraylist)
			{
				RecyclerView.ViewHolder oldHolder = changeinfo.oldHolder;
				View oldView;
				if(oldHolder == null)
					oldView = null;
				else
					oldView = oldHolder.itemView;
				RecyclerView.ViewHolder newHolder = changeinfo.newHolder;
				View newView;
				if(newHolder != null)
					newView = newHolder.itemView;
				else
					newView = null;
				ArrayList finishQueue = animator.mChangeAnimations;
				// Either holder may be null, and then only the other side animates. The old view
				// slides by the change offset and fades to alpha 0, and the new view returns to
				// translation 0 and alpha 1. ChangeAnimatorListener gets 0 for the old view and 1
				// for the new view.
				if(oldView != null)
				{
					ViewPropertyAnimator viewpropertyanimator1 = oldView.animate().setDuration(animator.getChangeDuration());
					finishQueue.add(changeinfo.oldHolder);
					// For example, fromX 0 and toX 50 send the old view to translationX 50.
					viewpropertyanimator1.translationX(changeinfo.toX - changeinfo.fromX);
					viewpropertyanimator1.translationY(changeinfo.toY - changeinfo.fromY);
					viewpropertyanimator1.alpha(0.0F).setListener(new ChangeAnimatorListener(animator, changeinfo, viewpropertyanimator1, oldView, 0)).start();
				}
				if(newView != null)
				{
					ViewPropertyAnimator viewpropertyanimator2 = newView.animate();
					finishQueue.add(changeinfo.newHolder);
					viewpropertyanimator2.translationX(0.0F).translationY(0.0F).setDuration(animator.getChangeDuration()).alpha(1.0F).setListener(new ChangeAnimatorListener(animator, changeinfo, viewpropertyanimator2, newView, 1)).start();
				}
			}

			arraylist.clear();
			animator.mChangesList.remove(arraylist);
			return;
		}
		default:
		{
			for(RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>)arraylist)
			{
				View view = holder.itemView;
				ViewPropertyAnimator viewpropertyanimator = view.animate();
				// Each added view fades in to alpha 1 over addDuration. The holder is tracked in
				// mAddAnimations while it runs.
				animator.mAddAnimations.add(holder);
				viewpropertyanimator.alpha(1.0F).setDuration(animator.getAddDuration()).setListener(new AddAnimatorListener(animator, holder, view, viewpropertyanimator)).start();
			}

			arraylist.clear();
			animator.mAdditionsList.remove(arraylist);
			return;
		}
		}
	}
}
