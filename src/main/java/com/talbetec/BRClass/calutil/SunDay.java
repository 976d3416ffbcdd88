/*
 * Per-day record with a date, up to MAX tags each carrying an nHolly value, an isHolly flag and an
 * optional LunaDate.
 */
package com.talbetec.BRClass.calutil;

public class SunDay
{
    public static final int MAX = 3;
    public boolean  isHolly = false;
    public int      month=-1; //월
    public int      year=-1;//년
	public int		day=-1;		//일
	public int      nTagCnt;    //테그의 갯수
	public int      nHolly[];	//태그별 휴일 구분 (0이면 휴일)
	public String 	tag[];		//태그
    public LunaDate lDate;     //recent luna date ;)

	public SunDay(int y, int m, int d)
	{
        // init runs first because it also resets year, month and day to -1.
        init();
		year = y;
		month = m;
		day = d;
	}
	public SunDay(){ init(); }
    private void init()
    {
        year=-1;
        month=-1;
        day=-1;
        isHolly = false;
        nHolly = new int[MAX];
        tag = new String[MAX];
        nTagCnt = 0;
        lDate = null;
        // Unused slots hold -1 and empty text.
        nHolly[0] = -1;
        nHolly[1] = -1;
        nHolly[2] = -1;
        tag[0]    = "";
        tag[1]    = "";
        tag[2]    = "";

    }
    public void addTag(int nHoll_, String str_)
    {
        // Calls after three tags are stored are ignored.
        if(nTagCnt >= MAX )
            return;
        nHolly[nTagCnt] = nHoll_;
        tag[nTagCnt] = str_;
        // A single tag with value 0 marks the day, and addTag never clears the flag.
        if(nHoll_ ==0)
            isHolly = true;
        ++nTagCnt;
    }
}
