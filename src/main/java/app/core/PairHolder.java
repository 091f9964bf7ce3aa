/*
 * Immutable pair joining a PairedItem with a ProcessState, with no equality beyond identity.
 */
package app.core;

public final class PairHolder {

    public final PairedItem first;
    public final ProcessState second;

    public PairHolder(PairedItem first, ProcessState second) {
        this.first = first;
        this.second = second;
    }
}
