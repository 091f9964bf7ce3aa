package app.core;

import androidx.core.content.UnusedAppRestrictionsBackportService;

public final class UnusedAppRestrictionsStub extends UnusedAppRestrictionsServiceStub {
    public final UnusedAppRestrictionsBackportService service;

    public UnusedAppRestrictionsStub(UnusedAppRestrictionsBackportService unusedAppRestrictionsBackportService) {
        super();
        this.service = unusedAppRestrictionsBackportService;
        attachInterface(this, IUnusedAppRestrictionsService.DESCRIPTOR);
    }
}
