package app.core;

import java.util.Map;

/**
 * Gives the parameters that go with every analytics report.
 */
public interface ParamProvider {
    Map<String, Object> provide(ParamRequest request, boolean withDevice);
}
