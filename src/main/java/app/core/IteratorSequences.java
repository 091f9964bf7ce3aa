package app.core;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public abstract class IteratorSequences extends CoroutineCompletion {
  /**
   * A null iterator throws. The result is wrapped in ConstrainedOnceSequence unless it already is one.
   */
  public static Sequence asSequence(Iterator it) {
    if (it == null) {
      RuntimeChecks.throwParameterIsNull("<this>");
      throw null;
    }
    IteratorSequence iteratorSequence = new IteratorSequence(2, it);
    Sequence source = iteratorSequence;
    return !(source instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence(iteratorSequence) : source;
  }
}
