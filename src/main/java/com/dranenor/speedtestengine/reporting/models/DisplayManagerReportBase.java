/*
 * Immutable value pairing a source class name with a list of display entries, plus a builder that
 * gathers both and creates the concrete value. Both must be non-null, and equality, hashing and
 * the text form derive from just these two fields.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.StringBuilders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class DisplayManagerReportBase extends DisplayInfoList
{

    private final String          sourceClass;
    private final List<DisplayInfo> displays;

    /**
     * Each null check runs before its assignment, so a null argument fails with a
     * NullPointerException naming that field. The list reference is kept as passed, so later
     * changes by the caller show through getDisplays, equals and hashCode.
     */
    DisplayManagerReportBase(String initSourceClass, List<DisplayInfo> initDisplays)
    {
        if (initSourceClass == null)
        {
            throw new NullPointerException("Null sourceClass");
        }
        sourceClass = initSourceClass;
        if (initDisplays == null)
        {
            throw new NullPointerException("Null displays");
        }
        displays = initDisplays;
    }

    @Override
    @SerializedName("class")
    public String getSourceClass()
    {
        return sourceClass;
    }

    /**
     * Accepts any DisplayInfoList, not only this class, and compares through its getters. Two
     * different implementations with the same class name and equal lists therefore compare equal.
     */
    public boolean equals(Object object)
    {
        if (object == this)
        {
            return true;
        }
        if (object instanceof DisplayInfoList)
        {
            DisplayInfoList displayinfolist = (DisplayInfoList)object;
            return (sourceClass.equals(displayinfolist.getSourceClass()) && displays.equals(displayinfolist.getDisplays()));
        }
        return false;
    }

    @Override
    public List<DisplayInfo> getDisplays()
    {
        return displays;
    }

    /**
     * Starts from 0xf4243, which is 1000003, the same multiplier used between the fields; int
     * overflow wraps silently.
     */
    public int hashCode()
    {
        int i = 0xf4243;
        i ^= sourceClass.hashCode();
        i *= 1000003;
        i ^= displays.hashCode();
        return i;
    }

    public String toString()
    {
        return (StringBuilders.create("DisplayManagerReport{sourceClass=").append(sourceClass).append(", displays=").append(displays).append("}").toString());
    }

    /**
     * Collects the two required values one at a time. The setters reject null immediately, and
     * build checks that both were set.
     */
    static class DisplayManagerReportBuilder extends Builder
    {
        private String sourceClass;
        private List<DisplayInfo> displays;

        @Override
        public DisplayInfoList.Builder setSourceClass(String initSourceClass)
        {
            if (initSourceClass == null)
            {
                throw new NullPointerException("Null sourceClass");
            }
            sourceClass = initSourceClass;
            return this;
        }

        @Override
        public DisplayInfoList.Builder setDisplays(List<DisplayInfo> initDisplays)
        {
            if (initDisplays == null)
            {
                throw new NullPointerException("Null displays");
            }
            displays = initDisplays;
            return this;
        }

        @Override
        public DisplayInfoList build()
        {
            // Reports every missing property at once. With neither set, the message reads "Missing
            // required properties: sourceClass displays", each name prefixed by a space.
            if ((sourceClass == null) || (displays == null))
            {
                StringBuilder stringbuilder = new StringBuilder();
                if (sourceClass == null)
                {
                    stringbuilder.append(" sourceClass");
                }
                if (displays == null)
                {
                    stringbuilder.append(" displays");
                }
                throw new IllegalStateException((new StringBuilder()).append("Missing required properties:").append(stringbuilder).toString());
            }
            return new DisplayManagerReportValue(sourceClass, displays);

        }
    }

}
