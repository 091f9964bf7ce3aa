package app.core;

/**
 * One item of a MenuNode, as its presenters and list adapters pass it around.
 */
public class MenuItem2 {
}
