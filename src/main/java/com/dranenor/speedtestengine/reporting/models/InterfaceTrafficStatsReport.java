/*
 * Immutable traffic-counter record for one named interface: a source class name and an interface
 * name, both required, plus four nullable Long counters for received and sent packets and bytes.
 * The builder gathers values through chained setters, and build creates the concrete value only
 * once both names are set; the counters may stay null. Equality and hashing treat a null counter
 * as its own value, matched only by another null.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.StringBuilders;

import com.google.gson.annotations.SerializedName;

abstract class InterfaceTrafficStatsReport extends TrafficStatsInfo
{

    private final String sourceClass;
    private final String name;
    /**
     * Any of these four may be null, and each getter returns the field exactly as stored.
     */
    private final Long   rxPackets;
    private final Long   txPackets;
    private final Long   rxBytes;
    private final Long   txBytes;

    /**
     * Only sourceClass and name are checked. The counters are stored as given, null included.
     */
    InterfaceTrafficStatsReport(String initSourceClass, String initName, Long initRxPackets, Long initTxPackets, Long initRxBytes, Long initTxBytes)
    {
        if (initSourceClass == null)
        {
            throw new NullPointerException("Null sourceClass");
        }
        sourceClass = initSourceClass;
        if (initName == null)
        {
            throw new NullPointerException("Null name");
        }
        name = initName;
        rxPackets = initRxPackets;
        txPackets = initTxPackets;
        rxBytes = initRxBytes;
        txBytes = initTxBytes;
    }

    @Override
    @SerializedName("class")
    public String getSourceClass()
    {
        return sourceClass;
    }

    /**
     * Accepts any TrafficStatsInfo and compares field by field through its getters. Each counter
     * check is null-safe: two nulls match, while null against 0L does not. The first mismatch
     * falls through to false.
     */
    public boolean equals(Object object)
    {
        if (object == this)
        {
            return true;
        }
        if (object instanceof TrafficStatsInfo)
        {
            TrafficStatsInfo trafficstatsinfo = (TrafficStatsInfo)object;
            if ((sourceClass.equals(trafficstatsinfo.getSourceClass()) && name.equals(trafficstatsinfo.getName())))
            {
                if (rxPackets == null ? trafficstatsinfo.getRxPackets() == null : rxPackets.equals(trafficstatsinfo.getRxPackets()))
                {
                    if (txPackets == null ? trafficstatsinfo.getTxPackets() == null : txPackets.equals(trafficstatsinfo.getTxPackets()))
                    {
                        if (rxBytes == null ? trafficstatsinfo.getRxBytes() == null : rxBytes.equals(trafficstatsinfo.getRxBytes()))
                        {
                            if (txBytes == null ? trafficstatsinfo.getTxBytes() == null : txBytes.equals(trafficstatsinfo.getTxBytes()))
                            {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public Long getRxBytes()
    {
        return rxBytes;
    }

    /**
     * Each field is XORed in and then multiplied by 1000003 (0xf4243 is that same number). A null
     * counter contributes 0, the same as Long 0L, whose hashCode is 0. Such records still differ
     * under equals, which the hashCode contract allows.
     */
    public int hashCode()
    {
        int i = 0xf4243;
        i ^= sourceClass.hashCode();
        i *= 1000003;
        i ^= name.hashCode();
        i *= 1000003;
        i ^= (rxPackets != null ? rxPackets.hashCode() : 0);
        i *= 1000003;
        i ^= (txPackets != null ? txPackets.hashCode() : 0);
        i *= 1000003;
        i ^= (rxBytes != null ? rxBytes.hashCode() : 0);
        i *= 1000003;
        i ^= (txBytes != null ? txBytes.hashCode() : 0);
        return i;
    }

    @Override
    public Long getRxPackets()
    {
        return rxPackets;
    }

    @Override
    public Long getTxBytes()
    {
        return txBytes;
    }

    @Override
    public Long getTxPackets()
    {
        return txPackets;
    }

    public String toString()
    {
        return StringBuilders.create("InterfaceTrafficStatsReport{sourceClass=").append(sourceClass).append(", name=").append(name).append(", rxPackets=").append(rxPackets).append(", txPackets=").append(txPackets).append(", rxBytes=").append(rxBytes)
                .append(", txBytes=").append(txBytes).append("}").toString();
    }

    /**
     * Setters return the builder for chaining. Name and source class reject null at once, but the
     * counter setters accept null, so passing null resets a counter to unset.
     */
    static class InterfaceTrafficStatsReportBuilder extends Builder
    {
        private String sourceClass;
        private String name;
        private Long   rxPackets;
        private Long   txPackets;
        private Long   rxBytes;
        private Long   txBytes;

        @Override
        public TrafficStatsInfo.Builder setName(String initName)
        {
            if (initName == null)
            {
                throw new NullPointerException("Null name");
            }
            name = initName;
            return this;
        }

        @Override
        public TrafficStatsInfo.Builder setSourceClass(String initSourceClass)
        {
            if (initSourceClass == null)
            {
                throw new NullPointerException("Null sourceClass");
            }
            sourceClass = initSourceClass;
            return this;
        }

        @Override
        public TrafficStatsInfo.Builder setRxPackets(Long initRxPackets)
        {
            rxPackets = initRxPackets;
            return this;
        }

        @Override
        public TrafficStatsInfo.Builder setTxPackets(Long initTxPackets)
        {
            txPackets = initTxPackets;
            return this;
        }

        @Override
        public TrafficStatsInfo.Builder setRxBytes(Long initRxBytes)
        {
            rxBytes = initRxBytes;
            return this;
        }

        @Override
        public TrafficStatsInfo.Builder setTxBytes(Long initTxBytes)
        {
            txBytes = initTxBytes;
            return this;
        }

        @Override
        public TrafficStatsInfo build()
        {
            // Only the two names are required. Example: setting name and the counters but not
            // sourceClass gives "Missing required properties: sourceClass". Counters left unset go
            // to the value as null.
            if ((sourceClass == null) || (name == null))
            {
                StringBuilder stringbuilder = new StringBuilder();
                if (sourceClass == null)
                {
                    stringbuilder.append(" sourceClass");
                }
                if (name == null)
                {
                    stringbuilder.append(" name");
                }
                throw new IllegalStateException((new StringBuilder()).append("Missing required properties:").append(stringbuilder).toString());
            }
            return new InterfaceTrafficStatsReportValue(sourceClass, name, rxPackets, txPackets, rxBytes, txBytes);

        }
    }

}
