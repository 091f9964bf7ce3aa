/*
 * Carries a status as a Wire protobuf message: a required int32 code under tag 1 and an optional
 * description under tag 2. PageResponse embeds it as its required result. Like PageResponse, it is
 * immutable and changed through newBuilder and Builder.build, and unknown fields take part in
 * equality and hashing.
 */
package com.tordevio.larkplayer.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ResultStatus extends Message<ResultStatus, ResultStatus.Builder> {
  public static final ProtoAdapter<ResultStatus> ADAPTER =
      new ResultStatusAdapter(FieldEncoding.LENGTH_DELIMITED, ResultStatus.class);

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by the constructors. A status built without a description keeps
   * null, not "success".
   */
  public static final Integer DEFAULT_STATUSCODE = 0;

  public static final String DEFAULT_STATUSDESCRIPTION = "success";

  /**
   * Only Builder.build enforces this field. The direct constructors accept null, but equals,
   * hashCode and toString then fail or print null, so callers must supply a value.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer statusCode;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String statusDescription;

  public ResultStatus(Integer statusCode, String statusDescription) {
    this(statusCode, statusDescription, ByteString.EMPTY);
  }

  public ResultStatus(Integer statusCode, String statusDescription, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.statusCode = statusCode;
    this.statusDescription = statusDescription;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder starts as a field-for-field copy, so changing it and building yields a new
    // status and leaves this one untouched.
    builder.statusCode = statusCode;
    builder.statusDescription = statusDescription;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResultStatus)) return false;
    ResultStatus o = (ResultStatus) other;
    // statusCode is compared with equals directly, which relies on it being non-null. The
    // description goes through a null-tolerant comparison.
    return unknownFields().equals(o.unknownFields())
        && statusCode.equals(o.statusCode)
        && Internal.equals(statusDescription, o.statusDescription);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field. A value of 0 means it has not been
    // computed yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + statusCode.hashCode();
      result = result * 37 + (statusDescription != null ? statusDescription.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // statusCode is always appended, so there is always a leading ", " to replace. For example,
    // code 0 with no description prints as "ResultStatus{statusCode=0}".
    builder.append(", statusCode=").append(statusCode);
    if (statusDescription != null) builder.append(", statusDescription=").append(statusDescription);
    return builder.replace(0, 2, "ResultStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ResultStatus, Builder> {
    public Integer statusCode;

    public String statusDescription;

    public Builder statusCode(Integer statusCode) {
      this.statusCode = statusCode;
      return this;
    }

    public Builder statusDescription(String statusDescription) {
      this.statusDescription = statusDescription;
      return this;
    }

    @Override
    public ResultStatus build() {
      // statusCode is the only field checked before building.
      if (statusCode == null) {
        throw Internal.missingRequiredFields(statusCode, "statusCode");
      }
      return new ResultStatus(statusCode, statusDescription, super.buildUnknownFields());
    }
  }
}
