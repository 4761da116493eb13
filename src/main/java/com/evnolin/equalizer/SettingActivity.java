/*
 * Shows the equalizer's settings screen from the settings XML resource and copies two checkbox
 * values into a private "settings" preferences file. onCreate inflates the resource, looks up four
 * preferences by key, and registers this activity as their listener. Checkbox changes are copied
 * to that file and accepted; clicks on rate and feedBack only print a line.
 */
package com.evnolin.equalizer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import music.player.equalizer.R;

public class SettingActivity extends PreferenceActivity 
	implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Must run before the findPreference calls, which return null for keys not yet loaded and
    	// would make the listener registration below throw.
    	addPreferencesFromResource(R.xml.settings);
    	
    	flipAnimation = (CheckBoxPreference)findPreference("flipAnimation");
    	showNotification = (CheckBoxPreference)findPreference("showNotification");
    	rate = findPreference("rate");
    	feedBack = findPreference("feedBack");
    	
    	flipAnimation.setOnPreferenceChangeListener(this);
    	showNotification.setOnPreferenceChangeListener(this);
    	rate.setOnPreferenceClickListener(this);
    	feedBack.setOnPreferenceClickListener(this);
    }
    
    @Override
    protected void onPause(){
    	super.onPause();
    }
    
	@Override
	protected void onResume(){
		super.onResume();
    }

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if(preference.getKey().equals("exit"))
			System.out.println("prefer  exit click");
		else if(preference.getKey().equals("rate"))
			System.out.println("preference  rate click");
		else if(preference.getKey().equals("feedBack"))
			System.out.println("preference  feedBack click");
		// Returning false reports the click as unhandled, so any default action the preference
		// defines still runs.
		return false;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		if(preference.getKey().equals("flipAnimation")){
			// The value also goes to the separate "settings" file, apart
			// from the default preferences the checkbox writes itself, so code reading either copy
			// sees the new value.
			settings = getSharedPreferences("settings", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// The cast holds because CheckBoxPreference reports its new state as a Boolean.
			editor.putBoolean("flipAnimation", (Boolean) newValue);
			// commit writes synchronously on the UI thread before returning.
			editor.commit();
		}else if(preference.getKey().equals("showNotification")){
			settings = getSharedPreferences("settings", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("showNotification", (Boolean) newValue);
			editor.commit();
		}
		
		// Returning true accepts the change, so the checkbox stores and shows the new state; false
		// would discard it.
		return true;
	}
	
	/**
	 * Set on each checkbox change.
	 */
	private SharedPreferences settings;
	private CheckBoxPreference flipAnimation;
	private CheckBoxPreference showNotification;
	private Preference rate;
	private Preference feedBack;
}
