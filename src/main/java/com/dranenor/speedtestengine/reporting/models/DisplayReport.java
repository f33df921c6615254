/*
 * Immutable value pairing a source class name with an integer state, plus a builder that gathers
 * both before creating the concrete value. Equality, hashing and the text form use only these two
 * fields.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.StringBuilders;

import com.google.gson.annotations.SerializedName;

abstract class DisplayReport extends DisplayInfo
{

    private final String sourceClass;
    private final int    state;

    /**
     * Only the class name is checked for null; state is a primitive, and any int, including 0, is
     * accepted.
     */
    DisplayReport(String initSourceClass, int initState)
    {
        if (initSourceClass == null)
        {
            throw new NullPointerException("Null sourceClass");
        }
        sourceClass = initSourceClass;
        state = initState;
    }

    @Override
    @SerializedName("class")
    public String getSourceClass()
    {
        return sourceClass;
    }

    /**
     * Compares against any DisplayInfo through its getters, so another implementation with the
     * same class name and state is equal.
     */
    public boolean equals(Object object)
    {
        if (object == this)
        {
            return true;
        }
        if (object instanceof DisplayInfo)
        {
            DisplayInfo displayinfo = (DisplayInfo)object;
            return (sourceClass.equals(displayinfo.getSourceClass()) && state == displayinfo.getState());
        }
        return false;
    }

    @Override
    public int getState()
    {
        return state;
    }

    /**
     * Example: with a class-name hash h and state 2, the result is ((1000003 ^ h) * 1000003) ^ 2,
     * with int overflow wrapping.
     */
    public int hashCode()
    {
        int i = 0xf4243;
        i ^= sourceClass.hashCode();
        i *= 1000003;
        i ^= state;
        return i;
    }

    public String toString()
    {
        return (StringBuilders.create("DisplayReport{sourceClass=").append(sourceClass).append(", state=").append(state).append("}").toString());
    }

    static class DisplayReportBuilder extends DisplayInfo.Builder
    {
        private String  sourceClass;
        /**
         * Boxed so that null can mean never set, letting build tell a missing state apart from a
         * real 0.
         */
        private Integer state;

        @Override
        public DisplayInfo.Builder setSourceClass(String initSourceClass)
        {
            if (initSourceClass == null)
            {
                throw new NullPointerException("Null sourceClass");
            }
            sourceClass = initSourceClass;
            return this;
        }

        @Override
        public DisplayInfo.Builder setState(int initState)
        {
            state = Integer.valueOf(initState);
            return this;
        }

        @Override
        public DisplayInfo build()
        {
            // Lists each unset property. With only the class name set, the message is "Missing
            // required properties: state".
            if ((sourceClass == null) || (state == null))
            {
                StringBuilder stringbuilder = new StringBuilder();
                if (sourceClass == null)
                {
                    stringbuilder.append(" sourceClass");
                }
                if (state == null)
                {
                    stringbuilder.append(" state");
                }
                throw new IllegalStateException((new StringBuilder()).append("Missing required properties:").append(stringbuilder).toString());
            }
            return new DisplayReportValue(sourceClass, state);

        }
    }

}
