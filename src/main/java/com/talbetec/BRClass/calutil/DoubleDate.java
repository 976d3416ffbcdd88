/*
 * Start/end DateForm pair; constructors copy values into owned instances, so null dates leave
 * zeros.
 */
package com.talbetec.BRClass.calutil;

public class DoubleDate
{
	public DateForm start = new DateForm();
	public DateForm end = new DateForm();

	public DoubleDate( final DateForm _start, final DateForm _end )
	{
		start.copy(_start);
		end.copy(_end);
	}
	//복사 생성자..
	public DoubleDate( final DoubleDate date )
	{
		start.copy(date.start);
		end.copy(date.end);
	}
	public DoubleDate( )
	{
	}
}
