/*
 * Supplies the app's visible texts in Korean or English by testing App.gIndexLanguge separately
 * for each entry. init() first runs BRStr.init() and then fills the static string fields and
 * arrays. Those fields hold whatever language was current during the last init() call, so callers
 * read them only after it and call it again after the language setting changes. get() resolves
 * numbered messages: it asks BRStr.get first and only consults its own switch over keys 500 to 599
 * when that text passes a length test, otherwise handing the base text back unchanged.
 * getReapeatString composes labels from fields that init() set, while getMonth and getTImeGubun
 * build fixed labels without reading them.
 */
package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;

/**
 * 문자열 셋팅
 *
 * Holds every UI text of the app as a public static field. Each field stays null until init()
 * runs. init() copies in the text for whatever language is current at that moment, so it has to
 * run again after App.gIndexLanguge changes. Any language other than App.KOR gets the English
 * text.
 *
 * This is a message table for keys 500 to 599, layered over BRStr. Each key has a Korean and an
 * English text. Korean is chosen only when App.gIndexLanguge equals App.KOR, and every other
 * language value gets the English text.
 */
public class TIStr extends BRStr
{
	/**
	 * The only instance fields in the class; everything else is static. init() and the static
	 * lookup methods never read or write these two, so their values depend only on code that holds
	 * a TIStr object.
	 */
	public String content;
	public String tag;
	
	// 앱 이름
	public static String ID_APPNAME;
	
	/**
	 * Unlike most fields, these two have literal initializers and init() never reassigns them.
	 * Each therefore keeps the same text whichever language is active, so one language's name
	 * always appears in its own script.
	 */
	public static String ID_ENG = "English";									// 영문
	public static String ID_KOR = "한국어";										// 한국어
	
	/**
	 * Screen and menu captions. Each is null until init() assigns it, so reading one before init()
	 * and concatenating it yields the literal text "null".
	 */
	public static String ID_LINK;
	public static String ID_HOME;
	public static String ID_LIST;
	public static String ID_CALENDAR;
	public static String ID_MEMORY;
	public static String ID_MEMORY2;
	public static String ID_CHART;
	public static String ID_SETTINGS;
	
	public static String ID_FREND_LINK;
	
	public static String ID_COMPLETE;											// 완료
	public static String ID_IMPERFECT; 											// 미완료
	
	public static String ID_MAIN_FEEL;
	
	public static String ID_AM;
	public static String ID_PM;
	
	public static String ID_STARTTIME;
	public static String ID_ENDDAY;
	public static String ID_HOUR;
	public static String ID_MIN;
	public static String ID_TIME;
	public static String ID_START;
	public static String ID_END;
	public static String ID_YEAR;
	public static String ID_MONTH;
	public static String ID_STATE;
	
	public static String ID_ADD_CLASS;
	public static String ID_ADD_DINNER;
	public static String ID_ADD_SUBJECT;
	public static String ID_TTYPE_NO;
	public static String ID_TTYPE_CH;
	public static String ID_TTYPE_DA;
	public static String ID_TTYPE_JU;
	public static String ID_TTYPE_GO;
	
	public static String ID_YESTER;
	public static String ID_TODAY;
	/**
	 * Starts as an empty string instead of null, so a read before init() gives "" rather than
	 * null; init() later overwrites it with the language's text.
	 */
	public static String ID_WIDTET_MORE = "";
	public static String ID_COMINGSOON;
	
	public static String ID_SEC;
	
	public static String ID_SUN;
	public static String ID_MON;
	public static String ID_TUE;
	public static String ID_WED;
	public static String ID_THU;
	public static String ID_FRI;
	public static String ID_SAT;
	
	/**
	 * Rebuilt at the very end of init() from ID_SUN through ID_SAT, Sunday at index 0 and Saturday
	 * at index 6. That order matches the bit order getReapeatString uses, where bit 1 is Sunday
	 * and 0x40 is Saturday.
	 */
	public static String[] arrWeek;
	
	/**
	 * gArrTextSizeI and gArrTextSizeT are parallel, five entries each, so the same index pairs a
	 * size label with its number: index 2 gives "Normal" (or the Korean label) and 32. gArrTextDay
	 * carries six day-count labels, from 3 to 30.
	 */
	public static Integer gArrTextSizeI[];
	public static String gArrTextSizeT[];
	public static String gArrTextDay[];
	public static String gSubRegType[];
	
	public static String ID_ALL;
	public static String ID_ALL_CATE;
	public static String ID_ALL_SEARCH;
	public static String ID_TRANSPARENCY;
	public static String ID_TITLE_HELP_WIGET;
	
	public static String ID_PIC_ADD;
	public static String ID_TM_GRAY;
	public static String ID_TM_PINK;
	public static String ID_NOTEXT;
	public static String ID_TIME2;
	public static String ID_PW_SET;
	
	public static String ID_PLASES_TITLE;
	public static String ID_PLASES_TYPE;
	
	public static String ID_HINT_START_DATE;
	public static String ID_HINT_NAME;
	public static String ID_PW_MODI;
	public static String ID_JUST_GO_START;
	public static String ID_SEL_COLOR;
	public static String ID_SEL_DATE;
	public static String ID_SEL_DATE_START;
	public static String ID_SEL_DATE_END;
	public static String ID_REG_TITLE;
	public static String ID_REG_SELECT_TITLE;
	public static String ID_REG_INPUT_TITLE;
	public static String ID_REMOVE_TABLE;
	public static String ID_COMMENT;
	public static String ID_PIC_MAIN;
	public static String ID_CATEGORY;
	public static String ID_CATE_DATE;
	public static String ID_CATE_TRAB;
	public static String ID_CATE_FOOD;
	public static String ID_CATE_LIFE;
	public static String ID_CATE_BIRTH;
	public static String ID_CATE_SHOP;
	public static String ID_CATE_HOBY;
	public static String ID_CATE_FREN;
	public static String ID_CATE_ETC;
	public static String ID_REMOVE_REPEAT_MENU1;
	public static String ID_REMOVE_REPEAT_MENU2;
	public static String ID_MODIFY_REPEAT_MENU1;
	public static String ID_MODIFY_REPEAT_MENU2;
	
	public static String ID_REG_COLOR;
	
	public static String ID_HINT_INPUT;
	public static String ID_HINT_KEY;
	
	public static String ID_EMPTY_KEYWORD;
	
	public static String ID_HINT_MEMO;
	
	public static String ID_MENU_MEMO;
	
	public static String ID_NOTITLE;
	public static String ID_NOTHING_R;
	public static String ID_INPUT_MEMO;
	
	public static String ID_INPUT_PROFILE;
	public static String ID_REG_FEEL;
	
	public static String ID_INPUT;
	public static String ID_INPUT_PASSWORD;
	public static String ID_INPUT_PIC;
	public static String ID_INPUT_TYPE;
	public static String ID_EMAIL;
	public static String ID_APPLY;
	public static String ID_SELECT;
	public static String ID_SET_WIDGET;
	public static String ID_TEXT_SIZE;
	public static String ID_REPEAT_TITLE;
	
	/**
	 * Message keys passed to get(). Each ID_MSGn holds 500 + n except ID_MSG10, which holds 500.
	 * Together the constants cover 500 to 509, 511 to 560, 566 to 595, and 599.
	 */
	public static final int ID_MSG10 = 500;
	public static final int ID_MSG1 = 501;
	public static final int ID_MSG2 = 502;
	public static final int ID_MSG3 = 503;
	public static final int ID_MSG4 = 504;
	public static final int ID_MSG5 = 505;
	public static final int ID_MSG6 = 506;
	public static final int ID_MSG7 = 507;
	public static final int ID_MSG8 = 508;
	public static final int ID_MSG9 = 509;
	/**
	 * Key 511 is the first in the 511 to 560 run. get() has a case for every one of these keys
	 * except 560, which therefore falls through to the base-class text.
	 */
	public static final int ID_MSG11 = 511;
	public static final int ID_MSG12 = 512;
	public static final int ID_MSG13 = 513;
	public static final int ID_MSG14 = 514;
	public static final int ID_MSG15 = 515;
	public static final int ID_MSG16 = 516;
	public static final int ID_MSG17 = 517;
	public static final int ID_MSG18 = 518;
	public static final int ID_MSG19 = 519;
	public static final int ID_MSG20 = 520;
	public static final int ID_MSG21 = 521;
	public static final int ID_MSG22 = 522;
	public static final int ID_MSG23 = 523;
	public static final int ID_MSG24 = 524;
	public static final int ID_MSG25 = 525;
	public static final int ID_MSG26 = 526;
	public static final int ID_MSG27 = 527;
	public static final int ID_MSG28 = 528;
	public static final int ID_MSG29 = 529;
	public static final int ID_MSG30 = 530;
	public static final int ID_MSG31 = 531;
	public static final int ID_MSG32 = 532;
	public static final int ID_MSG33 = 533;
	public static final int ID_MSG34 = 534;
	public static final int ID_MSG35 = 535;
	public static final int ID_MSG36 = 536;
	public static final int ID_MSG37 = 537;
	public static final int ID_MSG38 = 538;
	public static final int ID_MSG39 = 539;
	public static final int ID_MSG40 = 540;
	public static final int ID_MSG41 = 541;
	public static final int ID_MSG42 = 542;
	public static final int ID_MSG43 = 543;
	public static final int ID_MSG44 = 544;
	public static final int ID_MSG45 = 545;
	public static final int ID_MSG46 = 546;
	public static final int ID_MSG47 = 547;
	public static final int ID_MSG48 = 548;
	public static final int ID_MSG49 = 549;
	public static final int ID_MSG50 = 550;
	public static final int ID_MSG51 = 551;
	public static final int ID_MSG52 = 552;
	public static final int ID_MSG53 = 553;
	public static final int ID_MSG54 = 554;
	public static final int ID_MSG55 = 555;
	public static final int ID_MSG56 = 556;
	public static final int ID_MSG57 = 557;
	public static final int ID_MSG58 = 558;
	public static final int ID_MSG59 = 559;
	public static final int ID_MSG60 = 560;
	
	/**
	 * Keys 566 to 581 select longer prompts that describe other apps and ask whether to download
	 * them. Keys 582 to 595 select timetable and schedule messages.
	 */
	public static final int ID_MSG66 = 566;
	public static final int ID_MSG67 = 567;
	public static final int ID_MSG68 = 568;
	public static final int ID_MSG69 = 569;
	public static final int ID_MSG70 = 570;
	public static final int ID_MSG71 = 571;
	public static final int ID_MSG72 = 572;
	public static final int ID_MSG73 = 573;
	public static final int ID_MSG74 = 574;
	public static final int ID_MSG75 = 575;
	public static final int ID_MSG76 = 576;
	public static final int ID_MSG77 = 577;
	public static final int ID_MSG78 = 578;
	public static final int ID_MSG79 = 579;
	public static final int ID_MSG80 = 580;
	public static final int ID_MSG81 = 581;
	public static final int ID_MSG82 = 582;
	public static final int ID_MSG83 = 583;
	public static final int ID_MSG84 = 584;
	public static final int ID_MSG85 = 585;
	public static final int ID_MSG86 = 586;
	public static final int ID_MSG87 = 587;
	public static final int ID_MSG88 = 588;
	public static final int ID_MSG89 = 589;
	public static final int ID_MSG90 = 590;
	public static final int ID_MSG91 = 591;
	public static final int ID_MSG92 = 592;
	public static final int ID_MSG93 = 593;
	public static final int ID_MSG94 = 594;
	public static final int ID_MSG95 = 595;
	
	/**
	 * Selects the long terms-of-service text in get(). Only the Korean branch has content; every
	 * other language receives an empty string.
	 */
	public static final int ID_MSG99 = 599;
	
	// 도움말
	public static String ID_HELP_W_0;
	/**
	 * Numbered steps of the widget help text. ID_HELP_W_5 embeds ID_APPNAME, so init() must assign
	 * ID_APPNAME before building it.
	 */
	public static String ID_HELP_W_1;
	public static String ID_HELP_W_2;
	public static String ID_HELP_W_3;
	public static String ID_HELP_W_4;
	public static String ID_HELP_W_5;
	public static String ID_HELP_W_6;
	
	public static String ID_SEL_TERM;
	public static String ID_SEL_THEME;
	public static String ID_POS_ENDDATE;
	
	public static String ID_MODI_PROFILE;
	public static String ID_KIND_SEL_MODI_PROFILE;
	
	public static String ID_TYPE_SEL;
	
	public static String ID_HINT_SUBNAME;
	public static String ID_MODI_SUBJECT;
	public static String ID_ADD_PROFILE;
	public static String ID_ADD_PIC;
	
	public static String ID_HINT_BODY;
	
	public static String ID_HINT_BLOOD;
	public static String ID_HINT_BIRTH;
	public static String ID_HINT_SEX;
	
	public static String ID_REG_COLOR2;
	public static String ID_SEL_FEEL;
	
	public static String ID_DAY;
	public static String ID_CLASSTIME;
	public static String ID_CLASS;
	public static String ID_0CLASS;
	public static String ID_1CLASS;
	public static String ID_LUNCHTIME;
	public static String ID_ENDCLASS;
	public static String ID_STARTCLASS;
	public static String ID_LUNCHCLASS;
	public static String ID_BREAKTIME;
	public static String ID_DINERCLASS;
	public static String ID_DINERTIME;
	
	public static String ID_NAME;
	public static String ID_DATE;
	
	public static String ID_TITLE_PICPOP;
	
	public static String ID_KIND;
	
	// 감정 , 날씨
	public static String ID_SEL_PIC;
	public static String ID_SEL_WEATHER;
	public static String ID_REG_WEATHER;
	
	public static String ID_TAKE_PIC;
	
	public static String ID_TITLE_GGOM;
	public static String ID_DETAIL_VIEW;

	public static String ID_TYPE_DUL;
	public static String ID_TYPE_MONTH;
	
	public static String ID_EDIT;
	public static String ID_RESTORE;
	public static String ID_INPUT2;
	
	public static String ID_TERM_SERVICE;
	public static String ID_PROVERSION_LINK;
	public static String ID_SHARE;
	
	public static String ID_SHARE2;
	public static String ID_SAVE2;
	
	public static String ID_TODO_CHECK;
	
	public static String ID_WRITE;
	
	public static String ID_CONTINUE;
	public static String ID_REPLAY_LINK;
	
	public static String ID_HINT_SUBPROP;
	
	public static String ID_ADD_GROUP;
	public static String ID_HINT_SUBROOM;
	
	public static String ID_HINT_TYPE1;
	
	public static String ID_TYPE_LIST;
	
	public static String ID_SET_TABLE;
	public static String ID_COPY_TABLE;
	public static String ID_SELECT_TABLE;
	public static String ID_MODIFY_TABLE;
	
	/**
	 * Repeat-option labels. The ID_EVERY_* fields are what getReapeatString returns for its
	 * whole-value repeat codes.
	 */
	public static String ID_LUNAR;
	public static String ID_SOLAR;
	public static String ID_EVERY_DAY;
	public static String ID_EVERY_WEEK;
	public static String ID_EVERY_MONTH;
	public static String ID_EVERY_YEAR;
	public static String ID_FRIDAY;
	public static String ID_SATDAY;
	public static String ID_SUNDAY;
	public static String ID_WRITE_NEXT;
	
	public static String ID_HINT_TYPE2;
	public static String ID_HINT_TYPE3;
	
	/**
	 * ID_EVERY_MONTH_W is assigned text ending in an open parenthesis, so it works only as a
	 * prefix that the caller completes. getReapeatString never returns it.
	 */
	public static String ID_EVERY_MONTH_2;
	public static String ID_EVERY_MONTH_3;
	public static String ID_EVERY_MONTH_W;
	public static String ID_HOME_COUNT;
	public static String ID_WIDTET_LIST_COUNT;
	
	public static String ID_MODI_MEMBER;
	
	public static String ID_7DAY;
	public static String ID_1MONTHD;
	public static String ID_1MONTHF;
	public static String ID_3MONTH;
	public static String ID_6MONTH;
	public static String ID_1YEAR;
	
	public static String ID_TITLE;
	
	public static String ID_APP_AT;
	public static String ID_APP_TN;
	public static String ID_APP_PM;
	public static String ID_APP_NP;
	public static String ID_APP_RM;
	public static String ID_APP_CT;
	public static String ID_APP_CD;
	public static String ID_APP_CS;
	public static String ID_APP_GD;
	public static String ID_APP_SC;
	public static String ID_APP_CH;
	public static String ID_APP_CP;
	public static String ID_APP_CS2;
	public static String ID_APP_SR;
	public static String ID_APP_DT;
	
	public static String ID_KIND_SEL_TITLE;
	
	public static String ID_HINT_TIME;
	public static String ID_HINT_TIME_S;
	public static String ID_HINT_TIME_E;
	
	public static String ID_LUNAR_REPEAT;
	public static String ID_EVERY_YEAR_L;
	
	public static String ID_HOME_CHANGE_DATE;
	
	public static String ID_WORNG_START_DATE;
	public static String ID_WORNG_REPEAT;
	public static String ID_WORNG_DATA;
	public static String ID_WORNG_TYPE;
	
	public static String ID_BACK2;
	
	public static String ID_HOME_LINKED;
	
	public static String ID_DIRECT;
	public static String ID_IM_INPUT;
	
	public static String ID_BACKUP;
	public static String ID_BACKUP_RESTORE;
	
	public static String ID_SEARCH_HINT;
	public static String ID_SEARCHRESULT;
	public static String ID_SEARCH_EX;
	
	/**
	 * Both percent labels get the same text in either language, so they are unaffected by the
	 * language setting.
	 */
	public static String ID_PERCENT_0;
	public static String ID_PERCENT_100;
	
	public static String ID_HIDE;
	
	public static String ID_HOME_AVRN;
	
	public static String ID_DELETE;
	
	public static String ID_ADD;
	
	public static String ID_SETTIME;
	
	public static String ID_DELETE2;
	
	public static String ID_REGIST;
	
	public static String ID_MODIFY;
	
	public static String ID_MODIFY2;
	
	public static String ID_LEAP;
	
	public static String ID_MANAGE_PIC;
	
	public static String ID_CONTENT;
	
	// Fills all texts for the language selected in App.gIndexLanguge
	public static void init(){
		// Runs the base class setup first on every call. Calling TIStr.init() therefore also
		// covers BRStr, while calling BRStr.init() alone would leave every field declared here
		// unchanged.
		BRStr.init();
		
		// The language setting is read afresh for each entry rather than once at the top. It must
		// not change while init() is running, or fields would end up in different languages.
		if (App.gIndexLanguge == App.KOR) {
			gArrTextSizeT = new String[] { "아주작게","작게", "보통", "크게", "아주크게" };
		}else{
			gArrTextSizeT = new String[] { "Tiny","Small", "Normal", "large", "Huge" };
		}
		// The sizes are the same for both languages and line up index by index with the five
		// labels above. Changing the count in one array means changing it in the other.
		gArrTextSizeI = new Integer[] { 20,26, 32, 38, 45 };
		
		if (App.gIndexLanguge == App.KOR) {
			// Six labels in rising order (3, 5, 7, 10, 15, 30 days). An index chosen from
			// gArrTextDay must stay within 0 to 5.
			gArrTextDay = new String[] { "3일", "5일","7일","10일","15일","30일"};
		}else{
			gArrTextDay = new String[] { "3days", "5days","7days","10days","15days","30days"};
		}
		
		if (App.gIndexLanguge == App.KOR) {
			// Korean gets six labels for the kinds of subject entries. The English branch assigns
			// an array of empty strings instead.
			gSubRegType = new String[]{"숙제", "준비물", "시험", "진도", "메모", "기타"};
		}else{
			gSubRegType = new String[]{"", "", "", "", ""};
		}
		
		// Must stay ahead of ID_HELP_W_5 further down, which concatenates ID_APPNAME. Moved below
		// it, the first init() would build the help step from null, and Java string concatenation
		// would insert the literal "null". get() keys 528 and 545 also read this field when they
		// run.
		ID_APPNAME = (App.gIndexLanguge == App.KOR ? "꼼꼼시간표":"GGom Table");	
		
		ID_COMINGSOON = (App.gIndexLanguge == App.KOR ? "준비 중 입니다." : "Comming soon!");
		
		// ID_DELETE and ID_DELETE2 differ only by a space in Korean and share one English text.
		// ID_INPUT/ID_INPUT2, ID_EDIT/ID_MODIFY2 and ID_SHARE/ID_SHARE2 follow the same pattern,
		// so which one a screen uses matters only in Korean.
		ID_DELETE = (App.gIndexLanguge == App.KOR ? "삭제" : "Del");
		ID_DELETE2 = (App.gIndexLanguge == App.KOR ? "삭 제" : "Del");
		
		ID_DETAIL_VIEW = (App.gIndexLanguge == App.KOR ? "상세보기" : "View");
		ID_SELECT = (App.gIndexLanguge == App.KOR ? "선택" : "Select");
		ID_INPUT = (App.gIndexLanguge == App.KOR ? "입력" : "Input");
		ID_INPUT2 = (App.gIndexLanguge == App.KOR ? "입 력" : "Input");
		ID_BACK2 = (App.gIndexLanguge == App.KOR ? "뒤로가기" : "Back");
			ID_SAVE2 = (App.gIndexLanguge == App.KOR ? "변경사항저장" : "Save");
		ID_ADD = (App.gIndexLanguge == App.KOR ? "추가" : "Add");
			ID_PIC_ADD = (App.gIndexLanguge == App.KOR ? "사진추가" : "Add Picture");
		// ID_COMPLETE and ID_END share their Korean text but are assigned different English
		// strings. Anything that compares these labels as strings behaves differently by language.
		ID_COMPLETE = (App.gIndexLanguge == App.KOR ? "완료" : "Complte");
		ID_CONTINUE = (App.gIndexLanguge == App.KOR ? "계속입력" : "Continue");
		ID_IMPERFECT = (App.gIndexLanguge == App.KOR ? "미완료" : "Imperfect");
			ID_IM_INPUT = (App.gIndexLanguge == App.KOR ? "미입력" : "no input");
		ID_MODIFY = (App.gIndexLanguge == App.KOR ? "변경" : "Modify");
			ID_MODIFY2 = (App.gIndexLanguge == App.KOR ? "편 집" : "Edit");
			ID_EDIT = (App.gIndexLanguge == App.KOR ? "편집" : "Edit");
			
			
			ID_SHARE = (App.gIndexLanguge == App.KOR ? "공 유" : "Share");
			ID_SHARE2 = (App.gIndexLanguge == App.KOR ? "공유" : "Share");
			
		ID_TYPE_MONTH = (App.gIndexLanguge == App.KOR ? "월별" : "Month");
		ID_TYPE_LIST = (App.gIndexLanguge == App.KOR ? "항목별" : "List");
		ID_ALL = (App.gIndexLanguge == App.KOR ? "전체" : "All");
		
		
		
		ID_YEAR = (App.gIndexLanguge == App.KOR ? "년" : "Year"); 
		ID_MONTH = (App.gIndexLanguge == App.KOR ? "월" : "Year"); 
		ID_DAY = (App.gIndexLanguge == App.KOR ? "일" : "Year"); 
		ID_LEAP = (App.gIndexLanguge == App.KOR ? "윤" : "leap"); 
		
		// Clock and relative-day labels, followed by the reporting-period captions and general
		// list captions.
		ID_AM = (App.gIndexLanguge == App.KOR ? "오전" : "AM");
		ID_PM = (App.gIndexLanguge == App.KOR ? "오후" : "PM");
		ID_TODAY = (App.gIndexLanguge == App.KOR ? "오늘" : "Today");
		ID_YESTER = (App.gIndexLanguge == App.KOR ? "어제" : "Yesterday");
		ID_7DAY = (App.gIndexLanguge == App.KOR ? "최근7일" : "Last 7 days");
		ID_1MONTHD = (App.gIndexLanguge == App.KOR ? "이번달" : "This month");
		ID_1MONTHF = (App.gIndexLanguge == App.KOR ? "지난달" : "Last month");
		ID_3MONTH = (App.gIndexLanguge == App.KOR ? "최근3개월" : "Last 3 months");
		ID_6MONTH = (App.gIndexLanguge == App.KOR ? "최근6개월" : "Last 1 months");
		ID_1YEAR = (App.gIndexLanguge == App.KOR ? "최근1년" : "Last 1 Year");
		ID_START = (App.gIndexLanguge == App.KOR ? "시작" : "Start"); 	
		ID_END = (App.gIndexLanguge == App.KOR ? "완료" : "Complete"); 	
		ID_HIDE = (App.gIndexLanguge == App.KOR ? "숨기기" : "Hide");
		ID_LIST = (App.gIndexLanguge == App.KOR ? "리스트" : "List");
		ID_CHART = (App.gIndexLanguge == App.KOR ? "차트" : "Chart");
		ID_TITLE = (App.gIndexLanguge == App.KOR ? "제목" : "Title");
		ID_NOTITLE = (App.gIndexLanguge == App.KOR ? "제목없음" : "No Title");
		ID_NOTEXT = (App.gIndexLanguge == App.KOR ? "내용없음" : "No Text");
		
		// Bottom-level navigation captions; ID_SETTINGS has a space inside its Korean text, like
		// the other spaced variants.
		ID_HOME = (App.gIndexLanguge == App.KOR ? "홈" : "Home");
		ID_CALENDAR = (App.gIndexLanguge == App.KOR ? "달력" : "Calendar");
		ID_SETTINGS = (App.gIndexLanguge == App.KOR ? "설 정" : "Settings");
		
			ID_DATE = (App.gIndexLanguge == App.KOR ? "날짜" : "Date");
			ID_KIND = (App.gIndexLanguge == App.KOR ? "종류" : "Kind");
			ID_INPUT_TYPE = (App.gIndexLanguge == App.KOR ? "입력 타입" : "Input type");
			ID_NAME = (App.gIndexLanguge == App.KOR ? "이름" : "Name");
			ID_CONTENT = (App.gIndexLanguge == App.KOR ? "내용" : "Content");
			ID_STATE = (App.gIndexLanguge == App.KOR ? "상태" : "State");
			ID_EMAIL = (App.gIndexLanguge == App.KOR ? "E-Mail로 보내기" : "Send E-Mail");
			
		// ID_MEMORY and ID_MEMORY2 are a save-to-device choice without and with images. The
		// backup, restore and file-selection captions that follow sit in the same backup menu
		// group.
		ID_MEMORY = (App.gIndexLanguge == App.KOR ? "핸드폰에 저장" : "Storage on Cell Phone");
			ID_MEMORY2 = (App.gIndexLanguge == App.KOR ? "핸드폰에 저장(이미지와 함께)" : "Storage on Cell Phone with image");
			ID_SEARCH_EX = (App.gIndexLanguge == App.KOR ? "자동검색" : "Automatic search");
			ID_DIRECT = (App.gIndexLanguge == App.KOR ? "직접파일선택" : "Select the file directly");
			ID_BACKUP = (App.gIndexLanguge == App.KOR ? "백업" : "Backup");
			ID_RESTORE = (App.gIndexLanguge == App.KOR ? "복원" : "Restore");
		// ID_KIND_SEL_TITLE and ID_KIND_SEL_MODI_PROFILE differ in Korean but share the English
		// "Select".
		ID_INPUT_PASSWORD = (App.gIndexLanguge == App.KOR ? "비밀번호 입력" : "Input password");
		ID_KIND_SEL_TITLE = (App.gIndexLanguge == App.KOR ? "선택 옵션" : "Select");
		ID_KIND_SEL_MODI_PROFILE = (App.gIndexLanguge == App.KOR ? "프로필 옵션" : "Select");
		ID_PW_SET = (App.gIndexLanguge == App.KOR ? "비밀번호 설정" : "Set password");
		ID_PW_MODI = (App.gIndexLanguge == App.KOR ? "비밀번호 변경" : "Modify password");
		ID_BACKUP_RESTORE = (App.gIndexLanguge == App.KOR ? "백업과 복원" : "Backup & Resotre");
		ID_PROVERSION_LINK = (App.gIndexLanguge == App.KOR ? "Pro버전 다운로드" : "Download Pro Version");
		ID_REPLAY_LINK = (App.gIndexLanguge == App.KOR ? "어플 평점주기" : "Give grade");
		ID_LINK = (App.gIndexLanguge == App.KOR ? "연결" : "Link");
		ID_FREND_LINK = (App.gIndexLanguge == App.KOR ? "친구에게 추천하기" : "Conmmend to friends");
		
		ID_SEARCHRESULT = (App.gIndexLanguge == App.KOR ? "검색결과" : "Search result");
		ID_PLASES_TITLE = (App.gIndexLanguge == App.KOR ? "제목을 입력해 주세요" : "Enter title");
		ID_PLASES_TYPE = (App.gIndexLanguge == App.KOR ? "타입을 입력해 주세요" : "Select type");
		// Validation prompts for a missing start date, input type, repeat type or data, followed
		// by profile and type input hints.
		ID_WORNG_START_DATE = (App.gIndexLanguge == App.KOR ? "시작날짜를 입력해 주세요." : "Please enter start date.");
		ID_WORNG_TYPE = (App.gIndexLanguge == App.KOR ? "입력 타입을 입력해 주세요." : "Please enter type.");
		ID_WORNG_REPEAT = (App.gIndexLanguge == App.KOR ? "반복 타입을 입력해 주세요." : "Please enter repeat.");
		ID_WORNG_DATA = (App.gIndexLanguge == App.KOR ? "데이터를 입력해 주세요." : "Please enter data.");
		ID_HINT_NAME = (App.gIndexLanguge == App.KOR ? "이름 입력" : "Enter Name");
		ID_HINT_BIRTH = (App.gIndexLanguge == App.KOR ? "태어난일 입력" : "Enter birth");
		ID_HINT_SEX = (App.gIndexLanguge == App.KOR ? "성별 입력" : "Enter sex");
		ID_HINT_BLOOD = (App.gIndexLanguge == App.KOR ? "혈액형 입력" : "Enter Blood type");
		ID_HINT_KEY = (App.gIndexLanguge == App.KOR ? "태어난 키" : "Enter height");
		ID_HINT_BODY = (App.gIndexLanguge == App.KOR ? "태어난 몸무게" : "Enter weith.");
		ID_HINT_TYPE1 = (App.gIndexLanguge == App.KOR ? "첫번째 타입" : "First Type");
		ID_HINT_TYPE2 = (App.gIndexLanguge == App.KOR ? "두번째 타입" : "Second Type");
		ID_HINT_TYPE3 = (App.gIndexLanguge == App.KOR ? "세번째 타입" : "Third Type");
		ID_HINT_START_DATE = (App.gIndexLanguge == App.KOR ? "시작 날짜 입력" : "Enter start date");
		ID_JUST_GO_START = (App.gIndexLanguge == App.KOR ? "바로시작하기" : "Start immediately");
		
		ID_TEXT_SIZE = (App.gIndexLanguge == App.KOR ? "글자크기" : "Text Size");
		ID_TRANSPARENCY = (App.gIndexLanguge == App.KOR ? "투명도" : "Transparency");
		// Both branches hold the same text, so the language test has no visible effect here. The
		// same holds for the theme names ID_TM_PINK and ID_TM_GRAY.
		ID_PERCENT_0 = App.gIndexLanguge == App.KOR ? "0%" : "0%";
		ID_PERCENT_100 = (App.gIndexLanguge == App.KOR ? "100%" : "100%");
		
		// Category captions; ID_ALL_CATE and ID_CATEGORY further down head the same grouping in
		// search.
		ID_CATE_LIFE = (App.gIndexLanguge == App.KOR ? "일상" : "Daily life");
		ID_CATE_DATE = (App.gIndexLanguge == App.KOR ? "데이트" : "Have a date");
		ID_CATE_FREN = (App.gIndexLanguge == App.KOR ? "친구" : "Friend");
		ID_CATE_TRAB = (App.gIndexLanguge == App.KOR ? "여행" : "Travel"); 
		ID_CATE_FOOD = (App.gIndexLanguge == App.KOR ? "음식" : "Food");
		ID_CATE_BIRTH = (App.gIndexLanguge == App.KOR ? "생일" : "Birth");
		ID_CATE_SHOP = (App.gIndexLanguge == App.KOR ? "쇼핑" : "Shopping");
		ID_CATE_HOBY = (App.gIndexLanguge == App.KOR ? "취미" : "Hobby");
		ID_CATE_ETC = (App.gIndexLanguge == App.KOR ? "기타" : "Etc");
		ID_REG_SELECT_TITLE = (App.gIndexLanguge == App.KOR ? "입력 타입 선택" : "Select Input Type");
		ID_REGIST = (App.gIndexLanguge == App.KOR ? "등록" : "Regist");
		ID_REG_TITLE = (App.gIndexLanguge == App.KOR ? "감사쓰기" : "Thanks input");
		ID_REG_COLOR = (App.gIndexLanguge == App.KOR ? "색상" : "Color");
		ID_REG_COLOR2 = (App.gIndexLanguge == App.KOR ? "색" : "C");
		ID_REG_WEATHER = (App.gIndexLanguge == App.KOR ? "날씨" : "Weather");
		ID_REG_FEEL = (App.gIndexLanguge == App.KOR ? "기분" : "Feel");
		ID_SEL_COLOR = (App.gIndexLanguge == App.KOR ? "색상선택" : "Select Color");
		ID_SEL_FEEL = (App.gIndexLanguge == App.KOR ? "기분선택" : "Select Feel");
		ID_SEL_WEATHER = (App.gIndexLanguge == App.KOR ? "날씨선택" : "Select Weather");
		ID_SEL_THEME = (App.gIndexLanguge == App.KOR ? "테마선택" : "Select theme");
		ID_APPLY = (App.gIndexLanguge == App.KOR ? "적용" : "Apply");		
		ID_TM_PINK = (App.gIndexLanguge == App.KOR ? "Pink" : "Pink");
		ID_TM_GRAY = (App.gIndexLanguge == App.KOR ? "Gray" : "Gray");
		
		ID_SET_WIDGET = (App.gIndexLanguge == App.KOR ? "위젯설정" : "Settings Widget");
		
		ID_SEL_DATE = (App.gIndexLanguge == App.KOR ? "날짜 선택" : "Select Date");
		ID_SEL_DATE_START = (App.gIndexLanguge == App.KOR ? "시작일 선택" : "Select Start Date");
		ID_SEL_DATE_END = (App.gIndexLanguge == App.KOR ? "종료일 선택" : "Select End Date");
		ID_ADD_GROUP = (App.gIndexLanguge == App.KOR ? "시간표 추가" : "Add Table");
		ID_ADD_PROFILE = (App.gIndexLanguge == App.KOR ? "프로필 추가" : "Add Profile");
		ID_MODI_PROFILE = (App.gIndexLanguge == App.KOR ? "프로필 편집" : "Mpdify Profile");
		ID_MODI_MEMBER = (App.gIndexLanguge == App.KOR ? "멤버 편집" : "Mpdify Member");
		
		ID_ALL_SEARCH = (App.gIndexLanguge == App.KOR ? "전체 검색" : "Search");
		ID_EMPTY_KEYWORD = (App.gIndexLanguge == App.KOR ? "검색결과가 없습니다." : "There is no search result.");
		ID_ALL_CATE = (App.gIndexLanguge == App.KOR ? "분류 전체" : "All Category");
		ID_CATEGORY = (App.gIndexLanguge == App.KOR ? "분류" : "Category");
		ID_SEARCH_HINT = (App.gIndexLanguge == App.KOR ? "검색 할 단어를 입력해 주세요." : "Please enter text.");
		
		ID_REPEAT_TITLE = (App.gIndexLanguge == App.KOR ? "반복 설정" : "Repeat setting");
		// ID_NOTHING_R is the starting text of getReapeatString and survives only for negative
		// repeat codes. The ID_EVERY_* entries after it are the whole-value answers for codes 128,
		// 256, 512, 1024, 4096, 8192 and 16384.
		ID_NOTHING_R = (App.gIndexLanguge == 0 ? "반복" : "Repeat");
		ID_EVERY_DAY = (App.gIndexLanguge == 0 ? "매일" : "every day");
		ID_EVERY_YEAR = (App.gIndexLanguge == 0 ? "매년" : "every year");
		ID_EVERY_YEAR_L = (App.gIndexLanguge == 0 ? "매년(음)" : "every year(lunar)");
		ID_EVERY_MONTH = (App.gIndexLanguge == 0 ? "매월" : "every month");
		ID_EVERY_MONTH_W = (App.gIndexLanguge == 0 ? "매월(" : "every month(");
		ID_EVERY_MONTH_2 = (App.gIndexLanguge == 0 ? "두달" : "every two month");
		ID_EVERY_MONTH_3 = (App.gIndexLanguge == 0 ? "세달" : "every three month");
		ID_EVERY_WEEK = (App.gIndexLanguge == 0 ? "매주" : "every week");
		
		ID_POS_ENDDATE = (App.gIndexLanguge == 0 ? "끝나는 날짜 설정" : "Set end date");
		
		ID_MANAGE_PIC = (App.gIndexLanguge == App.KOR ? "사진관리" : "Managing photos");
		
		
		ID_TITLE_GGOM = (App.gIndexLanguge == App.KOR ? "꼼꼼시리즈" : "Recommended Applications");
		ID_APP_CS = (App.gIndexLanguge == App.KOR ? "꼼꼼일정관리" : "GGOM Planner");
		ID_APP_CS2 = (App.gIndexLanguge == App.KOR ? "꼼꼼달력메모" : "GGOM Calendar");
		ID_APP_CH = (App.gIndexLanguge == App.KOR ? "꼼꼼가계부" : "Days Money Book");
		ID_APP_RM = (App.gIndexLanguge == App.KOR ? "꼼꼼영수증" : "Receipt Manager");
		ID_APP_SC = (App.gIndexLanguge == App.KOR ? "꼼꼼계산기" : "Money Calculator");
		ID_APP_SR = (App.gIndexLanguge == App.KOR ? "꼼꼼카드문자" : "Card SMS Manager");
		ID_APP_CP = (App.gIndexLanguge == App.KOR ? "꼼꼼갤러리" : "GGOM Gallery");
		ID_APP_PM = (App.gIndexLanguge == App.KOR ? "꼼꼼용돈관리" : "Days Pocket Money");
		ID_APP_CD = (App.gIndexLanguge == App.KOR ? "꼼꼼다이어리" : "GGOM Diary");
		ID_APP_AT = (App.gIndexLanguge == App.KOR ? "꼼꼼출석부" : "GGOM Roll Manager");
		ID_APP_CT = (App.gIndexLanguge == App.KOR ? "꼼꼼투두" : "GGOM Todo");
		ID_APP_GD = (App.gIndexLanguge == App.KOR ? "꼼꼼디데이" : "GGOM DDay");
		ID_APP_NP = (App.gIndexLanguge == App.KOR ? "꼼꼼메모지" : "GGOM Notepad");
		ID_APP_TN = (App.gIndexLanguge == App.KOR ? "꼼꼼감사일기" : "Thanks Note");
		ID_APP_DT = (App.gIndexLanguge == App.KOR ? "꼼꼼다이어트" : "GGOM Diet");
		ID_TITLE_HELP_WIGET = (App.gIndexLanguge == App.KOR ? "위젯설정방법" : "How to add Widgets");
		
		ID_COMMENT = (App.gIndexLanguge == App.KOR ? "리뷰적기" : "Going for a Review");
		ID_SOLAR = (App.gIndexLanguge == App.KOR ? "양력" : "Solar");
		ID_LUNAR = (App.gIndexLanguge == App.KOR ? "음력" : "Lunar");
		ID_LUNAR_REPEAT = (App.gIndexLanguge == App.KOR ? "음력반복" : "Lunar Repeat");
		
		ID_TYPE_DUL = (App.gIndexLanguge == App.KOR ? "중복 입력 가능" : "Duplicate input possible");
		// These hints contain line breaks, so they render on two lines. Where the Korean and
		// English texts break at different points, the two languages wrap differently.
		ID_HINT_INPUT = (App.gIndexLanguge == App.KOR ? "입력해 주세요" : "Please enter\na text");
		ID_HINT_TIME = (App.gIndexLanguge == App.KOR ? "시간을 입력\n해 주세요" : "Please enter\nyour time");
		ID_HINT_TIME_S = (App.gIndexLanguge == App.KOR ? "시작시간을\n입력해 주세요" : "Please enter\nyour start time");
		ID_HINT_TIME_E = (App.gIndexLanguge == App.KOR ? "끝난시간을\n입력해 주세요" : "Please enter\nyour end time");
		ID_HINT_MEMO = (App.gIndexLanguge == App.KOR ? "메모를 입력해 주세요" : "Please enter a memo");
		ID_SETTIME = (App.gIndexLanguge == 0 ? "시간설정" : "Set time");
		
		ID_TITLE_PICPOP = (App.gIndexLanguge == App.KOR ? "이미지 첨부" : "Receipt image attachments");
		ID_SEL_PIC = (App.gIndexLanguge == App.KOR ? "사진가져오기" : "Select photo");
		ID_TAKE_PIC = (App.gIndexLanguge == App.KOR ? "사진찍기" : "Take photo");
		ID_ADD_PIC = (App.gIndexLanguge == App.KOR ? "이미지를 추가해 주세요." : "Please add an image.");
		
		ID_INPUT_PROFILE = (App.gIndexLanguge == App.KOR ? "프로필 입력" : "Input Profile");
		ID_TYPE_SEL = (App.gIndexLanguge == App.KOR ? "타입선택" : "Select Type");
		ID_INPUT_PIC = (App.gIndexLanguge == App.KOR ? "사진등록" : "Register Picture");
		ID_HOME_CHANGE_DATE = (App.gIndexLanguge == App.KOR ? "날짜변경" : "Change the date");
		ID_INPUT_MEMO = (App.gIndexLanguge == App.KOR ? "메모입력" : "Input memo");
		ID_REMOVE_REPEAT_MENU1 = (App.gIndexLanguge == App.KOR ? "반복전체삭제" : "Delete all");
		ID_REMOVE_REPEAT_MENU2 = (App.gIndexLanguge == App.KOR ? "해당일만삭제" : "Delete this day");
		ID_MODIFY_REPEAT_MENU1 = (App.gIndexLanguge == App.KOR ? "반복전체변경" : "Modify all");
		ID_MODIFY_REPEAT_MENU2 = (App.gIndexLanguge == App.KOR ? "해당일만변경" : "Modify this day");
		
		ID_MAIN_FEEL = (App.gIndexLanguge == App.KOR ? "달력에 기분 표시" : "Mark feel on calendar");
		
		ID_PIC_MAIN = (App.gIndexLanguge == App.KOR ? "대표" : "Main");
		
		// These three texts hold a %s placeholder for a number. With String.format and the
		// argument 5, the English ID_HOME_LINKED becomes "5 consecutive days".
		ID_HOME_LINKED = (App.gIndexLanguge == App.KOR ? "연속 %s일째" : "%s consecutive days");
		ID_HOME_AVRN = (App.gIndexLanguge == App.KOR ? "하루평균 %s개 감사" : "Average %s audits per day");
		ID_HOME_COUNT = (App.gIndexLanguge == App.KOR ? "총 %s개 감사" : "A total of %s audits");
		
		ID_WIDTET_LIST_COUNT = (App.gIndexLanguge == App.KOR ? "표시할 리스트 개수" : "Number to display");
		// Replaces the empty-string initializer from the field declaration with the language's
		// text.
		ID_WIDTET_MORE = (App.gIndexLanguge == App.KOR ? "더보기" : "more");

		ID_WRITE = (App.gIndexLanguge == App.KOR ? "작성하기" : "Write");
		ID_WRITE_NEXT = (App.gIndexLanguge == App.KOR ? "이어쓰기" : "Subsequent Write");
		
		ID_SEL_TERM = (App.gIndexLanguge == App.KOR ? "기간 선택" : "Select a date range");
		ID_SET_TABLE = (App.gIndexLanguge == App.KOR ? "시간표 설정" : "Timetable settings");
		// School-level captions, followed by timetable setup labels for class periods, breaks,
		// lunch and dinner.
		ID_TTYPE_CH = (App.gIndexLanguge == App.KOR ? "초등" : "Elementary");
		ID_TTYPE_JU = (App.gIndexLanguge == App.KOR ? "중등" : "Middle");
		ID_TTYPE_GO = (App.gIndexLanguge == App.KOR ? "고등" : "High");
		ID_TTYPE_DA = (App.gIndexLanguge == App.KOR ? "대학" : "University");
		ID_TTYPE_NO = (App.gIndexLanguge == App.KOR ? "일반" : "Normal");
		ID_STARTCLASS = (App.gIndexLanguge == App.KOR ? "시작교시" : "Start Class");
		ID_STARTTIME = (App.gIndexLanguge == App.KOR ? "시작시간" : "Start Time");
		ID_ENDDAY = (App.gIndexLanguge == App.KOR ? "끝나는요일" : "End Day");
		ID_ENDCLASS = (App.gIndexLanguge == App.KOR ? "끝나는교시" : "End Class");
		ID_CLASSTIME = (App.gIndexLanguge == App.KOR ? "수업시간" : "Interval Time");
		ID_BREAKTIME = (App.gIndexLanguge == App.KOR ? "쉬는시간" : "Break Time");
		ID_LUNCHTIME = (App.gIndexLanguge == App.KOR ? "점심시간" : "Lunch Time");
		ID_LUNCHCLASS =  (App.gIndexLanguge == App.KOR ? "점심직전교시" : "Class before lunch ");
		ID_DINERTIME = (App.gIndexLanguge == App.KOR ? "저녁시간" : "Dinner Time");
		ID_DINERCLASS = (App.gIndexLanguge == App.KOR ? "저녁직전교시" : "Class before dinner ");
		ID_ADD_DINNER = (App.gIndexLanguge == App.KOR ? "저녁시간추가" : "Add dinner ");
		ID_0CLASS = (App.gIndexLanguge == App.KOR ? "0교시" : "0 Class");
		ID_1CLASS = (App.gIndexLanguge == App.KOR ? "1교시" : "1 Class");
		
		ID_FRIDAY = (App.gIndexLanguge == App.KOR ? "금요일" : "FriDay");
		ID_SATDAY = (App.gIndexLanguge == App.KOR ? "토요일" : "SaturDay");
		ID_SUNDAY = (App.gIndexLanguge == App.KOR ? "일요일" : "Sunday");
		ID_CLASS = (App.gIndexLanguge == App.KOR ? "교시" : "Class");
		ID_HINT_SUBNAME = (App.gIndexLanguge == App.KOR ? "과목명을 입력해 주세요(필수)" : "Enter subject name");
		ID_HINT_SUBROOM = (App.gIndexLanguge == App.KOR ? "강의실을 입력해 주세요" : "Enter room number");
		ID_HINT_SUBPROP = (App.gIndexLanguge == App.KOR ? "선생님/교수님 이름을 입력해 주세요" : "Enter teacher's name ");
		ID_ADD_SUBJECT = (App.gIndexLanguge == App.KOR ? "과목추가" : "Add subject");
		ID_MODI_SUBJECT = (App.gIndexLanguge == App.KOR ? "과목편집" : "Modify subject");
		ID_ADD_CLASS = (App.gIndexLanguge == App.KOR ? "교시추가" : "Add class");
		
		ID_MENU_MEMO = (App.gIndexLanguge == App.KOR ? "몌모 옵선" : "Memo option");
		ID_MODIFY_TABLE = (App.gIndexLanguge == App.KOR ? "시간표 편집" : "Modify table");
		ID_REMOVE_TABLE =  (App.gIndexLanguge == App.KOR ? "시간표 삭제" : "Remove table");
		ID_SELECT_TABLE = (App.gIndexLanguge == App.KOR ? "시간표 선택" : "Select Table");
		ID_COPY_TABLE =  (App.gIndexLanguge == App.KOR ? "시간표 복사" : "Copy Table ");
		ID_TODO_CHECK = (App.gIndexLanguge == App.KOR ? "할일체크 사용" : "Use todo");
		ID_TERM_SERVICE = (App.gIndexLanguge == App.KOR ? "이용약관" : "Terms of service");
		
		// Day abbreviations. These must be assigned before arrWeek at the end of init(), which
		// copies their current values.
		ID_SUN = (App.gIndexLanguge == App.KOR ? "일" : "sun");
		ID_MON = (App.gIndexLanguge == App.KOR ? "월" : "mon");
		ID_TUE = (App.gIndexLanguge == App.KOR ? "화" : "tue");
		ID_WED = (App.gIndexLanguge == App.KOR ? "수" : "wed");
		ID_THU = (App.gIndexLanguge == App.KOR ? "목" : "thu");
		ID_FRI = (App.gIndexLanguge == App.KOR ? "금" : "fri");
		ID_SAT = (App.gIndexLanguge == App.KOR ? "토" : "sat");
			
		// ID_TIME and ID_TIME2 share their Korean text but are assigned different English strings.
		ID_HOUR = (App.gIndexLanguge == App.KOR ? "시" : "Hour");
		ID_MIN = (App.gIndexLanguge == App.KOR ? "분" : "Min");
		ID_SEC = (App.gIndexLanguge == App.KOR ? "초" : "Sec");
		ID_TIME = (App.gIndexLanguge == App.KOR ? "시간" : "Time");
		ID_TIME2 = (App.gIndexLanguge == App.KOR ? "시간" : "Hour");
		
		ID_HELP_W_0 = (App.gIndexLanguge == App.KOR ? "※위젯 추가 방법" : "※How to add Widgets");
		ID_HELP_W_1 =  (App.gIndexLanguge == App.KOR ? "1.홈버튼을 눌러 홈화면으로 이동" : "1.Press the Home button to go to your home screen");
		ID_HELP_W_2 = (App.gIndexLanguge == App.KOR ? "2.빈공간이 있는 홈화면으로 이동\n(빈공간이 없으면 빈공간을 추가한다)" : "2.Move to the empty space in Home screen");
		ID_HELP_W_3 = (App.gIndexLanguge == App.KOR ? "3.빈공간에 아무곳에나 길게 터치" : "3.touch and hold anywhere on the empty space");
		ID_HELP_W_4 = (App.gIndexLanguge == App.KOR ? "4.화면추가메뉴에서 '위젯'을 선택" : "4.Select widgets from the 'add menu screen'");
		// Reads ID_APPNAME as set earlier in this same call, so the help step always names the app
		// in the current language.
		ID_HELP_W_5 = (App.gIndexLanguge == App.KOR ? "5.'"+ID_APPNAME+"'를 찾는다" : "5.'"+ID_APPNAME+"' to find");
		ID_HELP_W_6 = (App.gIndexLanguge == App.KOR ? "6.화면에 맞는 사이즈를 선택" : "6. Select the appropriate size for the screen");

			// Creates a new array on each call rather than refilling the old one. A reference
			// taken before a language change keeps the old day names until it is fetched again.
			arrWeek = new String[] { ID_SUN, ID_MON, ID_TUE, ID_WED, ID_THU, ID_FRI, ID_SAT }; 
		
		
	}	
	
    /**
     * Maps month numbers 1 to 12 to fixed English names, mixing short forms such as "Jan" with
     * full ones such as "March". It ignores the language setting and needs no init(): getMonth(3)
     * gives "March" and getMonth(9) gives "Sep".
     */
    public static String getMonth(int month)
    {
        switch(month)
        {
            case 1: return "Jan";
            case 2: return "Feb";
            case 3: return "March";
            case 4: return "April";
            case 5: return "May";
            case 6: return "June";
            case 7: return "July";
            case 8: return "Aug";
            case 9: return "Sep";
            case 10: return "Oct";
            case 11: return "Nov";
            case 12: return "Dec";
        }
        // Reached for 0, 13 or any other number outside 1 to 12, so an out-of-range month yields
        // an empty string rather than an exception.
        return "";
    }

    /**
     * The index picks a unit set: 0 gives hour/min/sec, 1 gives hour/min, 2 gives min/sec and 3
     * gives min. Language is checked at call time, independent of init(), and each call returns a
     * new array, so callers may change it freely.
     */
    public static String[] getTImeGubun(int i)
    {
        switch(i)
        {
            case 0:
                if(App.gIndexLanguge == App.KOR) return new String[]{"시","분","초"};
                else return new String[]{"hour","min","sec"};
            case 1:
                if(App.gIndexLanguge == App.KOR) return new String[]{"시","분"};
                else return new String[]{"hour","min"};
            case 2:
                if(App.gIndexLanguge == App.KOR) return new String[]{"분","초"};
                else return new String[]{"min","sec"};
            case 3:
                if(App.gIndexLanguge == App.KOR) return new String[]{"분"};
                else return new String[]{"min"};
        }
        // Any index other than 0 to 3 yields null, so callers must check the result before reading
        // its length or elements.
        return null;
    }


    /**
     * Turns a repeat code into a label, in two modes. A code equal to one whole-value case returns
     * that field at once. Any other code is decoded from its low seven weekday bits into day
     * abbreviations joined by spaces. Every field it reads comes from init(), so init() must have
     * run first, or null comes back or "null" appears in the text.
     */
    public static String getReapeatString(int repeat)
    {
        String text = ID_NOTHING_R;
        // Only exact matches take this path. A code that combines a whole-value bit with weekday
        // bits, such as 130 (128 + 2), skips every case and decodes to just the Monday text.
        switch(repeat)
        {
            case 128:
                return ID_EVERY_DAY;
            case 256:
                return ID_EVERY_WEEK;
            case 512:
                return ID_EVERY_MONTH;
            case 1024:
                return ID_EVERY_YEAR;
            case 4096:
                return ID_EVERY_MONTH_2;
            case 8192:
                return ID_EVERY_MONTH_3;
            case 16384:
                return ID_EVERY_YEAR_L;
        }

        // Non-negative codes start from an empty string. Only negative codes keep ID_NOTHING_R at
        // the front of the result.
        if(repeat >= 0)
            text = "";

        // Low seven bits mark the weekdays, Sunday first
        if((repeat & 1)>0)
        {
            // No separator test is needed for Sunday, because for non-negative codes the text is
            // still empty at this point.
            text = text + ID_SUN ;
        }
        if((repeat & 2)>0)
        {
            // The length test puts exactly one space between names and none at the start. Code
            // 0x22 (34 = 32 + 2) yields the Monday then Friday abbreviations, as "mon fri" in
            // English.
            if(text.length() > 0)
                text = text+" ";
            text = text + ID_MON ;
        }
        if((repeat & 4)>0)
        {
            if(text.length() > 0)
                text = text+" ";
            text = text + ID_TUE ;
        }
        if((repeat & 8)>0)
        {
            if(text.length() > 0)
                text = text+" ";
            text = text + ID_WED ;
        }
        if((repeat & 0x10)>0)
        {
            if(text.length() > 0)
                text = text+" ";
            text = text + ID_THU ;
        }
        if((repeat & 0x20)>0)
        {
            if(text.length() > 0)
                text = text+" ";
            text = text + ID_FRI ;
        }
        if((repeat & 0x40)>0)
        {
            if(text.length() > 0)
                text = text+" ";
            text = text + ID_SAT ;
        }

        // A non-negative code with none of the low seven bits set, such as 0 or 2048, returns an
        // empty string.
        return text;
    }
	
	/**
	 * Resolves a message key, layering this class's texts over BRStr. It always asks the base
	 * class first, then either answers from the switch below or returns the base text untouched,
	 * depending on the length test that follows.
	 */
	public static String get(int indexKey){
		// The base lookup happens for every key, including keys 500 to 599, so its result is
		// always available as the fallback.
		String nKey = BRStr.get(indexKey);
		// Local texts are only used when the base class defines none for this key
		if (nKey.length() == App.KOR) {
			// Keys without a case here, such as 510, 560 to 565, 596 to 598, or anything outside
			// 500 to 599, leave the switch and return the base text.
			switch (indexKey) {
			case 500:
				if (App.gIndexLanguge == App.KOR) {
					return "변경사항이 저장 되었습니다.";
				} else {
					return "Your changes have been saved.";
				}
			case 501:
				if (App.gIndexLanguge == App.KOR) {
					return "Back key를 한번 더 누르면 어플이 종료 합니다.";
				} else {
					return "Back key Press once more to exit.";
				}
			case 502:
				if (App.gIndexLanguge == App.KOR) {
					return "종료 하시겠습니까?";
				} else {
					return "Would you like to exit?";
				}
			case 503:
				if (App.gIndexLanguge == App.KOR) {
					return "설정에서 다시 변경 하실 수 있습니다.";
				} else {
					return "You can change from settings again.";
				}
			case 504:
				if (App.gIndexLanguge == App.KOR) {
					return "삭제 하시겠습니까?";
				} else {
					return "Would you like to delete?";
				}
			case 505:
				if (App.gIndexLanguge == App.KOR) {
					return "변경사항이 적용 되었습니다.";
				} else {
					return "Changes have been made.";
				}
			case 506:
				if (App.gIndexLanguge == App.KOR) {
					return "더 이상 삭제 할 수 없습니다.";
				} else {
					return "You can not delete anymore.";
				}
			case 507:
				if (App.gIndexLanguge == App.KOR) {
					return "글자를 입력 하세요.";
				} else {
					return "Please enter the text.";
				}
			case 508:
				if (App.gIndexLanguge == App.KOR) {
					return "이미 같은 문자가 있습니다.";
				} else {
					return "There are already the same character.";
				}
			case 509:
				if (App.gIndexLanguge == App.KOR) {
					return "완료버튼을 누르면 저장 됩니다.";
				} else {
					return "Press the Done button to be saved.";
				}
			case 511:
				if (App.gIndexLanguge == App.KOR) {
					return "비밀번호를 모두 입력하세요.";
				} else {
					return "Please enter all password.";
				}
			case 512:
				if (App.gIndexLanguge == App.KOR) {
					return "비밀번호가 틀렸습니다.";
				} else {
					return "Password is incorrect.";
				}
			case 513:
				if (App.gIndexLanguge == App.KOR) {
					return "비밀번호를 입력하세요";
				} else {
					return "Please enter your password.";
				}
			case 514:
				if (App.gIndexLanguge == App.KOR) {
					return "새로운 비밀번호를 입력하세요";
				} else {
					return "Please enter new password";
				}
			case 515:
				if (App.gIndexLanguge == App.KOR) {
					return "새로운 비밀번호를 확인합니다.";
				} else {
					return "Confirm the new password.";
				}
			case 516:
				if (App.gIndexLanguge == App.KOR) {
					return "새 비밀번호가 저장 되었습니다.";
				} else {
					return "A new password has been saved.";
				}
			case 517:
				if (App.gIndexLanguge == App.KOR) {
					return "내용을 입력해주세요";
				} else {
					return "Please enter the content";
				}
			case 518:
				if (App.gIndexLanguge == App.KOR) {
					return "입력창에 글자를 저장 하겠습니까?";
				} else {
					return "Would you like to save the text of input box?";
				}
			case 519:
				if (App.gIndexLanguge == App.KOR) {
					return "삭제 되었습니다.";
				} else {
					return "It has been deleted.";
				}
			case 520:
				if (App.gIndexLanguge == App.KOR) {
					return "이미지 가져오기 실패하였습니다.";
				} else {
					return "Failed to import the image.";
				}
			case 521:
				if (App.gIndexLanguge == App.KOR) {
					return "해당 경로에 이미지 가져오기 실패하였습니다.";
				} else {
					return "Failed to import the image in the following path.";
				}
			case 522:
				if (App.gIndexLanguge == App.KOR) {
					return "이미지가 존재합니다. 바꾸시겠습니까?";
				} else {
					return "The image is there. Would you like to change?";
				}
			case 523:
				if (App.gIndexLanguge == App.KOR) {
					return "입력된 텍스트가 없습니다.";
				} else {
					return "There is no text.";
				}
			case 524:
				if (App.gIndexLanguge == App.KOR) {
					return "백업파일 검색 결과가 없습니다. \n다운로드나 다른 곳에서 파일을 복사하셨으면 직접파일을 선택해 주세요. \n\n '확인'을 누르시면 파일선택화면으로 이동합니다.";
				} else {
					return "There are no backup file search results. If you downloaded or copied the file from somewhere else, please select the file yourself. \n\n Click 'Confirm' to move to the selection screen.";
				}
			case 525:
				if (App.gIndexLanguge == App.KOR) {
					return "이미지가 없습니다.";
				} else {
					return "There is no image.";
				}
			case 526:
				if (App.gIndexLanguge == App.KOR) {
					// The Korean text ends in a line break and the English one does not, so
					// anything appended after it starts on a new line only in Korean.
					return "아래 경로에 저장 되었습니다. \n";
				} else {
					return "Has been saved to the path below.";
				}
			case 527:
				if (App.gIndexLanguge == App.KOR) {
					return "알수 없는 오류로 작업 실패 하였습니다.";
				} else {
					return "Working with an unknown error failed.";
				}
			case 528:
				if (App.gIndexLanguge == App.KOR) {
					// Reads ID_APPNAME when called, so it depends on init() having run. Only the
					// Korean branch of key 528 includes the app name.
					return ID_APPNAME
							+ "를 사용해 주셔서 감사합니다.\n리뷰를 남겨 주시겠습니까? \n리뷰 한마디는 큰 힘이 됩니다^^";
				} else {
					return "Thank you for using meticulous household. \nWould you write a review? \nReview is a large force review.";
				}
			case 529:
				if (App.gIndexLanguge == App.KOR) {
					return "선택된 파일이 없습니다.";
				} else {
					return "The selected file does not exist.";
				}
			case 530:
				if (App.gIndexLanguge == App.KOR) {
					return "복원이 완료 되었습니다. 재시작합니다.";
				} else {
					return "The restoration was completed. Restart now.";
				}
			case 531:
				if (App.gIndexLanguge == App.KOR) {
					return "선택한 파일로 복원 할까요? 복원 하면 이전 데이터는 지워집니다.";
				} else {
					return "Should restore the selected files? Previous data will be deleted.";
				}
			case 532:
				if (App.gIndexLanguge == App.KOR) {
					return "지원하는 파일 형식이 아닙니다.";
				} else {
					return "The file format is not supported.";
				}
			case 533:
				if (App.gIndexLanguge == App.KOR) {
					return "테마를 적용하려면 재시작합니다.";
				} else {
					return "Restart to apply the theme.";
				}
			case 534:
				if (App.gIndexLanguge == App.KOR) {
					return "선택되었습니다.";
				} else {
					return "It has been selected.";
				}
			case 535:
				if (App.gIndexLanguge == App.KOR) {
					return "저장 하시겠습니까?";
				} else {
					return "Do you want to save?";
				}
			// Returns the same texts as key 533 in both languages, so either key gives the same
			// restart notice.
			case 536:
				if (App.gIndexLanguge == App.KOR) {
					return "테마를 적용하려면 재시작합니다.";
				} else {
					return "Restart to apply the theme.";
				}
			case 537:
				if (App.gIndexLanguge == App.KOR) {
					return "작업한 내용이 있습니다.\n저장하지 않고 종료 하시겠습니까?";
				} else {
					return "Are you sure you want to cancel without saving?";
				}
			case 538:
				if (App.gIndexLanguge == App.KOR) {
					return "위젯에서 실행하시면 해당기능을 사용할 수 없습니다.";
				} else {
					return "It will not be able to use this feature in the widget_layout.";
				}
			case 539:
				if (App.gIndexLanguge == App.KOR) {
					return "이름은 필수 입력 사항 입니다.";
				} else {
					return "Name is mandatory.";
				}
			case 540:
				if (App.gIndexLanguge == App.KOR) {
					return "끝나는 날짜가 현재 날짜와 같으면 반복 기능을 사용 할 수 없습니다. 날짜를 다시 선택 해 주세요";
				} else {
					return "End date will not be able to use the repeat function as long as the same as the current date.";
				}
			case 541:
				if (App.gIndexLanguge == App.KOR) {
					return "반복하는 끝나는 날짜를 현재 날짜보다 늦은 날짜로 설정 해 주세요.";
				} else {
					return "Please be the end date is set slower than the current.";
				}
			case 542:
				if (App.gIndexLanguge == App.KOR) {
					return "현재 날짜를 반복이 끝나는 날짜보다 빠른 날짜로 설정 해 주세요.";
				} else {
					return "Please set earlier than the end date of the current date.";
				}
			case 543:
				if (App.gIndexLanguge == App.KOR) {
					return "해당 과목의 메모가 없습니다.\n아래 Plus 버튼을 누르고 메모를 추가해 보세요";
				} else {
					return "There are no notes for that subject.\nPress the Plus button below to add a note.";
				}
			case 544:
				if (App.gIndexLanguge == App.KOR) {
					return "반복할 메뉴를 선택 해 주세요.";
				} else {
					return "Please select a menu that you want to repeat.";
				}
			case 545:
				if (App.gIndexLanguge == App.KOR) {
					return ID_APPNAME
							+ "를 사용해 주셔서 감사합니다.\n리뷰를 남겨 주시겠습니까? \n특히 별5점을 주시면  큰 힘이 됩니다^^\n더욱 발전 되는 앱을 만들겠습니다.";
				} else {
					// Unlike key 528, key 545 puts ID_APPNAME into both languages' texts.
					return "Thank you for using " + ID_APPNAME
							+ ". \nWould you write a review? \nReview is a large force review.";
				}
			case 546:
				if (App.gIndexLanguge == App.KOR) {
					return "이름을 입력 해 주세요.";
				} else {
					return "Please enter name.";
				}
			case 547:
				if (App.gIndexLanguge == App.KOR) {
					return "프로필 변경 사항이 저장 되었습니다.";
				} else {
					return "Changes to the profile have been saved.";
				}
			case 548:
				if (App.gIndexLanguge == App.KOR) {
					return "데이터에 문제가 발생하였습니다.";
				} else {
					return "There was a problem with the data.";
				}
			case 549:
				if (App.gIndexLanguge == App.KOR) {
					return "새로 추가된 그룹으로 선택 하시겠습니까?";
				} else {
					return "Are you sure you want to select the newly added Group?";
				}
			case 550:
				if (App.gIndexLanguge == App.KOR) {
					return "과목명을 중복 될수 없습니다. 과목명을 바꿔 주세요";
				} else {
					// Keys 550, 552, 559, 582, 584, 591 to 595 and 599 all return an empty string
					// when the language is not App.KOR. Callers showing these in English get blank
					// text.
					return "";
				}
			case 551:
				if (App.gIndexLanguge == App.KOR) {
					return "중복된 이름이 있습니다. 이름을 변경 해 주세요.";
				} else {
					return "Duplicate name found. Please change your name.";
				}
			case 552:
				if (App.gIndexLanguge == App.KOR) {
					return "등록 된 메모가 없습니다.\n아래 + 버튼을 눌러서 수업메모 또는 일정을 추가해보세요";
				} else {
					return "";
				}
			case 553:
				if (App.gIndexLanguge == App.KOR) {
					return "비밀번호가 설정되어 있지 않습니다.";
				} else {
					return "No password has been set.";
				}
			case 554:
				if (App.gIndexLanguge == App.KOR) {
					return "추가 할 이미지가 없습니다. 하단 버튼을 눌러 이미지를 추가해 주세요.";
				} else {
					return "There is no image. Add button to the bottom of the image, please.";
				}
			case 555:
				if (App.gIndexLanguge == App.KOR) {
					return "이미지를 모두 삭제 하셨습니다. 저장 하시겠습니까?";
				} else {
					return "Delete all your image. Would you like to save?";
				}
			case 556:
				if (App.gIndexLanguge == App.KOR) {
					return "첨부되는 이미지는 어플 내에 저장됩니다. \n 어플을 지우시면 사진은 삭제 됩니다.";
				} else {
					return "The images attached are stored within the application.\nIf you delete the app, the picture will be deleted.";
				}
			case 557:
				if (App.gIndexLanguge == App.KOR) {
					return "이미지는 4장 까지만 이상 추가 할 수 있습니다.";
				} else {
					return "You can't add for picture";
				}
			case 558:
				if (App.gIndexLanguge == App.KOR) {
					return "이미지가 없습니다.\n아래 버튼을 눌러 추가 해 보세요.";
				} else {
					return "There's no image. Try to add by pressing the button below.";
				}
			case 559:
				if (App.gIndexLanguge == App.KOR) {
					// The Korean text holds a %s placeholder for the subject name, so it has to be
					// formatted before display.
					return "시간표에서 '%s' 의 이름으로 된 모든 과목과 작성했던 메모가 모두 삭제 됩니다.\n삭제 하시겠습니까?";
				} else {
					return "";
				}
			// Keys 566 to 581 return prompts that describe another app and ask about downloading
			// it. Several English branches are longer free-form paraphrases rather than direct
			// matches of the Korean.
			case 566:
				if (App.gIndexLanguge == App.KOR) {
					return "이젠 가계부도 스마트하게 관리해보세요^^\n 달력 형태로 한 눈에 수입/지출 현황을 볼 수 있고 위젯으로 바로 입력가능하여 누구나 쉽게 사용 할 수 있어요 \n'꼼꼼가계부'를 다운로드 받으시겠습니까? ";
				} else {
					return "Manage the housekeeping book now to be smart.The income and present condition of disbursement can be seen as the calendar form on one eye.It can be inputted directly with Widget and someone can use easily. \nWould you want to install the 'Days Money Book'?";
				}
			case 567:
				if (App.gIndexLanguge == App.KOR) {
					return "신용,체크카드의 사용 내역 문자를 읽어와 카드의 수입/지출 현황을 한눈에 쉽게 정리하여 보여드립니다.이젠 카드 사용 문자를 꼼꼼카드문자로 관리해 보세요 \n'꼼꼼카드문자'를 다운로드 받으시겠습니까? ";
				} else {
					return "The breakdown of use letters of the credit card and check card has been being read. And the income of the card and present condition of disbursement is easily arranged. Manage the card usage letters with the Kkom twist quad letters now. \nWould you want to install the 'Card SMS Manager'?";
				}
			case 568:
				if (App.gIndexLanguge == App.KOR) {
					return "간단 명료하게 누구나 쉽게 위젯 달력에 메모하여 한 눈에 일정 등을 확인할 수 있어요 ^^ \n'꼼꼼달력메모'를 다운로드 받으시겠습니까? ";
				} else {
					return "You can input simply, and you make a memo on a calendar and you check the days program easily. \nWould you want to install the 'GGom Calendar'?";
				}
			case 569:
				if (App.gIndexLanguge == App.KOR) {
					return "영수증도 스마트하게 관리 해보세요. 영수증을 사진 찍고 바로 저장하여 달력 형태로 보여 줌으로서 영수증을 쉽게 확인할 수 있어요. 저장 시 꼼꼼가계부 데이터와도 연동도 할 수 있어요. \n'꼼꼼영수증'을 다운로드 받으시겠습니까? ";
				} else {
					return "Manage the receipt to be smart. The receipt is a picture taken and it stores directly and shows through the calendar form. The receipt can be easily checked. When storing, it can be interlocked with the Kkokkom housekeeping book data.\nWould you want to install the 'Receipt Manager'?";
				}
			case 570:
				if (App.gIndexLanguge == App.KOR) {
					return "간단한 계산을 쉽게 꼼꼼계산기로 해보세요. 꼼꼼가계부와 연동되어 가계부에서 활용하여 쉽게 계산할 수 있어요^^  \n'꼼꼼계산기'를 다운로드 받으시겠습니까? ";
				} else {
					return "Please try easily the simple calculation with a calculator. It is interlocked with the Kkomkkom housekeeping book and you utilize in the housekeeping book and you can pay easily. \n Would you want to install the 'Money Calculator'?";
				}
			case 571:
				if (App.gIndexLanguge == App.KOR) {
					return "간단한 꼼꼼달력메모에 디테일한 기능을 추가하여 반복,알람,시간 설정 등 꼼꼼하게 일정을 관리 할 수 있어요. 위젯으로 스마트하게 달력을 활용해 보세요^^ \n'꼼꼼일정관리'를 다운로드 받으시겠습니까?  ";
				} else {
					return "The function which it details in the simple 'GGom calendar' was added. The days program can be carefully managed, the repeat, alarm, time, and etc. use the calendar for Widget to be smart. \nWould you want to install the 'GGom Planner'?";
				}
			case 572:
				if (App.gIndexLanguge == App.KOR) {
					return "이젠 용돈관리도 스마트하게 관리해보세요^^\n 용돈(현금) 관리에 최적화 되었고 달력 형태로 한 눈에 수입/지출 현황을 볼 수 있으며 위젯으로 바로 입력가능하여 누구나 쉽게 사용 할 수 있어요 \n'꼼꼼용돈관리'를 다운로드 받으시겠습니까? ";
				} else {
					return "Manage the pocket money now to be smart.The income and present condition of disbursement can be seen as the calendar form on one eye.It can be inputted directly with Widget and someone can use easily. \nWould you want to install the 'Days Pocket Money'?";
				}
			case 573:
				if (App.gIndexLanguge == App.KOR) {
					return "이제는 사진도 스마트 하게 관리 해 보세요. 사진을 언제 찍었는지 달력형태로 앱 또는 위젯에서 볼 수 있어요. 사진 뿐 아니라 메모와 달력으로도 활용 할 수 있어요^^ \n'꼼꼼갤러리'를 다운로드 받으시겠습니까?  ";
				} else {
					return "Now try to manage your photos smart.You can view them in the app or widget_layout in the form of a calendar or a widget_layout.Not only pictures but also memos and calendars.\nWould you want to install the 'GGom Gallery'?";
				}
			case 574:
				if (App.gIndexLanguge == App.KOR) {
					return "이젠 꼼꼼하게 달력도 보고 메모도 하고 휴일도 체크하고 위젯으로 스마트하게 달력을 활용해 보아요^^ '꼼꼼달력메모'를 다운 받아보세요 ";
				} else {
					return "Let's take a look at the other carefully calendar, a holiday even though it is possible to check, let's take advantage of the calendar to a smart widget_layout.";
				}
			case 575:
				if (App.gIndexLanguge == App.KOR) {
					return "꼼꼼하게 할일,습관들을 관리해 보세요. 매일매일 꼭 필요한 일을 바로바로 알려주고 행동으로 옮길 수 있어요. 할일,습관관리 필수 어플!! '꼼꼼투두'를 다운 받아보세요. ";
				} else {
					return "Manage things that are meticulous and routine. Every day you can tell exactly what you need to do and move it into action.You need to download what you need to do.";
				}
			case 576:
				if (App.gIndexLanguge == App.KOR) {
					return "꼼꼼하게 회원 및 학생들의 출석 관리를 해보세요. 출석 공유도 쉽고 회원 정보도 쉽게 볼 수 있어요. 출석체크 필수 어플!! '꼼꼼출석부'를 다운 받아보세요 ";
				} else {
					return "Be sure to check out the attendance of members and students. It's easy to share your attendance, and you can easily view your membership information.";
				}
			case 577:
				if (App.gIndexLanguge == App.KOR) {
					return "오늘의 기분, 오늘의 일상, 오늘의 날씨 쉽고 간편하게 그리고 꼼꼼하게 일기를 적어 보세요. 일기장의 필수!! '꼼꼼다이어리'를 다운 받아보세요 ";
				} else {
					return "Today's Mood, Today's Daily, Today's Weather Write your diary easily, easily, and meticulously.";
				}
			case 578:
				if (App.gIndexLanguge == App.KOR) {
					return "매일매일 감사한 일을 생각하며 감사일기를 적어 보세요. 즐거운일 또는 힘든일도 감사로 바뀔때 놀라운 일이 생깁니다. '꼼꼼감사일기'를 다운 받아보세요 ";
				} else {
					return "Today's Mood, Today's Daily, Today's Weather Write your diary easily, easily, and meticulously.";
				}
			case 579:
				if (App.gIndexLanguge == App.KOR) {
					return "이젠 꼼꼼하게 메모를 기록하고 위젯으로 스마트하게 메모지를 활용해 보아요^^ '꼼꼼메모지'를 다운 받아보세요 ";
				} else {
					return "Now take a careful note and use the smart notes in the widget. let's take advantage of the notepad to a smart widget.";
				}
			case 580:
				if (App.gIndexLanguge == App.KOR) {
					return "보기만 하는 시간표가 아니라 숙제,시험기간,진도 등 학교생활을 꼼꼼하게 메모하고 관리해 보세요. '꼼꼼시간표'를 다운 받아보세요";
				} else {
					return "Please memo and manage your school life carefully, such as homework, test period, and progress. Download it.";
				}
			case 581:
				if (App.gIndexLanguge == App.KOR) {
					return "꼼꼼하게 식단관리하며 다이어트에 집중해 보세요. 매일매일 쉽고 편하게 식단의 기록을 볼 수있습니다. 다이어트의 필수 어플!! '꼼꼼다이어트'를 다운 받아보세요 ";
				} else {
					return "Carefully manage your diet and focus on your diet. You can view the record of your diet easily and conveniently every day.";
				}
			case 582:
				if (App.gIndexLanguge == App.KOR) {
					return "최소 1가지 교시를 추가 하셔야 합니다.";
				} else {
					return "";
				}
			case 583:
				if (App.gIndexLanguge == App.KOR) {
					return "변경사항이 있습니다. 저장하지 않고 뒤로 가시겠습니까?";
				} else {
					return "There atr changes. Do you want to save it?";
				}
			case 584:
				if (App.gIndexLanguge == App.KOR) {
					return "설정되어있는 시간표가 없습니다.\n시간표를 추가 하시겠습니까?";
				} else {
					return "";
				}
			case 585:
				if (App.gIndexLanguge == App.KOR) {
					return "삭제하려는 스케줄은 반복 입니다. 삭제하려는 메뉴를 선택해 주세요.";
				} else {
					return "The schedule that you want to delete is repeated. Select the "
							+ "menu you wish to delete.";
				}
			case 586:
				if (App.gIndexLanguge == App.KOR) {
					return "변경하려는 스케줄은 반복 입니다. 변경하려는 메뉴를 선택해 주세요.";
				} else {
					return "The schedule that you want to modify is repeated. Select the menu "
					+ "you wish to modify.";
				}
			case 587:
				if (App.gIndexLanguge == App.KOR) {
					return "이미지와 같이 백업 하려면 이미지 용량이 많아 시간이 오래 걸릴 수 있습니다. "
							+ "작업하는 동안에는 앱을 끄지 마시고 천천히 기다려 주세요. 진행 하시겠습니까?";
				} else {
					return "Backing up as an image can take a long time due to the large amount of "
					+ "images. Do not close the app while you're working on it. Do you want to proceed?";
				}
			// Keys 588 and 589 share one English text; only their Korean texts name the feature
			// that needs storage permission.
			case 588:
				if (App.gIndexLanguge == App.KOR) {
					return "백업과 복원기능을 사용하려면 저장공간 권한이 필요합니다. 확인 버튼을 누르면 설정 화면으로 이동합니다.";
				} else {
					return "To use this menu, you need to use a repository. "
							+ "Do you want to set permissions? Press Confirm to go to Settings.";
				}
			case 589:
				if (App.gIndexLanguge == App.KOR) {
					return "사진가져오기 기능을 사용하려면 저장공간 권한이 필요합니다. 확인 버튼을 누르면 설정 화면으로 이동합니다.";
				} else {
					return "To use this menu, you need to use a repository. "
							+ "Do you want to set permissions? Press Confirm to go to Settings.";
				}
			// A general fallback error text. The Korean version adds advice to retry and to
			// contact the administrator.
			case 590:
				if (App.gIndexLanguge == App.KOR) {
					return "알수없는 오류가 발생하였습니다. \n잠시 후에 다시 실행 해보세요. \n계속 발생하면 관리자에게 문의 부탁드립니다.";
				} else {
					return "An unknown error has occurred. Please try again later.";
				}
			case 591:
				if (App.gIndexLanguge == App.KOR) {
					// Keys 591 to 593 report timetable ordering problems between the lunch, dinner
					// and final class periods; their texts exist only in Korean.
					return "점심시간의 전 교시가 끝나는 교시보다 많습니다. ";
				} else {
					return "";
				}
			case 592:
				if (App.gIndexLanguge == App.KOR) {
					return "저녁시간의 전 교시가 끝나는 교시보다 많습니다. ";
				} else {
					return "";
				}
			case 593:
				if (App.gIndexLanguge == App.KOR) {
					return "저녁교시가 점심교시보다 늦어야 합니다.  ";
				} else {
					return "";
				}
			case 594:
				if (App.gIndexLanguge == App.KOR) {
					return "메모나 수업일정을 입력하려면 과목을 추가하여야 합니다.\n과목을 추가 하시겠습니까?";
				} else {
					return "";
				}
			case 595:
				if (App.gIndexLanguge == App.KOR) {
					return "같은 과목명이 존재 합니다. 이전 과목명의 데이터를 불러올까요?";
				} else {
					return "";
				}
			case 599:
				if (App.gIndexLanguge == App.KOR) {
					// Built from concatenated string literals, so the whole terms text is one
					// compile-time constant. The line breaks inside it separate the chapters and
					// articles.
					return "\n   제1장 총칙\n \n\n제1조 (목적) 이 약관은 Sample Soft(이하 “회사”라 합니다)가 모바일 기기를 " +
							"통해 제공하는 애플리케이션 서비스 및 이에 부수하는 웹사이트, 기타 서비스(이하 “서비스”라 합니다)의 " +
							"이용에 대한 회사와 서비스 이용자의 권리ㆍ의무 및 책임사항, 기타 필요한 사항을 규정함을 목적으로 합니다.\n\n \n\n제2조 " +
							"(용어의 정의) ① 이 약관에서 사용하는 용어의 정의는 다음과 같습니다.\n\n 1. “회사”라 함은 모바일 기기를 통하여 서비스를 제공하는 사업자를 " +
							"의미합니다.\n\n 2. “사용자”이란 이 약관에 따라 이용계약을 체결하고, 회사가 제공하는 서비스를 이용하는 자를 " +
							"의미합니다.\n\n 3. “모바일 기기”란 콘텐츠를 다운로드 받거나 설치하여 사용할 수 있는 기기로서, 휴대폰, 스마트폰, 휴대정보단말기(PDA), " +
							"태블릿 등을 의미합니다. \n\n 4. “콘텐츠”란 모바일 기기로 이용할 수 있도록 회사가 서비스 제공과 관련하여 디지털 방식으로 " +
							"제작한 유료 또는 무료의 내용물 일체(애플리케이션 등)를 의미합니다. \n\n 5. “애플리케이션”이란 회사가 제공하는 서비스를 이용하기 " +
							"위하여 모바일 기기를 통해 다운로드 받거나 설치하여 사용하는 프로그램 일체를 의미합니다.\n\n② 이 약관에서 사용하는 용어의 " +
							"정의는 본 조 제1항에서 정하는 것을 제외하고는 관계 법령 및 서비스별 정책에서 정하는 바에 의하며, 이에 정하지 " +
							"아니한 것은 일반적인 상 관례에 따릅니다.\n\n \n\n제3조 (약관의 효력 및 변경) ① 회사는 이 약관의 내용을 " +
							"사용자가 알 수 있도록 애플리케이션 내 또는 그 연결화면에 게시합니다. 이 경우 이 약관의 내용 중 서비스 중단, " +
							"청약철회, 환급, 계약 해제?해지, 회사의 면책사항 등과 같은 중요한 내용은 굵은 글씨, 색채, 부호 등으로 명확하게 " +
							"표시하거나 별도의 연결화면 등을 통하여 사용자가 알아보기 쉽게 처리합니다.\n\n② 회사가 약관을 개정할 경우에는 적용일자 및 " +
							"개정내용, 개정사유 등을 명시하여 최소한 그 적용일 7일 이전부터 애플리케이션 내 또는 그 연결화면에 게시하여 " +
							"사용자에게 공지합니다. 다만, 변경된 내용이 사용자에게 불리하거나 중대한 사항의 변경인 경우에는 그 적용일 30일 " +
							"이전까지 본문과 같은 방법으로 공지하고 제15조의 방법으로 사용자에게 통지합니다. \n\n③ 회사는 「전자상거래 등에서의 " +
							"소비자보호에 관한 법률」, 「약관의 규제에 관한 법률」, 「게임산업진흥에 관한 법률」, 「정보통신망이용촉진 및 " +
							"정보보호 등에 관한 법률」, 「콘텐츠산업진흥법」 등 관련 법령에 위배하지 않는 범위에서 이 약관을 개정할 수 " +
							"있습니다.\n\n \n\n제4조 (약관 외 준칙) 이 약관에서 정하지 아니한 사항과 이 약관의 해석에 관하여는 " +
							"「전자상거래 등에서의 소비자보호에 관한 법률」,「약관의 규제에 관한 법률」,「게임산업진흥에 관한 법률」,「정보통신망이용촉진 및 " +
							"정보보호 등에 관한 법률」,「콘텐츠산업진흥법」 등 관련 법령 또는 상 관례에 따릅니다.\n\n \n\n제5조 (운영정책) ① " +
							"약관을 적용하기 위하여 필요한 사항과 약관에서 구체적 범위를 정하여 위임한 사항을 애플리케이션 운영정책(이하 “운영정책”이라 " +
							"합니다)으로 정할 수 있습니다. \n\n② 회사는 운영정책의 내용을 사용자가 알 수 있도록 애플리케이션 내 또는 그 연결화면에 " +
							"게시합니다. \n\n③ 운영정책을 개정하는 경우에는 제3조 제2항의 절차에 따릅니다. 다만, 운영정책 개정내용이 다음 각 호의 어느 " +
							"하나에 해당하는 경우에는 제2항의 방법으로 사전에 공지합니다. \n\n 1. 약관에서 구체적으로 범위를 정하여 위임한 사항을 개정하는 " +
							"경우 \n\n 2. 사용자의 권리·의무와 관련 없는 사항을 개정하는 경우 \n\n 3. 운영정책의 내용이 약관에서 " +
							"정한 내용과 근본적으로 다르지 않고 사용자가 예측할 수 있는 범위 내에서 운영정책을 개정하는 경우\n\n \n\n   " +
							"제2장 개인정보 관리\n\n \n\n제6조 (개인정보의 보호 및 사용) ① 회사는 관련 법령이 정하는 바에 " +
							"따라 사용자의 개인정보를 보호하기 위해 노력하며, 개인정보의 보호 및 사용에 대해서는 관련 법령 및 회사의 " +
							"개인정보처리방침에 따릅니다. 다만, 회사가 제공하는 서비스 이외의 링크된 서비스에서는 회사의 개인정보처리방침이 " +
							"적용되지 않습니다.\n\n② 회사는 관련 법령에 의해 관련 국가기관 등의 요청이 있는 경우를 제외하고는 사용자의 " +
							"개인정보를 본인의 동의 없이 타인에게 제공하지 않습니다.\n\n③ 회사는 사용자의 귀책사유로 개인정보가 유출되어 발생한 피해에 대하여 " +
							"책임을 지지 않습니다.\n\n \n\n   제3장 이용계약 당사자의 의무\n\n \n\n제7조 (회사의 의무) " +
							"① 회사는 관련 법령, 이 약관에서 정하는 권리의 행사 및 의무의 이행을 신의에 따라 성실하게 준수합니다.\n\n② 회사는 " +
							"사용자가 안전하게 서비스를 이용할 수 있도록 개인정보보호를 위해 보안시스템을 갖추어야 하며 개인정보처리방침을 공시하고 준수합니다." +
							" 회사는 이 약관 및 개인정보처리방침에서 정한 경우를 제외하고는 사용자의 개인정보가 제3자에게 공개 또는 " +
							"제공되지 않도록 합니다. \n\n③ 회사는 계속적이고 안정적인 서비스의 제공을 위하여 서비스 개선을 하던 중 설비에 " +
							"장애가 생기거나 데이터 등이 멸실?훼손된 때에는 천재지변, 비상사태, 현재의 기술로는 해결이 불가능한 장애나 " +
							"결함 등 부득이한 사유가 없는 한 지체 없이 이를 수리 또는 복구하도록 최선의 노력을 다합니다.\n\n \n\n" +
							"제8조 (사용자의 의무) ① 사용자는 회사에서 제공하는 서비스의 이용과 관련하여 다음 각 호에 해당하는 행위를 해서는 " +
							"안 됩니다.\n\n 1. 회사가 제공하지 않는 서비스나 비정상적인 방법을 통해 사이버 자산(아이템 등)을 취득하여 이용하는 " +
							"행위\n\n 2. 회사의 직원이나 운영자를 가장하거나 타인의 명의를 도용하여 글을 게시하거나 메일을 발송하는 행위, 타인으로 " +
							"가장하거나 타인과의 관계를 허위로 명시하는 행위\n\n 3. 다른 사용자의 개인정보를 무단으로 수집?저장?게시 또는 유포하는 " +
							"행위\n\n 4. 도박 등 사행 행위를 하거나 유도하는 행위, 음란?저속한 정보를 교류?게재하거나 음란 사이트를 " +
							"연결(링크)하는 행위, 수치심?혐오감 또는 공포심을 일으키는 말?소리?글?그림?사진 또는 영상을 타인에게 전송 또는 " +
							"유포하는 행위 등 서비스를 불건전하게 이용하는 행위\n\n 5. 서비스를 무단으로 영리, 영업, 광고, 홍보, 정치 활동, " +
							"선거운동 등 본래의 용도 이외의 용도로 이용하는 행위\n\n 6. 회사의 서비스를 이용하여 얻은 정보를 무단으로 복제?유통?조장하거나 " +
							"상업적으로 이용하는 행위, 알려지거나 알려지지 않은 버그를 악용하여 서비스를 이용하는 행위\n\n 7. 타인을 기망하여 이득을 " +
							"취하는 행위, 회사의 서비스의 이용과 관련하여 타인에게 피해를 입히는 행위\n\n 8. 회사나 타인의 지적재산권 또는 초상권을 " +
							"침해하는 행위, 타인의 명예를 훼손하거나 손해를 가하는 행위\n\n 9. 법령에 의하여 전송 또는 게시가 금지된 정보(컴퓨터 " +
							"프로그램)나 컴퓨터 소프트웨어?하드웨어 또는 전기통신장비의 정상적인 작동을 방해?파괴할 목적으로 고안된 바이러스?컴퓨터 " +
							"코드?파일?프로그램 등을 고의로 전송?게시?유포 또는 사용하는 행위\n\n 10. 회사로부터 특별한 권리를 부여받지 않고 애플리케이션을 " +
							"변경하거나, 애플리케이션에 다른 프로그램을 추가?삽입하거나, 서버를 해킹?역설계하거나, 소스 코드나 애플리케이션 데이터를 유출?변경하거나, " +
							"별도의 서버를 구축하거나, 웹사이트의 일부분을 임의로 변경?도용하여 회사를 사칭하는 행위\n\n 11. 그 밖에 " +
							"관련 법령에 위반되거나 선량한 풍속 기타 사회통념에 반하는 행위 \n\n② 모바일 기기에 관한 관리 책임은 사용자에게 " +
							"있으며, 이를 타인이 이용하도록 하게 하여서는 안 됩니다. 모바일 기기의 관리 부실이나 타인에게 이용을 승낙함으로 " +
							"인해 발생하는 손해에 대해서 회사는 책임을 지지 않습니다. \n\n③ 사용자의 부주의로 인하여 발생하는 손해에 대해 " +
							"회사는 책임지지 않습니다\n\n  \n\n   제4장 서비스 이용 및 이용제한\n\n \n\n제9조 (서비스의 제공) " +
							"① 회사는 사용자에게 즉시 서비스를 이용할 수 있도록 합니다. 다만, 일부 서비스의 경우 회사의 필요에 따라 지정된 일자부터 서비스를 개시할 수 있습니다." +
							"\n\n② 회사가 제공하는 모든 어플리케이션은 사용자가 회원가입이나 개인정보 등록 없이 바로 서비스를 이용할 수 " +
							"있습니다.\n\n③ 회사는 사용자에게 애플리케이션을 제공할 때 이 약관에 정하고 있는 서비스를 포함하여 기타 부가적인 서비스를 함께 " +
							"제공할 수 있습니다.\n\n④ 회사는 서비스를 제공하지 못할 사유가 발생 시 서비스 제공을 제한 " +
							"할 수 있습니다.\n\n  \n\n제10조 (서비스의 이용) ① 회사는 모바일 기기를 위한 전용 애플리케이션 또는 네트워크를 " +
							"이용하여 서비스를 제공합니다. 사용자는 애플리케이션을 다운로드하여 설치하거나 네트워크를 이용하여 무료 또는 유료로 서비스를 이용할 " +
							"수 있습니다.\n\n② 다운로드하여 설치한 애플리케이션 또는 네트워크를 통해 이용하는 서비스의 경우에는 모바일 기기 또는 이동통신사의 특성에 맞도록 제공됩니다. " +
							"모바일 기기의 변경?번호 변경 또는 해외 로밍의 경우에는 콘텐츠의 전부 또는 일부의 이용이 불가능할 수 있으며, 이 경우 " +
							"회사는 책임을 지지 않습니다.\n\n③ 다운로드하여 설치한 애플리케이션 또는 네트워크를 통해 이용하는 서비스의 경우에는 백그라운드 작업이 진행될 수 있습니다. " +
							"이 경우 모바일 기기 또는 이동통신사의 특성에 맞도록 추가요금이 발생할 수 있으며 이와 관련하여 회사는 책임을 지지 않습니다." +
							"\n\n \n\n제11조 (광고의 제공)" +
							" ① 회사는 서비스의 운영과 관련하여 애플리케이션 내에 광고를 게재할 수 있습니다.\n\n② 회사가 제공하는 서비스 중의 배너 또는 " +
							"링크 등을 통해 타인이 제공하는 광고나 서비스에 연결될 수 있습니다. \n\n③ 제2항에 따라 타인이 제공하는 광고나 서비스에 " +
							"연결될 경우 해당 영역에서 제공하는 서비스는 회사의 서비스 영역이 아니므로 회사가 신뢰성, 안정성 등을 보장하지 않으며, 그로 " +
							"인한 사용자의 손해에 대하여도 회사는 책임을 지지 않습니다. 다만, 회사가 고의 또는 중과실로 손해의 발생을 용이하게 " +
							"하거나 손해 방지를 위한 조치를 취하지 아니한 경우에는 그렇지 아니합니다.\n\n \n\n제12조 (저작권 등의 귀속) " +
							"① 회사가 제작한 애플리케이션 내의 콘텐츠에 대한 저작권과 기타 지적재산권은 회사에 귀속합니다.\n\n② 사용자는 회사가 제공하는 애플리케이션을 이용하여 얻은 정보 중에서 회사 또는 제공업체에 지적재산권이 귀속된 정보를 회사 또는 제공업체의 사전 동의 없이 복제?전송 등의 방법(편집, 공표, 공연, 배포, 방송, 2차적 저작물 작성 등을 포함합니다. 이하 같습니다)에 의하여 영리 목적으로 이용하거나 타인에게 이용하게 하여서는 안 됩니다.\n\n③ 애플리케이션 내에서 보여지지 않고 애플리케이션과 일체화되지 않은 사용자의 이용자 콘텐츠(예컨대, 일반게시판 등에서의 게시물)에 대하여 회사는 사용자의 명시적인 동의가 없이 이용하지 않으며, 사용자는 언제든지 이러한 이용자 콘텐츠를 삭제할 수 있습니다.\n\n④ 회사는 사용자가 게시하거나 등록하는 서비스 내의 게시물에 대해 제8조 제1항에 따른 금지행위에 해당된다고 판단되는 경우에는 사전 통지 없이 이를 삭제 또는 이동하거나 그 등록을 거절할 수 있습니다. \n\n⑤ 회사가 운영하는 게시판 등에 게시된 정보로 인하여 법률상 이익이 침해된 사용자는 회사에 해당 정보의 삭제 또는 반박 내용의 게재를 요청할 수 있습니다. 이 경우 회사는 신속하게 필요한 조치를 취하고 이를 신청인에게 통지합니다.\n\n⑥ 이 조는 회사가 애플리케이션을 운영하는 동안 유효하며, 사용자 탈퇴 후에도 지속적으로 적용됩니다.\n\n \n\n   제5장 손해배상 및 면책조항 등\n\n \n\n제13조 (손해배상) ① 회사 또는 사용자는 본 약관을 위반하여 상대방에게 손해를 입힌 경우에는 그 손해를 배상할 책임이 있습니다. 다만, 고의 또는 과실이 없는 경우에는 그렇지 아니 합니다\n\n② 회사가 개별서비스 제공자와 제휴 계약을 맺고 사용자에게 개별서비스를 제공하는 경우에 사용자가 이 개별서비스 이용약관에 동의를 한 뒤 개별서비스 제공자의 고의 또는 과실로 인해 사용자에게 손해가 발생한 경우에 그 손해에 대해서는 개별서비스 제공자가 책임을 집니다.\n\n \n\n제14조 (회사의 면책) ① 회사는 천재지변 또는 이에 준하는 불가항력으로 인하여 서비스를 제공할 수 없는 경우에는 서비스 제공에 관하여 책임을 지지 않습니다.\n\n② 회사는 서비스용 설비의 보수, 교체, 정기점검, 공사 등 기타 이에 준하는 사유로 발생한 손해에 대하여 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n③ 회사는 사용자의 고의 또는 과실로 인한 서비스 이용의 장애에 대하여는 책임을 지지 않습니다. 다만, 사용자에게 부득이하거나 정당한 사유가 있는 경우에는 그렇지 아니합니다.\n\n④ 사용자가 서비스와 관련하여 게재한 정보나 자료 등의 신뢰성, 정확성 등에 대하여 회사는 고의 또는 중대한 과실이 없는 한 책임을 지지 않습니다.\n\n⑤ 회사는 사용자가 다른 사용자 또는 타인과 서비스를 매개로 발생한 거래나 분쟁에 대해 개입할 의무가 없으며, 이로 인한 손해에 대해 책임을 지지 않습니다.\n\n⑥ 회사는 무료로 제공되는 서비스 이용과 관련하여 사용자에게 발생한 손해에 대해서는 책임을 지지 않습니다. 그러나 회사의 고의 또는 중과실에 의한 경우에는 그렇지 아니합니다.\n\n⑦ 회사는 사용자가 서비스를 이용하여 기대하는 이익을 얻지 못하거나 상실한 것에 대하여 책임을 지지 않습니다.\n\n⑧ 회사는 사용자가 모바일 기기 비밀번호, 오픈마켓 사업자가 제공하는 비밀번호 등을 관리하지 않아 발생하는 제3자 결제에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n⑨ 사용자가 모바일 기기의 변경, 모바일 기기의 번호 변경, 운영체제(OS) 버전의 변경 및 수정, 해외 로밍, 통신사 변경, 운영체제(OS)와 시스템 충돌로 인한 오류 등으로 인해 콘텐츠 전부나 일부의 기능을 이용할 수 없는 경우 회사는 이에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n⑩ 사용자가 회사가 제공하는 콘텐츠를 삭제한 경우 회사는 이에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n \n\n제15조 (사용자에 대한 통지) 회사는 사용자에게 통지를 하는 경우 7일 이상 애플리케이션 내에 게시하거나 팝업화면 등을 제시할 수 있습니다.\n\n \n\n제16조 (재판권 및 준거법) 이 약관은 대한민국 법률에 따라 규율 되고 해석됩니다. 회사와 사용자 간에 발생한 분쟁으로 소송이 제기되는 경우에는 법령에 정한 절차에 따른 법원을 관할 법원으로 합니다.\n\n";
				} else {
					return "";
				}
			}
		}
		// Reached when the length test fails or the key has no case above, returning whatever
		// BRStr.get produced.
		return nKey;
	}
}
