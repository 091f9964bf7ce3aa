package app.core;

import java.util.HashSet;

/** The set of scopes that an account request asks for. */
public final class ScopeArraySet extends HashSet<Object> {
}
