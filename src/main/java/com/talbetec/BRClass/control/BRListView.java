/*
 * A ListView whose row count comes from setSize and whose rows are all built by an
 * onListGetViewListener through an internal BaseAdapter, so the row data lives with the listener.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

// 리스너로 셀 뷰를 만드는 리스트뷰
public class BRListView extends ListView
{
	private onListGetViewListener mListenerGetView;	//리스트뷰 아이템데이터 리스너
	private ListAdapter mAdaqpter;					//리스트어답터(내부 private)
	private int mSize;								//리스트 아이템 사이즈

	//리스트 아이템 데이터 이벤트 인터페이스
	public interface onListGetViewListener
	{
		public View getView(BRListView list, int index, View convertView, ViewGroup parent);		
	}
	
	public void setOnListGetViewListener(onListGetViewListener listener)
	{
		mListenerGetView = listener;
	}
	
	public BRListView(Context context, onListGetViewListener listener)
	{
		super(context);
		mListenerGetView = listener;
		initListView();
	}

	public BRListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initListView();
	}
	
	/**
	 * Zero divider height and a transparent cache hint leave row separation and background to the
	 * cells.
	 */
	private void initListView()
	{
		mSize = 0;
		setDividerHeight(0);	//Space Line
		setCacheColorHint(0);	//mask Color

		setScrollingCacheEnabled(false);
		mAdaqpter = new ListAdapter();
		setAdapter(mAdaqpter);
	}
	
	/**
	 * Changes only the count the adapter reports; call notifyDataSetChanged afterwards so the list
	 * redraws with it.
	 */
	public void setSize(int nSize)
	{
		mSize = nSize;
	}
	
	public int getSize()
	{
		return mSize;
	}
	
	public void notifyDataSetChanged()
	{
		if(mAdaqpter != null)
		{
			mAdaqpter.notifyDataSetChanged();
		}
	}
	
	public void notifyDataSetInvalidated()
	{
		if(mAdaqpter != null)
		{
			mAdaqpter.notifyDataSetInvalidated();
		}
	}
	
	class ListAdapter extends BaseAdapter
	{
		public int getCount()
		{
			return mSize;
		}

		/**
		 * Items carry no data or ids here: getItem is null and getItemId is 0 for every position.
		 */
		public Object getItem(int position) 
		{
			return null;
		}

		public long getItemId(int position)
		{
			return 0;
		}

		/**
		 * Hands every row to the listener, so one must be set before rows are built; the
		 * AttributeSet constructor leaves it null.
		 */
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			return mListenerGetView.getView(BRListView.this, position, convertView, parent);
		}		
	}
}
