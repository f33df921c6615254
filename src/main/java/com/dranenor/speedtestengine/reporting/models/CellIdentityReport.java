/*
 * Immutable cell-identity record that carries one required source-class string and twenty-seven
 * optional radio fields, most of them Integer, plus two lists, a Long and a nested
 * ClosedSubscriberGroupModel. Values enter either through the constructor or through the nested
 * Builder, whose build() checks that sourceClass is set and passes all fields in constructor order
 * to CellIdentityReportImpl. equals and hashCode cover the same twenty-eight fields, so the two
 * stay consistent. Two accessor pairs do not follow the field names: closedSubscriberGroupInfo is
 * read and written through getOperator/setOperator, and mobileNetworkOperator through
 * getOperatorName/setOperatorName.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class CellIdentityReport extends com.dranenor.speedtestengine.reporting.models.CellIdentity2 {
  CellIdentityReport(
      String sourceClass, 
      List<String> additionalPlmns, 
      Integer arfcn, 
      List<Integer> bands, 
      Integer bandwidth, 
      Integer basestationId, 
      Integer bsic, 
      Integer ci, 
      Integer cid, 
      ClosedSubscriberGroupModel closedSubscriberGroupInfo, 
      Integer cpid, 
      Integer earfcn, 
      Integer lac, 
      Integer latitude, 
      Integer longitude, 
      Integer mcc, 
      String mccString, 
      Integer mnc, 
      String mncString, 
      String mobileNetworkOperator, 
      Long nci, 
      Integer networkId, 
      Integer nrarfcn, 
      Integer pci, 
      Integer psc, 
      Integer systemId, 
      Integer tac, 
      Integer uarfcn) {
    // Only sourceClass is checked here; every other argument may be null and is stored as given,
    // so a null means the value was not supplied.
    if (sourceClass == null) {
      throw new NullPointerException("Null sourceClass");
    }
    this.sourceClass = sourceClass;
    // Both lists are kept as the caller's own references, not copies, so later changes to a passed
    // list show through this object and its hash.
    this.additionalPlmns = additionalPlmns;
    this.arfcn = arfcn;
    this.bands = bands;
    this.bandwidth = bandwidth;
    this.basestationId = basestationId;
    this.bsic = bsic;
    this.ci = ci;
    this.cid = cid;
    this.closedSubscriberGroupInfo = closedSubscriberGroupInfo;
    this.cpid = cpid;
    this.earfcn = earfcn;
    this.lac = lac;
    this.latitude = latitude;
    this.longitude = longitude;
    this.mcc = mcc;
    this.mccString = mccString;
    this.mnc = mnc;
    this.mncString = mncString;
    this.mobileNetworkOperator = mobileNetworkOperator;
    this.nci = nci;
    this.networkId = networkId;
    this.nrarfcn = nrarfcn;
    this.pci = pci;
    this.psc = psc;
    this.systemId = systemId;
    this.tac = tac;
    this.uarfcn = uarfcn;
  }

  /**
   * The only field guaranteed non-null, which is why equals and hashCode read it without a null
   * check.
   */
  private final String sourceClass;
  private final List<String> additionalPlmns;
  private final Integer arfcn;
  private final List<Integer> bands;
  private final Integer bandwidth;
  private final Integer basestationId;
  private final Integer bsic;
  private final Integer ci;
  private final Integer cid;
  /**
   * Exposed as getOperator() and set with setOperator(), not through an accessor named after the
   * field.
   */
  private final ClosedSubscriberGroupModel closedSubscriberGroupInfo;
  private final Integer cpid;
  private final Integer earfcn;
  private final Integer lac;
  private final Integer latitude;
  private final Integer longitude;
  private final Integer mcc;
  private final String mccString;
  private final Integer mnc;
  private final String mncString;
  /**
   * Exposed as getOperatorName() and set with setOperatorName().
   */
  private final String mobileNetworkOperator;
  /**
   * The only Long field; its hash folds the high and low 32 bits together, so an nci of 0 hashes
   * to 0, the same as null.
   */
  private final Long nci;
  private final Integer networkId;
  private final Integer nrarfcn;
  private final Integer pci;
  private final Integer psc;
  private final Integer systemId;
  private final Integer tac;
  private final Integer uarfcn;

  @Override
  public List<String> getAdditionalPlmns() {
    return additionalPlmns;
  }
  @Override
  public Integer getArfcn() {
    return arfcn;
  }
  @Override
  public List<Integer> getBands() {
    return bands;
  }
  @Override
  public Integer getBandwidth() {
    return bandwidth;
  }
  @Override
  public Integer getBasestationId() {
    return basestationId;
  }
  @Override
  public Integer getBsic() {
    return bsic;
  }
  @Override
  public Integer getCi() {
    return ci;
  }
  @Override
  public Integer getCid() {
    return cid;
  }
  /**
   * Returns closedSubscriberGroupInfo, which may be null when the builder never called
   * setOperator.
   */
  @Override
  public ClosedSubscriberGroupModel getOperator() {
    return closedSubscriberGroupInfo;
  }
  @Override
  public Integer getCpid() {
    return cpid;
  }
  @Override
  public Integer getEarfcn() {
    return earfcn;
  }
  @Override
  public Integer getLac() {
    return lac;
  }
  @Override
  public Integer getLatitude() {
    return latitude;
  }
  @Override
  public Integer getLongitude() {
    return longitude;
  }
  @Override
  public Integer getMcc() {
    return mcc;
  }
  @Override
  public String getMccString() {
    return mccString;
  }
  @Override
  public Integer getMnc() {
    return mnc;
  }
  @Override
  public String getMncString() {
    return mncString;
  }
  /**
   * Returns mobileNetworkOperator, which may be null.
   */
  @Override
  public String getOperatorName() {
    return mobileNetworkOperator;
  }
  @Override
  public Long getNci() {
    return nci;
  }
  @Override
  public Integer getNetworkId() {
    return networkId;
  }
  @Override
  public Integer getNrarfcn() {
    return nrarfcn;
  }
  @Override
  public Integer getPci() {
    return pci;
  }
  @Override
  public Integer getPsc() {
    return psc;
  }
  @Override
  public Integer getSystemId() {
    return systemId;
  }
  @Override
  public Integer getTac() {
    return tac;
  }
  @Override
  public Integer getUarfcn() {
    return uarfcn;
  }

  /**
   * The annotation gives this value the serialized name "class" instead of the accessor's own
   * name.
   */
  @SerializedName("class")
  @Override
  public String getSourceClass() {
    return sourceClass;
  }

  /**
   * Lists every field in constructor order; null fields print as "null" and lists print through
   * their own toString.
   */
  @Override
  public String toString() {
    return "CellIdentityReport{"
        + "sourceClass=" + sourceClass
        + ", additionalPlmns=" + additionalPlmns
        + ", arfcn=" + arfcn
        + ", bands=" + bands
        + ", bandwidth=" + bandwidth
        + ", basestationId=" + basestationId
        + ", bsic=" + bsic
        + ", ci=" + ci
        + ", cid=" + cid
        + ", closedSubscriberGroupInfo=" + closedSubscriberGroupInfo
        + ", cpid=" + cpid
        + ", earfcn=" + earfcn
        + ", lac=" + lac
        + ", latitude=" + latitude
        + ", longitude=" + longitude
        + ", mcc=" + mcc
        + ", mccString=" + mccString
        + ", mnc=" + mnc
        + ", mncString=" + mncString
        + ", mobileNetworkOperator=" + mobileNetworkOperator
        + ", nci=" + nci
        + ", networkId=" + networkId
        + ", nrarfcn=" + nrarfcn
        + ", pci=" + pci
        + ", psc=" + psc
        + ", systemId=" + systemId
        + ", tac=" + tac
        + ", uarfcn=" + uarfcn
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the twenty-eight comparisons when an object is compared with
    // itself.
    if (o == this) {
      return true;
    }
    // Accepts any CellIdentity2 and reads the other side only through its getters, so other
    // implementations compare by value too. Each optional field is null-safe: both null counts as
    // equal, one null does not. For example, this.arfcn null and that.getArfcn() returning 5 gives
    // false at the arfcn term, and the && chain stops there.
    if (o instanceof CellIdentity2) {
      CellIdentity2 that = (CellIdentity2) o;
      return (this.sourceClass.equals(that.getSourceClass()))
           && (this.additionalPlmns == null ? that.getAdditionalPlmns() == null : this.additionalPlmns.equals(that.getAdditionalPlmns()))
           && (this.arfcn == null ? that.getArfcn() == null : this.arfcn.equals(that.getArfcn()))
           && (this.bands == null ? that.getBands() == null : this.bands.equals(that.getBands()))
           && (this.bandwidth == null ? that.getBandwidth() == null : this.bandwidth.equals(that.getBandwidth()))
           && (this.basestationId == null ? that.getBasestationId() == null : this.basestationId.equals(that.getBasestationId()))
           && (this.bsic == null ? that.getBsic() == null : this.bsic.equals(that.getBsic()))
           && (this.ci == null ? that.getCi() == null : this.ci.equals(that.getCi()))
           && (this.cid == null ? that.getCid() == null : this.cid.equals(that.getCid()))
           && (this.closedSubscriberGroupInfo == null ? that.getOperator() == null : this.closedSubscriberGroupInfo.equals(that.getOperator()))
           && (this.cpid == null ? that.getCpid() == null : this.cpid.equals(that.getCpid()))
           && (this.earfcn == null ? that.getEarfcn() == null : this.earfcn.equals(that.getEarfcn()))
           && (this.lac == null ? that.getLac() == null : this.lac.equals(that.getLac()))
           && (this.latitude == null ? that.getLatitude() == null : this.latitude.equals(that.getLatitude()))
           && (this.longitude == null ? that.getLongitude() == null : this.longitude.equals(that.getLongitude()))
           && (this.mcc == null ? that.getMcc() == null : this.mcc.equals(that.getMcc()))
           && (this.mccString == null ? that.getMccString() == null : this.mccString.equals(that.getMccString()))
           && (this.mnc == null ? that.getMnc() == null : this.mnc.equals(that.getMnc()))
           && (this.mncString == null ? that.getMncString() == null : this.mncString.equals(that.getMncString()))
           && (this.mobileNetworkOperator == null ? that.getOperatorName() == null : this.mobileNetworkOperator.equals(that.getOperatorName()))
           && (this.nci == null ? that.getNci() == null : this.nci.equals(that.getNci()))
           && (this.networkId == null ? that.getNetworkId() == null : this.networkId.equals(that.getNetworkId()))
           && (this.nrarfcn == null ? that.getNrarfcn() == null : this.nrarfcn.equals(that.getNrarfcn()))
           && (this.pci == null ? that.getPci() == null : this.pci.equals(that.getPci()))
           && (this.psc == null ? that.getPsc() == null : this.psc.equals(that.getPsc()))
           && (this.systemId == null ? that.getSystemId() == null : this.systemId.equals(that.getSystemId()))
           && (this.tac == null ? that.getTac() == null : this.tac.equals(that.getTac()))
           && (this.uarfcn == null ? that.getUarfcn() == null : this.uarfcn.equals(that.getUarfcn()));
    }
    // Also reached for null, since instanceof is false for null.
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one field's hash, so field
    // order changes the result. The first step gives 1 × 1000003 = 1000003, which is then XORed
    // with sourceClass's hash before the next multiply. Overflow simply wraps in int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.sourceClass.hashCode();
    h$ *= 1000003;
    // A null field contributes 0, the same as a value whose hash is 0. For example, an arfcn of
    // null and an arfcn of Integer 0 hash alike, while equals still tells them apart.
    h$ ^= (additionalPlmns == null) ? 0 : this.additionalPlmns.hashCode();
    h$ *= 1000003;
    h$ ^= (arfcn == null) ? 0 : this.arfcn.hashCode();
    h$ *= 1000003;
    h$ ^= (bands == null) ? 0 : this.bands.hashCode();
    h$ *= 1000003;
    h$ ^= (bandwidth == null) ? 0 : this.bandwidth.hashCode();
    h$ *= 1000003;
    h$ ^= (basestationId == null) ? 0 : this.basestationId.hashCode();
    h$ *= 1000003;
    h$ ^= (bsic == null) ? 0 : this.bsic.hashCode();
    h$ *= 1000003;
    h$ ^= (ci == null) ? 0 : this.ci.hashCode();
    h$ *= 1000003;
    h$ ^= (cid == null) ? 0 : this.cid.hashCode();
    h$ *= 1000003;
    h$ ^= (closedSubscriberGroupInfo == null) ? 0 : this.closedSubscriberGroupInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (cpid == null) ? 0 : this.cpid.hashCode();
    h$ *= 1000003;
    h$ ^= (earfcn == null) ? 0 : this.earfcn.hashCode();
    h$ *= 1000003;
    h$ ^= (lac == null) ? 0 : this.lac.hashCode();
    h$ *= 1000003;
    h$ ^= (latitude == null) ? 0 : this.latitude.hashCode();
    h$ *= 1000003;
    h$ ^= (longitude == null) ? 0 : this.longitude.hashCode();
    h$ *= 1000003;
    h$ ^= (mcc == null) ? 0 : this.mcc.hashCode();
    h$ *= 1000003;
    h$ ^= (mccString == null) ? 0 : this.mccString.hashCode();
    h$ *= 1000003;
    h$ ^= (mnc == null) ? 0 : this.mnc.hashCode();
    h$ *= 1000003;
    h$ ^= (mncString == null) ? 0 : this.mncString.hashCode();
    h$ *= 1000003;
    h$ ^= (mobileNetworkOperator == null) ? 0 : this.mobileNetworkOperator.hashCode();
    h$ *= 1000003;
    // Long.hashCode is used here, so for nci the hash comes from both halves of the 64-bit value.
    h$ ^= (nci == null) ? 0 : this.nci.hashCode();
    h$ *= 1000003;
    h$ ^= (networkId == null) ? 0 : this.networkId.hashCode();
    h$ *= 1000003;
    h$ ^= (nrarfcn == null) ? 0 : this.nrarfcn.hashCode();
    h$ *= 1000003;
    h$ ^= (pci == null) ? 0 : this.pci.hashCode();
    h$ *= 1000003;
    h$ ^= (psc == null) ? 0 : this.psc.hashCode();
    h$ *= 1000003;
    h$ ^= (systemId == null) ? 0 : this.systemId.hashCode();
    h$ *= 1000003;
    h$ ^= (tac == null) ? 0 : this.tac.hashCode();
    h$ *= 1000003;
    // This last field ends the chain; any new field must be added both here and in equals, or
    // equal objects could hash differently.
    h$ ^= (uarfcn == null) ? 0 : this.uarfcn.hashCode();
    return h$;
  }

  /**
   * Mutable builder whose fields all start null; only sourceClass must be set before build().
   */
  static class Builder extends com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder {
    /**
     * Builder fields stay null until their setter runs, and an unset field passes into the built
     * object as null.
     */
    private String sourceClass;
    private List<String> additionalPlmns;
    private Integer arfcn;
    private List<Integer> bands;
    private Integer bandwidth;
    private Integer basestationId;
    private Integer bsic;
    private Integer ci;
    private Integer cid;
    private ClosedSubscriberGroupModel closedSubscriberGroupInfo;
    private Integer cpid;
    private Integer earfcn;
    private Integer lac;
    private Integer latitude;
    private Integer longitude;
    private Integer mcc;
    private String mccString;
    private Integer mnc;
    private String mncString;
    private String mobileNetworkOperator;
    private Long nci;
    private Integer networkId;
    private Integer nrarfcn;
    private Integer pci;
    private Integer psc;
    private Integer systemId;
    private Integer tac;
    private Integer uarfcn;
    /**
     * Stores the list reference without copying it, and accepts null; like every setter except
     * setSourceClass it returns this for chaining.
     */
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setAdditionalPlmns(List<String> additionalPlmns) {
      this.additionalPlmns = additionalPlmns;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setArfcn(Integer arfcn) {
      this.arfcn = arfcn;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setBands(List<Integer> bands) {
      this.bands = bands;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setBandwidth(Integer bandwidth) {
      this.bandwidth = bandwidth;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setBasestationId(Integer basestationId) {
      this.basestationId = basestationId;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setBsic(Integer bsic) {
      this.bsic = bsic;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setCi(Integer ci) {
      this.ci = ci;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setCid(Integer cid) {
      this.cid = cid;
      return this;
    }
    /**
     * Fills closedSubscriberGroupInfo; setting it again overwrites the earlier value.
     */
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setOperator(ClosedSubscriberGroupModel closedSubscriberGroupInfo) {
      this.closedSubscriberGroupInfo = closedSubscriberGroupInfo;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setCpid(Integer cpid) {
      this.cpid = cpid;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setEarfcn(Integer earfcn) {
      this.earfcn = earfcn;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setLac(Integer lac) {
      this.lac = lac;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setLatitude(Integer latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setLongitude(Integer longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setMcc(Integer mcc) {
      this.mcc = mcc;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setMccString(String mccString) {
      this.mccString = mccString;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setMnc(Integer mnc) {
      this.mnc = mnc;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setMncString(String mncString) {
      this.mncString = mncString;
      return this;
    }
    /**
     * Fills mobileNetworkOperator.
     */
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setOperatorName(String mobileNetworkOperator) {
      this.mobileNetworkOperator = mobileNetworkOperator;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setNci(Long nci) {
      this.nci = nci;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setNetworkId(Integer networkId) {
      this.networkId = networkId;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setNrarfcn(Integer nrarfcn) {
      this.nrarfcn = nrarfcn;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setPci(Integer pci) {
      this.pci = pci;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setPsc(Integer psc) {
      this.psc = psc;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setSystemId(Integer systemId) {
      this.systemId = systemId;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setTac(Integer tac) {
      this.tac = tac;
      return this;
    }
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setUarfcn(Integer uarfcn) {
      this.uarfcn = uarfcn;
      return this;
    }
    /**
     * The only setter that rejects null, and it fails at the call rather than waiting for build().
     */
    @Override
    public com.dranenor.speedtestengine.reporting.models.CellIdentity2.Builder setSourceClass(String sourceClass) {
      if (sourceClass == null) {
        throw new NullPointerException("Null sourceClass");
      }
      this.sourceClass = sourceClass;
      return this;
    }
    @Override
    public CellIdentity2 build() {
      // Catches a builder on which setSourceClass was never called.
      if (this.sourceClass == null) {
        String missing = " sourceClass";
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments must follow the constructor's parameter order exactly. Most are Integer, so
      // swapping two, such as lac and tac, would still compile and silently store each value in
      // the other field. The builder is not reset afterwards, so a second build() makes another
      // object with the same values and the same list references.
      return new CellIdentityReportImpl(
          this.sourceClass,
          this.additionalPlmns,
          this.arfcn,
          this.bands,
          this.bandwidth,
          this.basestationId,
          this.bsic,
          this.ci,
          this.cid,
          this.closedSubscriberGroupInfo,
          this.cpid,
          this.earfcn,
          this.lac,
          this.latitude,
          this.longitude,
          this.mcc,
          this.mccString,
          this.mnc,
          this.mncString,
          this.mobileNetworkOperator,
          this.nci,
          this.networkId,
          this.nrarfcn,
          this.pci,
          this.psc,
          this.systemId,
          this.tac,
          this.uarfcn);
    }
  }

}
