package app.core;

public final class StateSupplier implements Provider4 {

    public final int kind;
    public final MediaCallbacks state;

    public StateSupplier(MediaCallbacks contract, int i) {
        this.kind = i;
        this.state = contract;
    }

    @Override
    public final Object get() {
        int i = this.kind;

        MediaCallbacks contract = this.state;
        // Each known kind builds a new MediaCallbacks from a builder copy of the current one.
        // Unknown kinds return the current object unchanged.
        switch (i) {
            case 0:
                androidx.media3.common.e eVar = contract.toBuilder();
                eVar.d = 1;
                eVar.J = PositionDefaults.ZERO;
                // H is fixed at the position resolved at this moment, so later changes in the
                // supplier do not reach it.
                eVar.H = ConstantPosition.of(ContainerHost.resolvePosition(contract.positionSupplier.get(), contract));
                eVar.I = contract.fallbackPosition;
                eVar.i = false;
                return new MediaCallbacks(eVar);
            case 1:
                androidx.media3.common.e eVar2 = contract.toBuilder();
                eVar2.v = PlaybackDefaults.DEFAULT;
                return new MediaCallbacks(eVar2);
            case 2:
                androidx.media3.common.e eVar3 = contract.toBuilder();
                eVar3.f = null;
                // For an empty playlist, d is set to 4; otherwise it is set to 2.
                eVar3.d = contract.playlist.isEmpty() ? 4 : 2;
                return new MediaCallbacks(eVar3);
            default:
                return contract;
        }
    }
}
