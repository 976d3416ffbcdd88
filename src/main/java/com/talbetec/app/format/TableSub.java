/*
 * Holds one timetable cell's name, room, professor, color and list of class numbers.
 */
package com.talbetec.app.format;

import java.util.ArrayList;

public class TableSub {
	public String name;
	public String room;
	public String professor;	
	public String color;		
	public ArrayList<Integer> arrClass;
	public TableSub(){
		clear();
	}
	/**
	 * Copies only the four strings; arrClass stays null here, unlike the default constructor.
	 */
	public TableSub(final TableSub source){
		name = source.name;
		room = source.room;
		professor = source.professor;		
		color = source.color;		
	}
	public void clear(){
		name = "";
		room = "";
		professor = "";		
		color = "";
		arrClass = new ArrayList<Integer>();
	}	
}
