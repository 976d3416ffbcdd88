/*
 * Describes a timetable group with its class and break timings, an optional preference object and
 * a day-by-class grid of TableSub cells. The grid exists only once createSubData has run.
 */
package com.talbetec.app.format;

import com.talbetec.BRClass.common.BRPreferNC;

import java.util.ArrayList;

public class GroupData {

	public String prefID = null;
	
	public int startTime = 0;
	
	public BRPreferNC pref = null;
	public String title;
	public int type;
	public boolean isSelect;
	public int tableID;
	public int lunchTime = 0;
	public int lunchClass = 0;
	public int dinnerTime = 0;
	public int dinnerClass = 0;
	public int breakTime = 0;
	public int startClass = 0;
	public int endClass = 0;
	public int classTime = 0;
	public TableSub[][] arrSub;
	public int endDay = 0;
		
	public ArrayList<String> arrMemo;
	
	/**
	 * Makes endDay rows of endClass - startClass + 1 cells, each a new empty TableSub. For
	 * example, endDay 5 with classes 1 to 8 gives a 5 by 8 grid. Set those fields first, because a
	 * negative size throws NegativeArraySizeException.
	 */
	public void createSubData(){
		int arrLengthDay = endDay;
		int arrLengthClass = endClass - startClass + 1;
		
		arrSub = new TableSub[arrLengthDay][arrLengthClass];		
		
		for(int i = 0; i < arrSub.length; i++){
			for(int j = 0; j < arrSub[i].length; j++){
				arrSub[i][j] = new TableSub();
			}
		}
	}	
}
