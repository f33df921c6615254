package com.elvevia.datumandroid;

/**
 * This class triggers the databinding library for all the layouts to access their views
 */
public class DataBindingTriggerClass
{

}
