/*
 * Each lifecycle callback is published as an event on lifecycleSubject, and bindUntilEvent ends a
 * stream when a chosen event arrives. On the way up, from attach to resume, the event is sent
 * after the super call. On the way down, from pause to detach, it is sent before the super call,
 * so subscribers react while the fragment is still in the earlier state. mActivity is set in
 * onAttach and cleared after onDetach.
 */
package com.trello.rxlifecycle.components;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.core.FragmentLifecycleEvent;
import app.core.ReportBuilder;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A Fragment that emits its lifecycle steps, so that streams can end at a chosen step, and that
 * keeps the activity it is attached to. It also carries the page information that the app's
 * screens override: page name, source, title, toolbar and report parameters.
 */
public class RxFragment extends Fragment {
    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a late subscriber
     * learns the current step at once; before onAttach it holds no value.
     */
    public final BehaviorSubject<FragmentLifecycleEvent> lifecycleSubject = BehaviorSubject.create();
    public AppCompatActivity mActivity;

    public String getPageName() {
        return null;
    }

    public ReportBuilder getExtraParams() {
        return null;
    }

    public String getSource() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getString("key_source") : null;
    }

    public String getSourceName() {
        return getSource();
    }

    public boolean isTrackable() {
        return false;
    }

    public String getTitle() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getString("key_title") : null;
    }

    public Toolbar getToolbar() {
        return null;
    }

    /**
     * asObservable hides the subject, so callers can read events but cannot push them.
     */
    public final Observable<FragmentLifecycleEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    /**
     * The stream ends when the fragment first reaches the given step.
     */
    public final <T> Observable.Transformer<T, T> bindUntilEvent(final FragmentLifecycleEvent event) {
        // takeFirst completes on the first match, so later repeats of the step have no effect. If
        // the step is the latest event when subscribing, it is replayed and the stream ends at
        // once. Example: bound to PAUSE while resumed, the stream ends at the next onPause.
        return source -> source.takeUntil(lifecycleSubject.takeFirst(e -> e == event));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Null when the host is not an AppCompatActivity, so each use of mActivity must check for
        // null.
        mActivity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
        lifecycleSubject.onNext(FragmentLifecycleEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentLifecycleEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentLifecycleEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentLifecycleEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentLifecycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentLifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentLifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentLifecycleEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentLifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentLifecycleEvent.DETACH);
        super.onDetach();
        mActivity = null;
    }
}
