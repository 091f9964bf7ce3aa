/*
 * Contract for a module that extends TaskDispatcher, lists its dependencies as objects and names
 * with a count, creates a value from a Context, supplies an Executor, and receives a module and
 * result through onDependenciesCompleted.
 */
package app.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

public interface DependentModule extends TaskDispatcher {

   void registerDispatcher(TaskDispatcher dispatcher);

   List dependencies();

   List dependenciesByName();

   int getDependenciesCount();

   boolean manualDispatch();

   Object create(Context context);

   Executor createExecutor();

   void onDependenciesCompleted(DependentModule module, Object result);
}
