package app.core;

/** Host of the mini player bar; started follows its lifecycle between ON_START and ON_STOP. */
public class MiniBarHost {
    public boolean started;
}
