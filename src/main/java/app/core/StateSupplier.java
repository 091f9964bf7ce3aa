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
                androidx.media3.common.SimplePlayerStateBuilder eVar = contract.toBuilder();
                eVar.playbackState = 1;
                eVar.totalBufferedDuration = PositionDefaults.ZERO;
                // The buffered position is fixed at the position resolved at this moment, so later
                // changes in the supplier do not reach it.
                eVar.bufferedPosition = ConstantPosition.of(ContainerHost.resolvePosition(contract.positionSupplier.get(), contract));
                eVar.adBufferedPosition = contract.fallbackPosition;
                eVar.isLoading = false;
                return new MediaCallbacks(eVar);
            case 1:
                androidx.media3.common.SimplePlayerStateBuilder eVar2 = contract.toBuilder();
                eVar2.surfaceSize = PlaybackDefaults.DEFAULT;
                return new MediaCallbacks(eVar2);
            case 2:
                androidx.media3.common.SimplePlayerStateBuilder eVar3 = contract.toBuilder();
                eVar3.playerError = null;
                // For an empty playlist, the playback state is set to 4; otherwise it is set to 2.
                eVar3.playbackState = contract.playlist.isEmpty() ? 4 : 2;
                return new MediaCallbacks(eVar3);
            default:
                return contract;
        }
    }
}
