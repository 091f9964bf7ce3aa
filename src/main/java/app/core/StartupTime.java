package app.core;

/**
 * Immutable value holding three clock readings, with equality, hashing and text form defined over
 * all three.
 */
public final class StartupTime {
    public final long epochMillis, elapsedRealtime, uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof StartupTime)) {
            return false;
        } else {
            StartupTime startupTime = (StartupTime) o;
            // All three readings must match exactly; hashCode uses the same fields, which keeps
            // the equals and hashCode contract.
            return epochMillis == startupTime.epochMillis && elapsedRealtime == startupTime.elapsedRealtime && uptimeMillis == startupTime.uptimeMillis;
        }
    }

    @Override
    public int hashCode() {
        // Each long is folded to 32 bits by XOR-ing its high and low halves, the same way
        // Long.hashCode does.
        long epochHash = epochMillis ^ (epochMillis >>> 32);
        long elapsedHash = elapsedRealtime ^ (elapsedRealtime >>> 32);
        long uptimeHash = uptimeMillis ^ (uptimeMillis >>> 32);
        // The folded values are mixed in field order with the multiplier 1000003, so swapping two
        // readings usually changes the hash; int overflow is expected.
        return ((((int) epochHash ^ 1000003) * 1000003 ^ (int) elapsedHash) * 1000003) ^ (int) uptimeHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("StartupTime{epochMillis=");
        sb.append(epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(elapsedRealtime);
        sb.append(", uptimeMillis=");
        sb.append(uptimeMillis);
        sb.append("}");
        return sb.toString();
    }
}
