package app.core;

/**
 * A menu whose selection a SelectionListener is told about.
 */
public class MenuNode {
}
