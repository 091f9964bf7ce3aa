/*
 * Adapts one UnaryFunction to LiveData's Observer, rx's Func1 and DataProvider at once, so the
 * same function can be registered on either kind of source. Equality and hashing are delegated to
 * the wrapped function, which lets a separately built wrapper match an earlier registration when
 * compared by equals.
 */
package app.core;

import androidx.lifecycle.Observer;
import rx.functions.Func1;

/**
 * Wraps a UnaryFunction as a Observer, an rx Func1 and a DataProvider. In every method shown, all
 * kinds behave the same.
 */
public final class FunctionWrapper implements Observer, Func1, DataProvider {
   public final int kind;
   public final UnaryFunction function;

   public FunctionWrapper(int kind, UnaryFunction function) {
      this.kind = kind;
      // Kind values outside 1 to 4, including 0, fall to the default branch.
      switch(kind) {
      case 1:
         this.function = function;
         return;
      case 2:
         this.function = function;
         return;
      case 3:
         this.function = function;
         return;
      case 4:
         this.function = function;
         return;
      default:
         this.function = function;
      }
   }

   @Override
   public final BaseFunction getData() {
      // Exposes the wrapped function so equals on another wrapper can compare against it.
      return this.function;
   }

   @Override
   public final Object call(Object value) {
      // Unlike onChanged, this returns the function's result to the caller.
      return this.function.invoke(value);
   }

   @Override
   public final void onChanged(Object value) {
      // The function's return value is dropped, as an Observer returns nothing.
      UnaryFunction function = this.function;
      switch(this.kind) {
      case 0:
         function.invoke(value);
         return;
      case 1:
         function.invoke(value);
         return;
      case 2:
         function.invoke(value);
         return;
      case 3:
         function.invoke(value);
         return;
      default:
         function.invoke(value);
      }
   }

   @Override
   public final boolean equals(Object other) {
      UnaryFunction function = this.function;
      switch(this.kind) {
      case 0:
         // Equal only to objects that are both Observer and DataProvider with an equal
         // wrapped function. Kind is ignored, so wrappers of different kinds around one function
         // compare equal.
         return other instanceof Observer && other instanceof DataProvider ? NullChecks.areEqual(function, ((DataProvider)other).getData()) : false;
      case 1:
         return other instanceof Observer && other instanceof DataProvider ? NullChecks.areEqual(function, ((DataProvider)other).getData()) : false;
      case 2:
         return other instanceof Observer && other instanceof DataProvider ? NullChecks.areEqual(function, ((DataProvider)other).getData()) : false;
      case 3:
         return other instanceof Observer && other instanceof DataProvider ? NullChecks.areEqual(function, ((DataProvider)other).getData()) : false;
      default:
         return other instanceof Observer && other instanceof DataProvider ? NullChecks.areEqual(function, ((DataProvider)other).getData()) : false;
      }
   }

   @Override
   public final int hashCode() {
      // Derived from the function alone, so two FunctionWrappers around one function share a hash
      // code; a null function throws NullPointerException here.
      switch(this.kind) {
      case 0:
         return this.function.hashCode();
      case 1:
         return this.function.hashCode();
      case 2:
         return this.function.hashCode();
      case 3:
         return this.function.hashCode();
      default:
         return this.function.hashCode();
      }
   }
}
