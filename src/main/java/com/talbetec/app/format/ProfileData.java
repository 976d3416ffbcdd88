/*
 * Holds a url string and a name string, with no behavior.
 */
package com.talbetec.app.format;

public class ProfileData {
	public String url;
	public String name;
}
