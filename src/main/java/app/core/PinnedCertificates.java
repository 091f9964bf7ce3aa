/*
 * Holds a set of pins and an optional chain validator. DEFAULT uses an empty mutable set and no
 * validator. check validates its arguments, then passes checkPins a PeerCertificateCheck that
 * captures this object, the certificates and the hostname as a Function0, so the certificate work
 * runs only if checkPins invokes it. equals and hashCode use both fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.core.CollectionFunctions;
import kotlin.jvm.functions.Function0;

public final class PinnedCertificates {
   public static final PinnedCertificates DEFAULT;
   public final Set pins;
   public final BaseViewModel2 chainValidator;

   static {
      ArrayList emptyPins = new ArrayList();
      DEFAULT = new PinnedCertificates(CollectionFunctions.toMutableSet(emptyPins), null);
   }

   public PinnedCertificates(Set pins, BaseViewModel2 chainValidator) {
      if (pins == null) {
         // A null argument goes to Intrinsics.throwParameterIsNullNPE with the parameter name. If that returns, throw null
         // raises a NullPointerException.
         Intrinsics.throwParameterIsNullNPE("pins");
         throw null;
      } else {
         this.pins = pins;
         this.chainValidator = chainValidator;
      }
   }

   public final void check(String hostname, List peerCertificates) {
      if (hostname == null) {
         Intrinsics.throwParameterIsNullNPE("hostname");
         throw null;
      } else if (peerCertificates == null) {
         Intrinsics.throwParameterIsNullNPE("peerCertificates");
         throw null;
      } else {
         // The PeerCertificateCheck is not invoked here; only checkPins can invoke it.
         this.checkPins(hostname, new PeerCertificateCheck(this, peerCertificates, hostname));
      }
   }

   public final void checkPins(String hostname, Function0 certificates) {
      if (hostname == null) {
         Intrinsics.throwParameterIsNullNPE("hostname");
         throw null;
      } else {
         Iterator iterator = this.pins.iterator();
         // With an empty pin set, as in DEFAULT, the method returns without invoking the
         // certificate function.
         if (iterator.hasNext()) {
            HashUtils.reportUnexpected(iterator.next());
            throw null;
         }
      }
   }

   public final boolean equals(Object other) {
      boolean equal;
      if (other instanceof PinnedCertificates) {
         PinnedCertificates pinned = (PinnedCertificates)other;
         // areEqual compares null-safely, so two instances that both have no validator are equal
         // when their pin sets are equal.
         if (Intrinsics.areEqual(pinned.pins, this.pins) && Intrinsics.areEqual(pinned.chainValidator, this.chainValidator)) {
            equal = true;
            return equal;
         }
      }

      equal = false;
      return equal;
   }

   public final int hashCode() {
      int pinsHash = this.pins.hashCode();
      BaseViewModel2 validator = this.chainValidator;
      int validatorHash = validator != null ? validator.hashCode() : 0;

      // Example: an empty set (hash 0) with no validator gives (0 + 1517) * 41 + 0 = 62197.
      return (pinsHash + 1517) * 41 + validatorHash;
   }
}
