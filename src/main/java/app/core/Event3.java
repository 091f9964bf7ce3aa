/*
 * Immutable event record holding a required payload, a priority and optional product data. Its
 * equals, hashCode and toString all treat the code as always null. The payload and priority are
 * compared and hashed directly, while productData may be null on both sides.
 */
package app.core;

import com.google.android.datatransport.ProductData;

public final class Event3 {

  public final Object payload;
  public final ProductData productData;
  public final ThreadPriority2 priority;

  public Event3(
      Object payload,
      ThreadPriority2 priority,
      ProductData productData) {
    // Only the payload is null-checked here. The equals and hashCode methods also call priority's
    // methods directly, so a null priority throws there.
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    this.priority = priority;
    this.productData = productData;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event3) {
      Event3 that = (Event3) o;
      return (this.payload.equals(that.payload))
          && (this.priority.equals(that.priority))
          && (((this.productData == null) ? (that.productData == null)
          : this.productData.equals(that.productData)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The constant is the precomputed hash prefix for the always-null code.
    int h = ((this.payload.hashCode() ^ 0xd5009d89) * 1000003 ^ this.priority.hashCode()) * 1000003;
    h ^= ((this.productData == null) ? 0 : this.productData.hashCode());
    return h;
  }

  @Override
  public String toString() {
    // The code is written literally as null, which keeps the text in step with the constant folded
    // into hashCode.
    return "Event{"
        + "code=null, "
        + "payload=" + this.payload + ", "
        + "priority=" + this.priority + ", "
        + "productData=" + this.productData + "}";
  }
}
