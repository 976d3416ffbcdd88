/*
 * Holds one calendar date together with a sort string and a list of RegistData entries for that
 * date. Both constructors start sort at the "BLACK_NULL" placeholder and start the list empty.
 */
package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.DateForm;

import java.util.ArrayList;

public class DailyData extends DateForm{
	public String sort = null;
	public ArrayList<RegistData> arrData = null;
	public DailyData(int y, int m, int d){
		super(y, m, d);
		sort = "BLACK_NULL";
		arrData = new ArrayList<RegistData>();
	}
	public DailyData(DateForm source){
		super(source.year, source.month, source.day);
		sort = "BLACK_NULL";
		arrData = new ArrayList<RegistData>();
	}
	/**
	 * Copies the date and sort, then builds a new list of new RegistData objects, each filled by
	 * RegistData.copy, so changing an entry here leaves the source's entries untouched.
	 */
	public void copy(DailyData source){
		super.copy(source);
		sort = source.sort;
		arrData = new ArrayList<RegistData>();
		for(int i = 0; i < source.arrData.size(); i++){
			RegistData registElement = new RegistData();
			registElement.copy(source.arrData.get(i));
			arrData.add(registElement);
		}		
	}
}
