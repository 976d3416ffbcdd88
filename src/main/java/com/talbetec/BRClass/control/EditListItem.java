package com.talbetec.BRClass.control;

/**
 * 리스트 항목 데이터 객체클래스.
 * 
 *
 */
public class EditListItem
{
	public EditListItem()
	{

	}

	public EditListItem(Object obj)
	{
		data = obj;
	}

	/**
	 * Payload of any type. It stays null with the no-argument constructor.
	 */
	public Object data; ///< 임의 데이터 객체.
}
