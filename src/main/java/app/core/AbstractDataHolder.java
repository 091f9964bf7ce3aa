/*
 * Abstract job contract: subclasses take a request, prepare, expose a snapshot and result; reset
 * does nothing by default.
 */
package app.core;

public abstract class AbstractDataHolder extends CoroutineJobBase {
   public abstract void setRequest(ClosedToken request);

   public abstract Object getSnapshot();

   public abstract void prepare();

   public abstract BracketedText getResult();

   public void reset() {
   }
}
