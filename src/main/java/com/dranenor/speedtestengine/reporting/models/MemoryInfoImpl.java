/*
 * Immutable memory snapshot made of a source class name, available, total and threshold amounts,
 * and a low-memory flag, compared, hashed and printed field by field. A nested builder collects
 * the same five values in boxed fields so it can tell which were never set. Its build() refuses to
 * construct anything until all five are present.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.StringBuilders;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class MemoryInfoImpl extends MemoryInfoReport {
	
	private final String sourceClass;
	private final long availMem;
	private final long totalMem;
	private final long threshold;
	private final boolean lowMemory;
	
	MemoryInfoImpl(
		String sourceClass,
		long availMem,
		long totalMem,
		long threshold,
		boolean lowMemory)
	{
		// sourceClass is the only reference field and must be non-null; the three long values are
		// stored without range checks.
		Objects.requireNonNull(sourceClass, "Null sourceClass");
		this.sourceClass = sourceClass;
		this.availMem = availMem;
		this.totalMem = totalMem;
		this.threshold = threshold;
		this.lowMemory = lowMemory;
	}
	
	@Override
	public long availableMemory() {
		return availMem;
	}
	
	@Override
	public boolean lowMemory() {
		return lowMemory;
	}
	
	@Override
	@SerializedName("class")
	public String getSourceClass() {
		return sourceClass;
	}
	
	@Override
	public long threshold() {
		return threshold;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Compares through the MemoryInfoReport accessors, so equality holds against any
		// implementation carrying the same five values.
		if (o instanceof MemoryInfoReport) {
			MemoryInfoReport that = (MemoryInfoReport) o;
			return (this.sourceClass.equals(that.getSourceClass()))
				 && (this.availMem == that.availableMemory())
				 && (this.totalMem == that.totalMemory())
				 && (this.threshold == that.threshold())
				 && (this.lowMemory == that.lowMemory());
		}
		return false;
	}
	
	@Override
	public long totalMemory() {
		return totalMem;
	}
	
	@Override
	public int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= sourceClass.hashCode();
		h$ *= 1000003;
		// Each long is folded to its high word XOR its low word, and the ^= narrows the result to
		// int; for 1L<<32 that is 1 ^ (1L<<32), whose low 32 bits are 1.
		h$ ^= (availMem >>> 32) ^ availMem;
		h$ *= 1000003;
		h$ ^= (totalMem >>> 32) ^ totalMem;
		h$ *= 1000003;
		h$ ^= (threshold >>> 32) ^ threshold;
		h$ *= 1000003;
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		h$ ^= lowMemory ? 1231 : 1237;
		return h$;
	}
	
	@Override
	public String toString() {
		return StringBuilders.create("MemoryInfoReport{")
			   .append("sourceClass=")
			   .append(sourceClass)
			   .append(", ")
			   .append("availMem=")
			   .append(availMem)
			   .append(", ")
			   .append("totalMem=")
			   .append(totalMem)
			   .append(", ")
			   .append("threshold=")
			   .append(threshold)
			   .append(", ")
			   .append("lowMemory=")
			   .append(lowMemory)
			   .append("}").toString();
	}
	
	/**
	 * Boxed fields stay null until their setter runs, which is what lets build() detect unset
	 * values.
	 */
	static class MemoryInfoImplBuilder extends Builder {
		private String sourceClass;
		private Long availMem;
		private Long totalMem;
		private Long threshold;
		private Boolean lowMemory;
		
		@Override
		public Builder setSourceClass(String sourceClass) {
			Objects.requireNonNull(sourceClass, "Null sourceClass");
			this.sourceClass = sourceClass;
			return this;
		}
		
		@Override
		public Builder setTotalMemory(long totalMem) {
			this.totalMem = totalMem;
			return this;
		}
		
		@Override
		public Builder setAvailableMemory(long availMem) {
			this.availMem = availMem;
			return this;
		}
		
		@Override
		public Builder setLowMemory(boolean lowMemory) {
			this.lowMemory = lowMemory;
			return this;
		}
		
		@Override
		public Builder setThreshold(long threshold) {
			this.threshold = threshold;
			return this;
		}
		
		@Override
		public MemoryInfoReport build() {
			// Every missing name is appended, not just the first; with only availMem and threshold
			// set, the message is "Missing required properties: sourceClass totalMem lowMemory".
			if (sourceClass == null || availMem == null || totalMem == null || threshold == null || lowMemory == null) {
				StringBuilder missing = new StringBuilder();
				if (sourceClass == null) {
					missing.append(" sourceClass");
				}
				if (availMem == null) {
					missing.append(" availMem");
				}
				if (totalMem == null) {
					missing.append(" totalMem");
				}
				if (threshold == null) {
					missing.append(" threshold");
				}
				if (lowMemory == null) {
					missing.append(" lowMemory");
				}
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			return new MemoryInfoData(
				sourceClass,
				availMem,
				totalMem,
				threshold,
				lowMemory);
		}
	}
}
