/*
 * Declares an abstract queue that joins AbstractQueue with QueueInterface and adds nothing itself.
 */
package app.core;

import java.util.AbstractQueue;

public abstract class BaseQueue extends AbstractQueue implements QueueInterface {
}
