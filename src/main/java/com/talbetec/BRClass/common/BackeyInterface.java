package com.talbetec.BRClass.common;

/** Implemented by views that handle the back key when they are the newest attached child. */
public interface BackeyInterface {
	void eventBackkey();
}
