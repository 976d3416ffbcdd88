package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.DateForm;

public class RegistData extends DateForm{
	public String title = null;
	public String content = null;
	public String time = null;
	public String color = null;
	public String type = null;
	public String todo = null;
	public String imgPath = null;
	public int index = 0;
	public boolean isLine = false;
	public int registID = 0;

	
	public RegistData(DateForm oldData){
		super(oldData);
		clear();
	}
	public RegistData(RegistData oldData){
		super(oldData);
		clear(); 
		title = oldData.title;
		content = oldData.content;
		time = oldData.time;
		color = oldData.color;
		type = oldData.type;
		todo = oldData.todo;
		imgPath = oldData.imgPath;
		index = oldData.index;
		registID = oldData.registID;
	}
	
	public RegistData(){
		clear(); 
	}
	/**
	 * Overrides clear without calling super.clear, so the date inherited from DateForm survives.
	 * Only the text fields and the two ids are reset.
	 */
	@Override
	public void clear(){
		title = "BLACK_NULL";
		content = "BLACK_NULL";
		time = "BLACK_NULL";
		color = "BLACK_NULL";
		type = "BLACK_NULL";
		todo = "BLACK_NULL";
		imgPath = "BLACK_NULL";
		index = -1;		
		registID = -1;
	}	
	
	public void copy(RegistData source){
		super.copy(source);
		clear();
		title = source.title;
		content = source.content;
		time = source.time;
		color = source.color;
		type = source.type;
		todo = source.todo;
		imgPath = source.imgPath;
		index = source.index;
		registID = source.registID;
	}
	
	/**
	 * This takes a RegistData parameter, so it overloads rather than overrides Object.equals;
	 * calls through Object references still use identity. The dates count as equal only when
	 * checkSame returns 0. String fields use String.equals, so this object's fields must be
	 * non-null.
	 */
	public boolean equals(RegistData source){
		if(checkSame(source) != 0) return false;
		if(!title.equals(source.title)) return false;
		if(!content.equals(source.content)) return false;
		if(!time.equals(source.time)) return false;
		if(!color.equals(source.color)) return false;
		if(!type.equals(source.type)) return false;
		if(!todo.equals(source.todo)) return false;
		if(!imgPath.equals(source.imgPath)) return false;
		if(index != source.index) return false;
		if(registID != source.registID) return false;
		
		return true;		
	}
}
