package app.core;

import app.core.yf3;

public abstract class AbstractSubscriber implements yf3 {
}
