/*
 * Base for settings classes that keep their values in a Bundle and persist it, through the
 * application object's shared preference helpers, under a key derived from the concrete class
 * name. The getters read only the in-memory Bundle, so loadProperties must run before reads
 * reflect stored values, and saveProperties must run after writes for them to be kept.
 */
package com.elvevia.datumandroid.global;

import android.os.Bundle;
import android.util.Log;

import com.elvevia.datumandroid.DatumAndroidApplication;

public abstract class Settings {
	protected Bundle properties;
	protected String PROPERTIES_KEY;
	protected Settings() {
		this.properties = new Bundle();
		// getClass() returns the runtime subclass, so each subclass gets its own key:
		// "sharedpref_key_" followed by its fully qualified name.
		this.PROPERTIES_KEY = "sharedpref_key_" + this.getClass().getName();
	}
    public boolean getBooleanProperty(String property, boolean defaultValue){
    	// A null Bundle returns false even when defaultValue is true.
    	if(this.properties == null){
    		return false;
    	}
        if(this.properties.containsKey(property)){
            return this.properties.getBoolean(property);
        }else{
        	return defaultValue;
        }
    }
    
    public boolean getBooleanProperty(String property){
    	return this.getBooleanProperty(property, false);
    }
	
	public String getStringProperty(String property, String defaultValue){
		if(this.properties == null){
			return defaultValue;
		}
		// A missing key and a stored null both give defaultValue.
		if(this.properties.getString(property) == null){
			return defaultValue;
		}
		return this.properties.getString(property);
	}
	public String getStringProperty(String property){
		return this.getStringProperty(property, "");
	}
	/**
	 * Values are read as strings and parsed, so "12" gives 12, while a non-numeric string makes
	 * parseInt throw.
	 */
	public int getIntProperty(String property, int defaultValue){
		String value = this.getStringProperty(property, null);
		if(value == null){
			return defaultValue;
		}
		return Integer.parseInt(value);
	}
    public void saveProperties(){
    	if(this.properties == null){
    		return;
    	}
    	DatumAndroidApplication app = DatumAndroidApplication.getInstance();
    	app.saveToSharedPreferences(this.PROPERTIES_KEY, this.properties);
    }
    public void loadProperties(){
    	// Recreates the Bundle if needed so the load has a target to fill.
    	if(this.properties == null){
    		this.properties = new Bundle();
    	}
    	DatumAndroidApplication app = DatumAndroidApplication.getInstance();
    	app.loadFromSharedPreferences(this.PROPERTIES_KEY, this.properties);
    }
    /**
     * Clears both the in-memory values and the stored entry under this class's key.
     */
    public void reset(){
    	if(this.properties != null){
    		this.properties.clear();
    	}
    	DatumAndroidApplication app = DatumAndroidApplication.getInstance();
    	app.resetSharedPreference(this.PROPERTIES_KEY);
    }
    public boolean hasProperties(){
    	return !this.properties.isEmpty();
    }
    
    public void printProperties(){
    	for(String key : this.properties.keySet()){
    		Object o = this.properties.get(key);
    		Log.d("SETTINGS", this.getClass().getName() + " " +key+" "+o);
    	}
    }
}
