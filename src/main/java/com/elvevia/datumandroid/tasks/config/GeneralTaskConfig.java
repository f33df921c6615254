/*
 * Concrete task config that uses the base parameter handling without changes.
 */
package com.elvevia.datumandroid.tasks.config;

public class GeneralTaskConfig extends BaseTaskConfig  {

}
