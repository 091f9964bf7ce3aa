/*
 * Subject-like source that keeps the latest signal in shared SubjectState and forwards each signal
 * to the observers currently held there. onNext stores the value and dispatches it while the
 * subject stays open. onError and onComplete store a terminal value, mark the state inactive and
 * swap the observer array for TERMINATED, then notify the observers taken out. A stored non-null
 * value with active false means the subject has ended, and all three methods then return at once.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ReplaySubscriber extends BaseSource {
  public static final Object[] EMPTY_ARRAY = null;
  
  public final SubjectState state;
  
  public ReplaySubscriber(SubjectState source, SubjectState state) {
    super(source);
    this.state = state;
  }
  
  @Override
  public final void onError(Throwable error) {
    // Ignores an error arriving after a terminal signal, so observers see at most one.
    if (state.value != null && !state.active)
      return; 
    ThrowableWrapper wrapper = new ThrowableWrapper(error);
    SubjectState subject = state;
    subject.value = wrapper;
    subject.active = false;
    SourceObserver[] observers;
    // getAndSet takes the observer array and installs TERMINATED in one step, so a given array is
    // notified of termination once.
    if (((SubscriptionState)subject.get()).terminated) {
      observers = SubscriptionState.EMPTY_OBSERVERS;
    } else {
      observers = ((SubscriptionState)subject.getAndSet(SubscriptionState.TERMINATED)).observers;
    } 
    int n = observers.length;
    List<Throwable> errors = null;
    int j = 0;
    // Every observer is tried even if an earlier one throws; failures are gathered instead of
    // stopping the loop.
    while (j < n) {
      SourceObserver sourceObserver = observers[j];
      try {
        sourceObserver.dispatch(wrapper);
      } catch (Throwable e) {
        if (errors == null)
          errors = new ArrayList<>(); 
        errors.add(e);
      } 
      j++;
    } 
    // Rethrows the gathered failures after all observers have had the error; with none gathered it
    // returns normally.
    rx.exceptions.Exceptions.throwIfAny(errors);
  }
  
  @Override
  public final void onComplete() {
    if (state.value != null && !state.active)
      return; 
    CompleteSentinel complete = AppUtils2.COMPLETE_SENTINEL;
    SubjectState subject = state;
    subject.value = complete;
    subject.active = false;
    SourceObserver[] observers;
    if (((SubscriptionState)subject.get()).terminated) {
      observers = SubscriptionState.EMPTY_OBSERVERS;
    } else {
      observers = ((SubscriptionState)subject.getAndSet(SubscriptionState.TERMINATED)).observers;
    } 
    int n = observers.length;
    int j = 0;
    while (j < n) {
      SourceObserver sourceObserver = observers[j];
      // Here an observer that throws ends the loop, and the remaining observers are not reached.
      sourceObserver.dispatch(complete);
      j++;
    } 
  }
  
  @Override
  public final void onNext(Object value) {
    if (state.value != null && !state.active)
      return; 
    // Null is replaced by a sentinel because a null stored value would read as no value yet in the
    // guard above.
    if (value == null)
      value = AppUtils2.CLOSED_SENTINEL; 
    SubjectState subject = state;
    subject.value = value;
    // Reads the array without swapping it, so the subject stays open for further values.
    SourceObserver[] observers = ((SubscriptionState)subject.get()).observers;
    for (SourceObserver sourceObserver : observers) {
      sourceObserver.dispatch(value);
    } 
  }
}
