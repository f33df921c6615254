/*
 * Holds one cell's report fields as an immutable value whose three reference fields are checked
 * non-null on construction, and exposes them through the CellInfoModel getters. Equality and
 * hashing cover all seven fields, so any CellInfoModel with matching getter results compares
 * equal. The nested Builder collects fields through setters that reject null for the same three
 * references, then build either creates a CellInfoReportValue or throws listing every required
 * field that was never set.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.StringBuilders;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class CellInfoReport extends CellInfoModel {
  /**
   * Exposed by getSourceClass, which carries a Gson SerializedName of "class".
   */
  private final String sourceClass;
  /**
   * Optional; the only nullable fields are this one and timestampMillis, and equals, hashCode and
   * toString handle null for both.
   */
  private final Integer cellConnectionStatus;
  private final CellIdentity2 cellIdentity;
  private final boolean isRegistered;
  private final CellSignalStrengthModel signalStrength;
  private final long timestamp;
  private final Long timestampMillis;

  /**
   * Throws NullPointerException naming the field if sourceClass, cellIdentity or signalStrength is
   * null, so later methods can dereference them without checks.
   */
  CellInfoReport(
      String sourceClass,
      Integer cellConnectionStatus,
      CellIdentity2 cellIdentity,
      boolean isRegistered,
      CellSignalStrengthModel signalStrength,
      long timestamp,
      Long timestampMillis
  ) {
    Objects.requireNonNull(sourceClass, "Null sourceClass");
    this.sourceClass = sourceClass;
    this.cellConnectionStatus = cellConnectionStatus;
    Objects.requireNonNull(cellIdentity, "Null cellIdentity");
    this.cellIdentity = cellIdentity;
    this.isRegistered = isRegistered;
    Objects.requireNonNull(signalStrength, "Null signalStrength");
    this.signalStrength = signalStrength;
    this.timestamp = timestamp;
    this.timestampMillis = timestampMillis;
  }

  @Override
  @SerializedName("class")
  public String getSourceClass() {
    return sourceClass;
  }

  /**
   * Accepts any CellInfoModel, not just this class, and compares through its getters, so values
   * from other implementations can compare equal to this one.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CellInfoModel) {
      CellInfoModel that = (CellInfoModel) o;
      return (this.sourceClass.equals(that.getSourceClass()))
          && ((this.cellConnectionStatus == null) ? (that.getCellConnectionStatus() == null) : this.cellConnectionStatus.equals(that.getCellConnectionStatus()))
          && (this.cellIdentity.equals(that.getCellIdentity()))
          && (this.isRegistered == that.isRegistered())
          && (this.signalStrength.equals(that.getCellSignalStrength()))
          && (this.timestamp == that.getTimestamp())
          && ((this.timestampMillis == null) ? (that.getTimestampMillis() == null) : this.timestampMillis.equals(that.getTimestampMillis()));
    }
    return false;
  }

  @Override
  public Integer getCellConnectionStatus() {
    return cellConnectionStatus;
  }

  @Override
  public CellIdentity2 getCellIdentity() {
    return cellIdentity;
  }

  /**
   * Mixes each field in the same order as equals with the 1000003 multiply-then-xor pattern, so
   * equal objects get equal hashes; nullable fields add 0 when null.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.sourceClass.hashCode();
    h *= 1000003;
    h ^= (this.cellConnectionStatus == null) ? 0 : this.cellConnectionStatus.hashCode();
    h *= 1000003;
    h ^= this.cellIdentity.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= this.isRegistered ? 1231 : 1237;
    h *= 1000003;
    h ^= this.signalStrength.hashCode();
    h *= 1000003;
    // Folds the long into an int the way Long.hashCode does: for a timestamp of 4294967297 (2^32 +
    // 1), 1 ^ 4294967297 is 4294967296, which casts to 0.
    h ^= (int) ((this.timestamp >>> 32) ^ this.timestamp);
    h *= 1000003;
    h ^= (this.timestampMillis == null) ? 0 : this.timestampMillis.hashCode();
    return h;
  }

  @Override
  public boolean isRegistered() {
    return isRegistered;
  }

  @Override
  public CellSignalStrengthModel getCellSignalStrength() {
    return signalStrength;
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public Long getTimestampMillis() {
    return timestampMillis;
  }

  @Override
  public String toString() {
    // The output always starts with this prefix and lists every field, printing "null" for a
    // missing optional one.
    StringBuilder sb = StringBuilders.create("CellInfoReport{sourceClass=");
    sb.append(this.sourceClass);
    sb.append(", cellConnectionStatus=").append(this.cellConnectionStatus);
    sb.append(", cellIdentity=").append(this.cellIdentity);
    sb.append(", isRegistered=").append(this.isRegistered);
    sb.append(", signalStrength=").append(this.signalStrength);
    sb.append(", timestamp=").append(this.timestamp);
    sb.append(", timestampMillis=").append(this.timestampMillis);
    sb.append("}");
    return sb.toString();
  }

  /**
   * Fields start null and are filled by the setters; setRegistered and setTimestamp take
   * primitives, but the fields are boxed so build can tell "never set" from false or 0.
   */
  static class Builder extends CellInfoModel.Builder {
    private String sourceClass;
    private Integer cellConnectionStatus;
    private CellIdentity2 cellIdentity;
    private Boolean isRegistered;
    private CellSignalStrengthModel signalStrength;
    private Long timestamp;
    private Long timestampMillis;

    @Override
    public CellInfoModel.Builder setSourceClass(String sourceClass) {
      Objects.requireNonNull(sourceClass, "Null sourceClass");
      this.sourceClass = sourceClass;
      return this;
    }

    @Override
    public CellInfoModel.Builder setCellConnectionStatus(Integer cellConnectionStatus) {
      this.cellConnectionStatus = cellConnectionStatus;
      return this;
    }

    @Override
    public CellInfoModel.Builder setCellIdentity(CellIdentity2 cellIdentity) {
      Objects.requireNonNull(cellIdentity, "Null cellIdentity");
      this.cellIdentity = cellIdentity;
      return this;
    }

    @Override
    public CellInfoModel.Builder setRegistered(boolean isRegistered) {
      this.isRegistered = isRegistered;
      return this;
    }

    @Override
    public CellInfoModel.Builder setCellSignalStrength(CellSignalStrengthModel signalStrength) {
      Objects.requireNonNull(signalStrength, "Null signalStrength");
      this.signalStrength = signalStrength;
      return this;
    }

    @Override
    public CellInfoModel.Builder setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public CellInfoModel.Builder setTimestampMillis(Long timestampMillis) {
      this.timestampMillis = timestampMillis;
      return this;
    }

    /**
     * cellConnectionStatus and timestampMillis may stay null; the other five must have been set.
     */
    @Override
    public CellInfoModel build() {
      if (this.sourceClass != null && this.cellIdentity != null && this.isRegistered != null && this.signalStrength != null && this.timestamp != null) {
        return new CellInfoReportValue(
            this.sourceClass,
            this.cellConnectionStatus,
            this.cellIdentity,
            this.isRegistered,
            this.signalStrength,
            this.timestamp,
            this.timestampMillis
        );
      }
      // Names each unset field in declaration order, each with a leading space.
      StringBuilder missing = new StringBuilder();
      if (this.sourceClass == null) {
        missing.append(" sourceClass");
      }
      if (this.cellIdentity == null) {
        missing.append(" cellIdentity");
      }
      if (this.isRegistered == null) {
        missing.append(" isRegistered");
      }
      if (this.signalStrength == null) {
        missing.append(" signalStrength");
      }
      if (this.timestamp == null) {
        missing.append(" timestamp");
      }
      // With only cellIdentity and timestamp unset, the message reads "Missing required
      // properties: cellIdentity timestamp".
      throw new IllegalStateException("Missing required properties:" + missing);
    }
  }
}
