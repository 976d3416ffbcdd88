package com.talbetec.BRClass.common;

import java.util.ArrayList;

/** A list of strings. */
public class STRArray extends ArrayList<String> {
	private static final long serialVersionUID = 1L;
}
