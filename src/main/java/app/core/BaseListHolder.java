/*
 * Abstract base that adds nothing to PathData beyond a constructor taking a list.
 */
package app.core;

import java.util.List;

public abstract class BaseListHolder extends PathData {
   public BaseListHolder(List list) {
      super(list);
   }
}
