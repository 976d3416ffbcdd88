/*
 * Keeps per-month DailyData lists in a map keyed by string tags, and keeps a separate
 * string-to-string map for passed values. The two find methods look up entries by tag, or by tag
 * and day of month.
 */
package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.MonthForm;

import java.util.ArrayList;
import java.util.HashMap;

public class MonthData extends MonthForm{
	
	public HashMap<String, ArrayList<DailyData>> dailyData = new HashMap<String, ArrayList<DailyData>>();
	
	public HashMap<String, String> passingData = new HashMap<String, String>();	
	
	public ArrayList<DailyData> arrDaily;
	
	public MonthData(int iYear, int iMonth, final boolean DUMMY_SETDATA){
		super(iYear, iMonth, DUMMY_SETDATA);		
	}
	public MonthData(int iYear, int iMonth){
		super(iYear, iMonth);		
	}
	
	/**
	 * Runs the no-argument MonthForm constructor and only records NID mapped to ID in passingData.
	 */
	public MonthData(String NID, String ID){
		passingData.put(NID, ID);		
	}
	/**
	 * Returns the list stored under tag, or null when the tag is absent.
	 */
	public ArrayList<DailyData> find (String tag){
	    ArrayList<DailyData> arrData = dailyData.get(tag);		    
	    if(arrData != null) return arrData;
	    return null;
	}
	/**
	 * Scans the tag's list in order and returns the first entry whose day matches. It returns null
	 * when the tag is absent or no day matches.
	 */
	public DailyData find(String tag, int day){
	    ArrayList<DailyData> arrMonth = dailyData.get(tag);
	    if(arrMonth != null){
	       for(int i = 0; i < arrMonth.size(); i++) if(arrMonth.get(i).day == day) return arrMonth.get(i);
	    }	    	
	    return null;
	}
}
