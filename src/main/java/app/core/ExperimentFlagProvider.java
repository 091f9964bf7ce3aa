package app.core;

import java.util.List;

import app.core.sh6;
import app.core.wr6;
import app.core.yh6;
import app.core.yr6;

public final class ExperimentFlagProvider implements sh6 {
   public static final ExperimentFlagProvider INSTANCE = new ExperimentFlagProvider();

   /**
    * Returns a boxed Boolean. The getClass() call throws NullPointerException if the accessor
    * yields null.
    */
   @Override
   public final Object a() {
      List flagList = yh6.a;
      ((yr6)wr6.E.a()).getClass();
      return ((Boolean)yr6.a.b()).booleanValue();
   }
}
