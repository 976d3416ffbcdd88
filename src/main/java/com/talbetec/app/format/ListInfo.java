/*
 * Pairs a text string with a selection flag that starts false.
 */
package com.talbetec.app.format;

public class ListInfo {
	public boolean select;
	public String text;
	public ListInfo(String source){
		select = false;
		text = source;
	}
}
