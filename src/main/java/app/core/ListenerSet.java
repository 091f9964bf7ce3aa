/*
 * Combines two roles that share the same untyped fields, so each field's real type depends on how
 * the instance was set up. As a listener registry it keeps entries in a copy-on-write set, queues
 * each event with a snapshot of them, and runs the queue in order on the handler's thread. As a
 * layout solver it rebuilds dimension runs for a root's children, measures the children it can
 * size directly, groups connected runs, and later finishes children whose sizes the graph
 * resolved. Calling one role's methods on an instance set up for the other fails on the casts.
 */
package app.core;

import android.os.Looper;
import android.os.Message;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;


public final class ListenerSet {

  /**
   * Handler factory in the listener role; the LayoutRoot whose runs are grouped and whose children
   * are solved in the layout role.
   */
  public Object callback;
  public AbstractCollection container;
  /**
   * Delivery queue of events being run in the listener role; list of NodeGroup results in the
   * layout role, refilled by rebuildGraph.
   */
  public AbstractCollection dependencies;
  public Object handler;
  /**
   * Set by release so add2 ignores later listeners; rebuildGraph clears it.
   */
  public boolean listeners;
  /**
   * Callback told about pending events of released entries; rebuildGraph uses it as the run list.
   */
  public Object lock;
  public Object pending;
  /**
   * Lock object for the released flag; applyConstraint reuses this field as the shared measure
   * request.
   */
  public Object released;
  public boolean threadCheckEnabled;

  public ListenerSet() {
  }

  public ListenerSet(Looper looper, PlayerDefaults clock, IterationCallback iterationCallback) {
    this(new CopyOnWriteArraySet(), looper, clock, iterationCallback, true);
  }

  public ListenerSet(CopyOnWriteArraySet entries, Looper looper, PlayerDefaults clock, IterationCallback iterationCallback, boolean checkThread) {
    this.callback = clock;
    this.container = entries;
    this.lock = iterationCallback;
    this.released = new Object();
    this.dependencies = new ArrayDeque<>();
    this.pending = new ArrayDeque<>();
    // The handler is built on the given looper with a message callback that wraps this instance.
    MessageCallback messageCallback = new MessageCallback(0, this);
    this.handler = ((HandlerFactory) clock).createHandler(looper, messageCallback);
    this.threadCheckEnabled = checkThread;
  }

  public final void add2(Object listener) {
    // getClass makes a null listener throw before anything is added.
    listener.getClass();
    // Checked under the same lock release uses, so a listener is either added before release or
    // silently dropped.
    synchronized (this.released) {
      if (!this.listeners) {
        ((CopyOnWriteArraySet) this.container).add(new ListenerEntry(listener));
      }
    }
  }

  /**
   * Flood-fills a group: every run reachable from node's run through start, end and, for vertical
   * runs, baseline edges, in both dependent and dependency directions, joins the same group. A run
   * that already has a group is skipped, which keeps each run in one group and ends the recursion
   * on cycles; the root's own two runs are never grouped.
   */
  public final void addDependencies(DependencyNode node, int orientation, int direction, ArrayList groups, NodeGroup group) {
    RequestParams run = node.graph;
    if (run.group == null) {
      TreeNode root = (LayoutRoot) this.callback;
      if (run != root.horizontalRun && run != root.verticalRun) {
        // A null group means a new connected set starts here; the new group is added to groups and
        // passed down the recursion.
        if (group == null) {
          group = new NodeGroup(run);
          groups.add(group);
        }

        run.group = group;
        group.add(run);
        DependencyNode start = run.start;
        for (ChainedHandler dependent : (ArrayList<ChainedHandler>) start.dependents) {
          if (dependent instanceof DependencyNode) {
            this.addDependencies((DependencyNode) dependent, orientation, 0, groups, group);
          }
        }

        DependencyNode end = run.end;
        for (ChainedHandler dependent : (ArrayList<ChainedHandler>) end.dependents) {
          if (dependent instanceof DependencyNode) {
            this.addDependencies((DependencyNode) dependent, orientation, 1, groups, group);
          }
        }

        if (orientation == 1 && run instanceof VerticalRun) {
          for (ChainedHandler dependent : (ArrayList<ChainedHandler>) ((VerticalRun) run).baseline.dependents) {
            if (dependent instanceof DependencyNode) {
              this.addDependencies((DependencyNode) dependent, orientation, 2, groups, group);
            }
          }
        }

        for (DependencyNode target : (ArrayList<DependencyNode>) start.dependencies) {
          this.addDependencies(target, orientation, 0, groups, group);
        }

        for (DependencyNode target : (ArrayList<DependencyNode>) end.dependencies) {
          this.addDependencies(target, orientation, 1, groups, group);
        }

        if (orientation == 1 && run instanceof VerticalRun) {
          for (DependencyNode target : (ArrayList<DependencyNode>) ((VerticalRun) run).baseline.dependencies) {
            NodeGroup currentGroup = group;
            try {
              this.addDependencies(target, orientation, 2, groups, currentGroup);
            } catch (Throwable e) {
              throw e;
            }
          }
        }
      }
    }
  }

  /**
   * First measuring pass over root's children: it normalises each child's size modes, copies them
   * into its runs, and measures at once each child whose size does not wait on constraints,
   * resolving its run dimensions and setting measured. Children it cannot size keep measured
   * false, sometimes with a wrapValue stored, for the graph and solveUnresolved.
   */
  public final void measure(LayoutRoot root) {
    for (TreeNode node : (ArrayList<TreeNode>) root.children) {
      SizeMode[] modes = node.sizeModes;
      SizeMode horizontal = modes[0];
      SizeMode vertical = modes[1];
      // Children with visibility 8 get no size and are marked measured so later passes skip them.
      if (node.visibility == 8) {
        node.measured = true;
        continue;
      }

      float widthPercent = node.widthPercent;
      SizeMode matchConstraint = SizeMode.MATCH_CONSTRAINT;
      // A percent below 1 on a match-constraint side sets its default to 2, which the percent
      // branches below read.
      if (widthPercent < 1.0F && horizontal == matchConstraint) {
        node.matchConstraintDefaultWidth = 2;
      }

      float heightPercent = node.heightPercent;
      if (heightPercent < 1.0F && vertical == matchConstraint) {
        node.matchConstraintDefaultHeight = 2;
      }

      float ratio = node.dimensionRatio;
      SizeMode wrapContent = SizeMode.WRAP_CONTENT;
      SizeMode fixed = SizeMode.FIXED;
      // With a ratio, default 3 goes to the match-constraint side whose other side is wrap or
      // fixed; with both sides match constraint, each side still at 0 gets 3.
      if (ratio > 0.0F) {
        if (horizontal == matchConstraint && (vertical == wrapContent || vertical == fixed)) {
          node.matchConstraintDefaultWidth = 3;
        } else if (vertical == matchConstraint && (horizontal == wrapContent || horizontal == fixed)) {
          node.matchConstraintDefaultHeight = 3;
        } else if (horizontal == matchConstraint && vertical == matchConstraint) {
          if (node.matchConstraintDefaultWidth == 0) {
            node.matchConstraintDefaultWidth = 3;
          }

          if (node.matchConstraintDefaultHeight == 0) {
            node.matchConstraintDefaultHeight = 3;
          }
        }
      }

      Anchor right = node.right;
      Anchor left = node.left;
      // Default 1 acts as wrap content unless both horizontal anchors have targets; only the local
      // mode changes, not the stored default.
      if (horizontal == matchConstraint && node.matchConstraintDefaultWidth == 1 && (left.target == null || right.target == null)) {
        horizontal = wrapContent;
      }

      Anchor bottom = node.bottom;
      Anchor top = node.top;
      if (vertical == matchConstraint && node.matchConstraintDefaultHeight == 1 && (top.target == null || bottom.target == null)) {
        vertical = wrapContent;
      }

      RequestParams horizontalRun = node.horizontalRun;
      horizontalRun.sizeMode = horizontal;
      int widthDefault = node.matchConstraintDefaultWidth;
      horizontalRun.matchConstraintsType = widthDefault;
      RequestParams verticalRun = node.verticalRun;
      verticalRun.sizeMode = vertical;
      int heightDefault = node.matchConstraintDefaultHeight;
      verticalRun.matchConstraintsType = heightDefault;
      SizeMode matchParent = SizeMode.MATCH_PARENT;
      // Children whose two modes are each match parent, fixed or wrap content go to the else
      // branch; any match-constraint side comes here.
      if (horizontal != matchParent && horizontal != fixed && horizontal != wrapContent
        || vertical != matchParent && vertical != fixed && vertical != wrapContent) {
        Anchor[] anchors = node.anchors;
        if (horizontal == matchConstraint && (vertical == wrapContent || vertical == fixed)) {
          // Wrap height is measured first when needed, then width is height times ratio rounded
          // half up, e.g. height 100 and ratio 1.5 give 150.5, so 150.
          if (widthDefault == 3) {
            if (vertical == wrapContent) {
              this.applyConstraint(node, wrapContent, 0, wrapContent, 0);
            }

            int height = node.getHeight();
            this.applyConstraint(node, fixed, (int) (height * node.dimensionRatio + 0.5F), fixed, height);
            node.horizontalRun.dimension.resolve(node.getWidth());
            node.verticalRun.dimension.resolve(node.getHeight());
            node.measured = true;
            continue;
          }

          // Only the wrap width is recorded; the child stays unmeasured so the graph can still
          // size it.
          if (widthDefault == 1) {
            this.applyConstraint(node, wrapContent, 0, vertical, 0);
            node.horizontalRun.dimension.wrapValue = node.getWidth();
            continue;
          }

          // Percent width resolves only inside a root whose width is fixed or match parent, e.g.
          // 0.5 of 400 gives 200.5, stored as 200; otherwise the child falls through.
          if (widthDefault == 2) {
            SizeMode parentMode = root.sizeModes[0];
            if (parentMode == fixed || parentMode == matchParent) {
              this.applyConstraint(node, fixed, (int) (widthPercent * root.getWidth() + 0.5F), vertical, node.getHeight());
              node.horizontalRun.dimension.resolve(node.getWidth());
              node.verticalRun.dimension.resolve(node.getHeight());
              node.measured = true;
              continue;
            }
          } else if (anchors[0].target == null || anchors[1].target == null) {
            this.applyConstraint(node, wrapContent, 0, vertical, 0);
            node.horizontalRun.dimension.resolve(node.getWidth());
            node.verticalRun.dimension.resolve(node.getHeight());
            node.measured = true;
            continue;
          }
        }

        if (vertical == matchConstraint && (horizontal == wrapContent || horizontal == fixed)) {
          if (heightDefault == 3) {
            if (horizontal == wrapContent) {
              this.applyConstraint(node, wrapContent, 0, wrapContent, 0);
            }

            int width = node.getWidth();
            float verticalRatio = node.dimensionRatio;
            // Side -1 inverts the ratio, so width 200 and ratio 2 give 200 * 0.5 + 0.5, truncated
            // to 100.
            if (node.dimensionRatioSide == -1) {
              verticalRatio = 1.0F / verticalRatio;
            }

            this.applyConstraint(node, fixed, width, fixed, (int) (width * verticalRatio + 0.5F));
            node.horizontalRun.dimension.resolve(node.getWidth());
            node.verticalRun.dimension.resolve(node.getHeight());
            node.measured = true;
            continue;
          }

          if (heightDefault == 1) {
            this.applyConstraint(node, horizontal, 0, wrapContent, 0);
            node.verticalRun.dimension.wrapValue = node.getHeight();
            continue;
          }

          if (heightDefault == 2) {
            SizeMode parentMode = root.sizeModes[1];
            if (parentMode == fixed || parentMode == matchParent) {
              this.applyConstraint(node, horizontal, node.getWidth(), fixed, (int) (heightPercent * root.getHeight() + 0.5F));
              node.horizontalRun.dimension.resolve(node.getWidth());
              node.verticalRun.dimension.resolve(node.getHeight());
              node.measured = true;
              continue;
            }
          } else if (anchors[2].target == null || anchors[3].target == null) {
            this.applyConstraint(node, wrapContent, 0, vertical, 0);
            node.horizontalRun.dimension.resolve(node.getWidth());
            node.verticalRun.dimension.resolve(node.getHeight());
            node.measured = true;
            continue;
          }
        }

        // With both sides match constraint, only percents on both sides in a root fixed on both
        // axes are measured here; a default of 1 on either side records both wrap sizes without
        // resolving.
        if (horizontal == matchConstraint && vertical == matchConstraint) {
          if (widthDefault != 1 && heightDefault != 1) {
            if (heightDefault == 2 && widthDefault == 2) {
              SizeMode[] parentModes = root.sizeModes;
              if (parentModes[0] == fixed && parentModes[1] == fixed) {
                this.applyConstraint(
                  node,
                  fixed,
                  (int) (widthPercent * root.getWidth() + 0.5F),
                  fixed,
                  (int) (heightPercent * root.getHeight() + 0.5F)
                );
                node.horizontalRun.dimension.resolve(node.getWidth());
                node.verticalRun.dimension.resolve(node.getHeight());
                node.measured = true;
              }
            }
          } else {
            this.applyConstraint(node, wrapContent, 0, wrapContent, 0);
            node.horizontalRun.dimension.wrapValue = node.getWidth();
            node.verticalRun.dimension.wrapValue = node.getHeight();
          }
        }
      } else {
        // Match parent becomes fixed at the root size minus both margins, e.g. 400 minus 16 and 24
        // gives 360.
        int width = node.getWidth();
        if (horizontal == matchParent) {
          width = root.getWidth() - left.margin - right.margin;
          horizontal = fixed;
        }

        int height = node.getHeight();
        if (vertical == matchParent) {
          height = root.getHeight() - top.margin - bottom.margin;
        } else {
          // After this, the vertical mode passed on is FIXED for match parent and the child's own
          // mode otherwise.
          fixed = vertical;
        }

        this.applyConstraint(node, horizontal, width, fixed, height);
        node.horizontalRun.dimension.resolve(node.getWidth());
        node.verticalRun.dimension.resolve(node.getHeight());
        node.measured = true;
      }
    }
  }

  /**
   * Fills the run list with the root's two runs, then each child's runs, with chain runs appended
   * last, then rebuilds the dependency groups.
   */
  public final void rebuildGraph() {
    ArrayList runs = (ArrayList) this.lock;
    runs.clear();
    LayoutRoot root = (LayoutRoot) this.handler;
    root.horizontalRun.clear();
    root.verticalRun.clear();
    runs.add(root.horizontalRun);
    runs.add(root.verticalRun);
    HashSet chainRuns = null;

    for (TreeNode node : (ArrayList<TreeNode>) root.children) {
      // A guideline adds only its guideline run, not its horizontal and vertical runs.
      if (node instanceof Guideline2) {
        runs.add(new GuidelineRun(node));
        continue;
      }

      // A chained child uses a chain run created once and kept on the child; the set drops repeats
      // of one run instance.
      if (node.isInHorizontalChain()) {
        if (node.horizontalChainRun == null) {
          node.horizontalChainRun = new LinkedRun(0, node);
        }

        if (chainRuns == null) {
          chainRuns = new HashSet<>();
        }

        chainRuns.add(node.horizontalChainRun);
      } else {
        runs.add(node.horizontalRun);
      }

      if (node.isInVerticalChain()) {
        if (node.verticalChainRun == null) {
          node.verticalChainRun = new LinkedRun(1, node);
        }

        if (chainRuns == null) {
          chainRuns = new HashSet<>();
        }

        chainRuns.add(node.verticalChainRun);
      } else {
        runs.add(node.verticalRun);
      }

      if (node instanceof GroupNode) {
        runs.add(new BarrierRun(node));
      }
    }

    if (chainRuns != null) {
      runs.addAll(chainRuns);
    }

    // Every run is cleared before any run applies, so no apply reads state from the previous
    // build.
    for (RequestParams run : (ArrayList<RequestParams>) runs) {
      run.clear();
    }

    for (RequestParams run : (ArrayList<RequestParams>) runs) {
      if (run.widget == root) {
        continue;
      }

      run.apply();
    }

    // Groups are rebuilt from scratch, horizontal then vertical.
    ArrayList groups = (ArrayList) this.dependencies;
    groups.clear();
    TreeNode container = (LayoutRoot) this.callback;
    this.collectTargets(container.horizontalRun, 0, groups);
    this.collectTargets(container.verticalRun, 1, groups);
    this.listeners = false;
  }

  /**
   * Largest wrap size any group computes for the orientation, or 0 with no groups; the long
   * maximum is narrowed to int on return.
   */
  public final int getMaxDependency(LayoutRoot root, int orientation) {
    AbstractCollection groups = this.dependencies;
    int size = ((ArrayList) groups).size();
    long max = 0L;

    for (int index = 0; index < size; index++) {
      max = Math.max(max, ((NodeGroup) ((ArrayList) groups).get(index)).computeWrapSize(root, orientation));
    }

    return (int) max;
  }

  /**
   * Starts a group search at each dependent of the run's start, end and, for orientation 1,
   * baseline, with a null group so each unconnected set gets its own group; for orientation 1 run
   * is cast to VerticalRun.
   */
  public final void collectTargets(RequestParams run, int orientation, ArrayList groups) {
    Iterator iterator = run.start.dependents.iterator();

    while (iterator.hasNext()) {
      ChainedHandler dependent = (ChainedHandler) iterator.next();
      if (dependent instanceof DependencyNode) {
        this.addDependencies((DependencyNode) dependent, orientation, 0, groups, null);
      } else if (dependent instanceof RequestParams) {
        this.addDependencies(((RequestParams) dependent).start, orientation, 0, groups, null);
      }
    }

    DependencyNode end = run.end;
    for (ChainedHandler dependent : (ArrayList<ChainedHandler>) end.dependents) {
      if (dependent instanceof DependencyNode) {
        this.addDependencies((DependencyNode) dependent, orientation, 1, groups, null);
      } else if (dependent instanceof RequestParams) {
        this.addDependencies(((RequestParams) dependent).end, orientation, 1, groups, null);
      }
    }

    if (orientation == 1) {
      for (ChainedHandler dependent : (ArrayList<ChainedHandler>) ((VerticalRun) run).baseline.dependents) {
        if (dependent instanceof DependencyNode) {
          this.addDependencies((DependencyNode) dependent, orientation, 2, groups, null);
        }
      }
    }
  }

  /**
   * Does nothing when no events are pending; otherwise it posts message 1 at the front of the
   * handler queue unless one is already waiting, so repeated flushes add only one message.
   */
  public final void flush() {
    this.checkThread();
    if (((ArrayDeque) this.pending).isEmpty()) {
      return;
    }

    HandlerMessageFactory factory = (HandlerMessageFactory) ((ExecutorOwner) this.handler);
    if (!factory.handler.hasMessages(1)) {
      MessageHolder pooled = HandlerMessageFactory.obtainPooled();
      pooled.message = factory.handler.obtainMessage(1);
      factory.getClass();
      Message message = pooled.message;
      message.getClass();
      factory.handler.sendMessageAtFrontOfQueue(message);
      pooled.recycle();
    }

    ArrayDeque queue = (ArrayDeque) this.dependencies;
    // A non-empty delivery queue means an outer flush is still running events; new events are
    // appended for it, keeping their order, and this call returns.
    boolean wasFlushing = !queue.isEmpty();
    queue.addAll((ArrayDeque) this.pending);
    ((ArrayDeque) this.pending).clear();
    if (wasFlushing) {
      return;
    }

    while (!queue.isEmpty()) {
      ((Runnable) queue.peekFirst()).run();
      queue.removeFirst();
    }
  }

  /**
   * Fills the one shared request with modes and sizes, has the measurer size node, then copies
   * width, height and baseline data onto node; each call overwrites the request.
   */
  public final void applyConstraint(TreeNode node, SizeMode horizontalMode, int horizontalSize, SizeMode verticalMode, int verticalSize) {
    MeasureRequest request = (MeasureRequest) this.released;
    request.horizontalMode = horizontalMode;
    request.verticalMode = verticalMode;
    request.horizontalSize = horizontalSize;
    request.verticalSize = verticalSize;
    ((androidx.constraintlayout.widget.NodeMeasurer) ((MeasureCallback) this.pending)).b(node, request);
    node.setWidth(request.measuredWidth);
    node.setHeight(request.measuredHeight);
    node.hasBaseline = request.measuredHasBaseline;
    node.setBaselineDistance(request.measuredBaseline);
  }

  /**
   * Second pass over unmeasured children, using the dimensions the graph has resolved.
   */
  public final void solveUnresolved() {
    for (TreeNode node : (ArrayList<TreeNode>) ((LayoutRoot) this.callback).children) {
      if (node.measured) {
        continue;
      }

      SizeMode[] modes = node.sizeModes;
      SizeMode horizontal = modes[0];
      SizeMode vertical = modes[1];
      int widthDefault = node.matchConstraintDefaultWidth;
      int heightDefault = node.matchConstraintDefaultHeight;
      boolean verticalWrap = false;
      boolean horizontalWrap;
      // A side counts as wrap when it is wrap content, or match constraint with default 1.
      if (horizontal != SizeMode.WRAP_CONTENT && (horizontal != SizeMode.MATCH_CONSTRAINT || widthDefault != 1)) {
        horizontalWrap = false;
      } else {
        horizontalWrap = true;
      }

      if (vertical == SizeMode.WRAP_CONTENT || vertical == SizeMode.MATCH_CONSTRAINT && heightDefault == 1) {
        verticalWrap = true;
      }

      DependencyNode horizontalDimension = node.horizontalRun.dimension;
      boolean horizontalResolved = horizontalDimension.resolved;
      DependencyNode verticalDimension = node.verticalRun.dimension;
      boolean verticalResolved = verticalDimension.resolved;
      SizeMode fixed = SizeMode.FIXED;
      if (horizontalResolved && verticalResolved) {
        this.applyConstraint(node, fixed, horizontalDimension.value, fixed, verticalDimension.value);
        node.measured = true;
      } else if (horizontalResolved && verticalWrap) {
        this.applyConstraint(node, fixed, horizontalDimension.value, SizeMode.WRAP_CONTENT, verticalDimension.value);
        // A match-constraint side only records its wrap height and the child stays unmeasured; a
        // wrap-content side resolves and finishes it.
        if (vertical == SizeMode.MATCH_CONSTRAINT) {
          node.verticalRun.dimension.wrapValue = node.getHeight();
        } else {
          node.verticalRun.dimension.resolve(node.getHeight());
          node.measured = true;
        }
      } else if (verticalResolved && horizontalWrap) {
        this.applyConstraint(node, SizeMode.WRAP_CONTENT, horizontalDimension.value, fixed, verticalDimension.value);
        if (horizontal == SizeMode.MATCH_CONSTRAINT) {
          node.horizontalRun.dimension.wrapValue = node.getWidth();
        } else {
          node.horizontalRun.dimension.resolve(node.getWidth());
          node.measured = true;
        }
      }

      // Once measured, a present baseline dimension resolves to the child's baseline distance.
      if (node.measured) {
        BaseRequest baselineDimension = node.verticalRun.baselineDimension;
        if (baselineDimension != null) {
          baselineDimension.resolve(node.baselineDistance);
        }
      }
    }
  }

  /**
   * The snapshot fixes who receives this event, so listeners added or removed later do not change
   * it; nothing runs until flush.
   */
  public final void enqueue(int eventFlag, ListenerEvent event) {
    this.checkThread();
    CopyOnWriteArraySet snapshot = new CopyOnWriteArraySet<>((CopyOnWriteArraySet) this.container);
    ((ArrayDeque) this.pending).add(new QueuedEvent(snapshot, eventFlag, event));
  }

  /**
   * Marks each entry released, finishes any pending event through the callback with the built
   * flags, then empties the set.
   */
  public final void release() {
    this.checkThread();
    synchronized (this.released) {
      this.listeners = true;
    }

    for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) this.container) {
      IterationCallback iterationCallback = (IterationCallback) this.lock;
      entry.released = true;
      if (entry.hasPendingEvent) {
        entry.hasPendingEvent = false;
        ConfigData flags = entry.flagsBuilder.build();
        iterationCallback.onIterationFinished(entry.listener, flags);
      }
    }

    ((CopyOnWriteArraySet) this.container).clear();
  }

  /**
   * Removes every entry whose listener equals the argument after finishing its pending event;
   * copy-on-write iteration allows removal inside the loop, and unknown listeners are ignored.
   */
  public final void remove(Object listener) {
    this.checkThread();
    CopyOnWriteArraySet entries = (CopyOnWriteArraySet) this.container;

    for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) entries) {
      if (entry.listener.equals(listener)) {
        IterationCallback iterationCallback = (IterationCallback) this.lock;
        entry.released = true;
        if (entry.hasPendingEvent) {
          entry.hasPendingEvent = false;
          ConfigData flags = entry.flagsBuilder.build();
          iterationCallback.onIterationFinished(entry.listener, flags);
        }

        entries.remove(entry);
      }
    }
  }

  public final void queueAndFlush(int eventFlag, ListenerEvent event) {
    this.enqueue(eventFlag, event);
    this.flush();
  }

  /**
   * With checks on, fails through checkStateFlag when called off the handler looper's thread; with
   * checks off it does nothing.
   */
  public final void checkThread() {
    if (this.threadCheckEnabled) {
      boolean onHandlerThread;
      if (Thread.currentThread() == ((HandlerMessageFactory) ((ExecutorOwner) this.handler)).handler.getLooper().getThread()) {
        onHandlerThread = true;
      } else {
        onHandlerThread = false;
      }

      AppUtils4.checkStateFlag(onHandlerThread);
    }
  }
}
