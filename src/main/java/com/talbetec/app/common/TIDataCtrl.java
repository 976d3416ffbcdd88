/*
 * Keeps all of the calendar's stored data: a main preference store for app-wide settings, and up
 * to ten per-group stores for timetables, memo lists and per-day entries. Groups are loaded from
 * the main store into a static list, each with its own store, and days are read into a static
 * cache of MonthData, keyed by group ID, on first use. Every record is flattened to text joined by
 * the GUBUN separators and parsed back by matching passing methods. Backups write all stores into
 * one separator-joined text file, through MediaStore or plain files, and restore them on a
 * background task. loadGroup must run before any method that walks the group list.
 */
package com.talbetec.app.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.MonthForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.GroupData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.ProfileData;
import com.talbetec.app.format.RegistData;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

/**
 * Instance methods and static helpers work on the same static fields, so every instance reads and
 * writes one shared set of caches and stores.
 */
public class TIDataCtrl {
	/**
	 * Set by the constructor as well as by getInstance, so each new instance replaces the shared
	 * one that the static getPFC reads.
	 */
	private static TIDataCtrl g_dataCtrl;
	/**
	 * Builds the shared instance on the main activity the first time only; later calls return it
	 * unchanged.
	 */
	public static TIDataCtrl getInstance() {
		if (g_dataCtrl == null) {
			g_dataCtrl = new TIDataCtrl(App.getMainActivity(), null);
		}
		return g_dataCtrl;
	}
	
	/**
	 * The context is used only when no instance exists yet; otherwise it is ignored.
	 */
	public static TIDataCtrl getInstance(Context context) {
		if (g_dataCtrl == null) {
			g_dataCtrl = new TIDataCtrl(context, null);
		}
		return g_dataCtrl;
	}

	/**
	 * Main store for settings, ID counters, the date range, the group list and the profile;
	 * created by createPFC and shared by every instance.
	 */
	private static BRPreferNC prefMain = null;
	/**
	 * Loaded groups in stored order; created only by loadGroup, so it is null until loadGroup has
	 * run once.
	 */
	private static ArrayList<GroupData> m_arrGroupData;
	/**
	 * Memo entries of the one group last passed to loadSubjectRegData, rewritten in full to that
	 * group's KEY_MEMO by saveRegData.
	 */
	private static ArrayList<RegistData> m_arrSubjectRegData;
	
	/**
	 * Repeat entries per group ID, loaded from each group's KEY_REPEAT.
	 */
	private static HashMap<String, ArrayList<RegistData>> m_arrRepaetData;
	/**
	 * Cached months; one MonthData per year and month holds the day lists of every group that has
	 * loaded it, keyed by group ID.
	 */
	private static ArrayList<MonthData> m_arrMonthData;
	/**
	 * Receives the task result: null on success, TIHeader.ERROR on a failed import, or the backup
	 * file name after an export.
	 */
	public interface OnDataTaskListener {
		void ended(Object result);
	}
	public interface OnImportTaskListener {
		void ended(Object result);
	}
	
	/**
	 * Separators, from outermost to innermost: EXPORT joins backup sections, KEY splits a store
	 * key from its value, BIG joins records, SMALL joins a record's fields, and DETAIL, MILI and
	 * NANO nest the timetable grid. String.split reads them as regular expressions; none of these
	 * values holds a metacharacter.
	 */
	public static final String GUBUN_KEY			= ">>>";
	public static final String GUBUN_SMALL			= "<:>";
	public static final String GUBUN_BIG			= ";>;";
	public static final String GUBUN_DETAIL			= ";<;";
	
	/**
	 * Ends every section of a backup and every exported day, so a field value that contains it
	 * shifts all later sections on import.
	 */
	public static final String GUBUN_EXPORT			= "<><";
	
	/**
	 * NANO joins a subject's fields and MILI joins the classes of one day inside the timetable
	 * grid of a group record.
	 */
	public static final String GUBUN_NANO			= "&#@&";
	public static final String GUBUN_MILI			= "@&#@";
	public static final String GUBUN_TAB			= "\t";
	
	public static final String KEY_PASSWORD				= "KEY_PASSWORD";
	public static final String KEY_SWIDTH_PW			= "KEY_SWIDTH_PW";
	public static final String KEY_SET_INIT				= "KEY_SET_INIT";
	public static final String KEY_REGI_AD_TODAY		= "KEY_REGI_AD_TODAY";
	public static final String KEY_PW_OK				= "KEY_PW_OK";
	public static final String KEY_UNIQUE_ID			= "KEY_UNIQUE_ID";
	public static final String KEY_UNIQUE_TABLE_ID		= "KEY_UNIQUE_TABLE_ID";
	public static final String KEY_PROFILE				= "KEY_PROFILE";
	public static final String KEY_GROUP				= "KEY_GROUP";
	public static final String KEY_MEMO					= "KEY_MEMO";
	public static final String KEY_REPEAT				= "KEY_REPEAT";
	public static final String KEY_CATE_ARR				= "KEY_CATE_ARR";
	public static final String KEY_WIDGET_LIST_C		= "KEY_WIDGET_LIST_C";
	public static final String KEY_WIDGET_TEXT_S		= "KEY_WIDGET_TEXT_S";
	public static final String KEY_WIDGET_TRANS			= "KEY_WIDGET_TRANS";
	public static final String KEY_WIDGET_PICNAME		= "KEY_WIDGET_PICNAME";
	
	public static final String KEY_TEXT_SIZE			= "KEY_TEXT_SIZE";
	public static final String THEME_COLOR				= "THEME_COLOR";	
	
	public static final String KEY_COMMENT_CNT			= "KEY_COMMENT_CNT";	
	public static final String KEY_HELP_FIRST_IN		= "KEY_HELP_FIRST_IN";
	
	public static final String KEY_START_DATE			= "KEY_START_DATE";
	public static final String KEY_END_DATE				= "KEY_END_DATE";
	
	public static final String KEY_DATE_ID				= "KEY_DATE_ID";
	public static final String KEY_DATE_SEL				= "KEY_DATE_SEL";
	
	public static final String KEY_DAILY_DATE_Y			= "KEY_DAILY_DATE_Y";
	public static final String KEY_DAILY_DATE_M			= "KEY_DAILY_DATE_M";
	
	/**
	 * A plain-text backup starts with this sign; import treats any other content as hex text.
	 */
	public static final String BACKUP_SIGN				= "CALENDAR_TI";
	/**
	 * Prefix that marks a day's sort entry, which sits ahead of the day's event records.
	 */
	public static final String SORT_SIGN				= "SORT!_!SIGN";
	
	/**
	 * Written wherever a field is empty or reserved, so that positional parsing still finds every
	 * later field.
	 */
	public static final String BLACK_NULL				= "BLACK_NULL";
	public static final String FALSE					= "FALSE";
	public static final String TRUE						= "TRUE";
	
	/**
	 * Earliest and latest day that saveDailyData has written, persisted under KEY_START_DATE and
	 * KEY_END_DATE; loadAllMonthData walks this range.
	 */
	private static DateForm m_startData, m_endData;
	
	/**
	 * The ten store names a group can use; addGroup takes the first free one, which caps the app
	 * at ten groups.
	 */
	public static String[] gArrPreID	= new String[] {
		  "preference0"
		, "preference1"
		, "preference2"
		, "preference3"
		, "preference4"
		, "preference5"
		, "preference6"
		, "preference7"
		, "preference8"
		, "preference9"
	};	
	
	/**
	 * Returns null until the constructor or getPFCMain(Context) has created the main store.
	 */
	public static BRPreferNC getPFCMain() {
		return prefMain;
	}
	
	public static BRPreferNC getPFCMain(Context context) {
		if (prefMain == null) {
			createPFC(context);
		}
		return prefMain;
	}

	/**
	 * Creates the main store if needed, then looks the group up by ID; the result is null when no
	 * loaded group has that ID.
	 */
	public BRPreferNC getPFC(String preID, Context context) {
		if (prefMain == null) {
			createPFC(context);
		}
		return getPFC(preID);
	}
	
	/**
	 * Depends on both the shared instance and its loaded group list; returns null when either is
	 * missing or no group matches.
	 */
	public static BRPreferNC getPFC(String preID) {
		GroupData gData = g_dataCtrl == null ? null : g_dataCtrl.findGroupData(preID);
		return gData == null ? null : gData.pref;
	}
	
	/**
	 * Always builds a new store object, so the constructor replaces any main store made earlier.
	 */
	private static void createPFC(Context context) {
		prefMain = new BRPreferNC(context, "GGOMCalData");
	}
	
	/**
	 * Used by every MediaStore helper; it must be set through initContetnResolver before any of
	 * the Kikat methods or exportBackupData on that path runs.
	 */
	private ContentResolver contentResolver;	
	/**
	 * Must be called before the Kikat copy, export, remove and mkdir methods, which dereference
	 * the resolver without a null check.
	 */
	public void initContetnResolver(ContentResolver contentResolver) {
		this.contentResolver = contentResolver;
	}	
	
	/**
	 * Creates the main store and loads the saved date range; groups are not loaded here, so
	 * callers still need loadGroup.
	 */
	@SuppressWarnings("unused")
	public TIDataCtrl(Context context, OnDataTaskListener listener) {
		m_arrMonthData = new ArrayList<MonthData>();
		g_dataCtrl = this;
		createPFC(context);
		
		// Both bounds are parsed from the stored text; a start year of 0 after parsing means there
		// is no usable range, and both bounds are cleared together.
		m_startData = CalendarUtils.getDateFromData(prefMain.getString(KEY_START_DATE, ""));
		m_endData	= CalendarUtils.getDateFromData(prefMain.getString(KEY_END_DATE, ""));
		if (m_startData.year == 0) {
			m_startData.clear();
			m_endData.clear();
		}
	}
	
	public DateForm getStartData() {
		return m_startData;
	}
	
	public DateForm getEndData() {
		return m_endData;
	}
	
	/**
	 * Hands out sequential event IDs from a persisted counter: the first call returns 1 and stores
	 * 2, the next returns 2 and stores 3. Each call commits the main store.
	 */
	public int createUniqueID() {
		int id 	= prefMain.getInt(KEY_UNIQUE_ID, 1);
		prefMain.setInt(KEY_UNIQUE_ID, id + 1);
		prefMain.commit();
		
		return id;
	}
	
	/**
	 * Same scheme for table IDs, starting from TIHeader.TABLE_UNIQUE_ID; a stored value of 1 or
	 * less is replaced, so the call returns 20100 and stores 20101.
	 */
	public int createUniqueTableID() {
		int tableID = prefMain.getInt(KEY_UNIQUE_TABLE_ID, TIHeader.TABLE_UNIQUE_ID);
		if (tableID <= 1) {
			tableID = 20100;
		}
		
		prefMain.setInt(KEY_UNIQUE_TABLE_ID, tableID + 1);
		prefMain.commit();
		
		return tableID;
	}
	
	/**
	 * Fills the month cache for every group over the saved range, start and end months included.
	 * Example: start month 11 of year A and end month 2 of year A+2 loads months 11 to 12 of A, 1
	 * to 12 of A+1 and 1 to 2 of A+2, for each group.
	 */
	public void loadAllMonthData() {
		for (int g = 0; g < m_arrGroupData.size(); g++) {
			// Within one year only the months from start to end are loaded; the other branch spans
			// whole years in between.
			if (m_startData.year == m_endData.year) {
				int year		= m_startData.year;
				
				for (int mon = m_startData.month; mon <= m_endData.month; mon++) {
					loadMonthData(m_arrGroupData.get(g).prefID, year, mon);
				}
			} else {
				for (int y = m_startData.year; y <= m_endData.year; y++) {
					if (y == m_startData.year) {
						for (int m = m_startData.month; m <= 12; m++) {				
							loadMonthData(m_arrGroupData.get(g).prefID, y, m);
						}
					} else if (y == m_endData.year) {
						for (int m = 1; m <= m_endData.month; m++) {
							loadMonthData(m_arrGroupData.get(g).prefID, y, m);
						}
					} else {
						for (int m = 1; m <= 12; m++) {
							loadMonthData(m_arrGroupData.get(g).prefID, y, m);
						}
					}
					
				}
			}
		}
	}
	
	/**
	 * Returns copies of the first group's cached days, one new MonthData per cached month, sorted
	 * ascending by AscMonthCompare. At least one group must be loaded; later groups are not
	 * included.
	 */
	public ArrayList<MonthData> getAllDataList() {
		ArrayList<MonthData> arrMonthData = new ArrayList<MonthData>();
		String prefID = m_arrGroupData.get(0).prefID;
		
		for (int i = 0; i < m_arrMonthData.size(); i++) {
			ArrayList<DailyData> listDailyData 	= m_arrMonthData.get(i).find(prefID);
			int y = m_arrMonthData.get(i).year;
			int m = m_arrMonthData.get(i).month;
			MonthData mdata = new MonthData(y, m);
			
			mdata.arrDaily = new ArrayList<DailyData>();
			for (int d = 0; d < listDailyData.size(); d++) {
				DailyData dData = new DailyData(y, m, listDailyData.get(d).day);
				dData.copy(listDailyData.get(d));
				
				mdata.arrDaily.add(dData);
			}
			
			arrMonthData.add(mdata);
		}
		
		// A list of zero or one month needs no sorting.
		if (arrMonthData.size() > 1) {
			Collections.sort(arrMonthData, new AscMonthCompare());
		}
		
		return arrMonthData;
	}
	
	/**
	 * True when no month has been cached yet.
	 */
	public boolean isLoadData() {
		return m_arrMonthData.size() == 0;
	}
	
	/**
	 * Returns the live cache, so changes made by the caller alter what every later lookup sees.
	 */
	public ArrayList<MonthData> getAllData() {
		return m_arrMonthData;
	}
	
	/**
	 * Rebuilds the group list from KEY_GROUP, opens each group's store and returns the ID of the
	 * selected group, or null when there are no groups.
	 */
	public String loadGroup(Context context) {
		String grouData 				= prefMain.getString(KEY_GROUP, "");
		m_arrGroupData 					= new ArrayList<GroupData>();
		
		String selectedGroup = null;
		// An empty or missing group string leaves the list empty, and null is returned.
		if (grouData != null && grouData.length() > 0) {
			String[] arrGroup 	= grouData.split(GUBUN_BIG);
			
			if (arrGroup != null && arrGroup.length > 0) {
				for (int i = 0; i < arrGroup.length; i++) {
					GroupData data 	= passingGroupData(arrGroup[i]);
					
					if (data != null) {
						m_arrGroupData.add(data);
						data.pref	= new BRPreferNC(context, data.prefID);
						// When several records are flagged, the last one read becomes the returned
						// selection, while the others keep their flags.
						if (data.isSelect) {
							selectedGroup = data.prefID;
						}
					}
				}
			}
		}
		
		// With no flagged group the first one is selected in memory only; the store is not
		// rewritten here.
		if (m_arrGroupData.size() > 0) {
			if (selectedGroup == null) {
				selectedGroup 				= m_arrGroupData.get(0).prefID;
				m_arrGroupData.get(0).isSelect 	= true;
			}
		}
		
		return selectedGroup;
	}
	
	/**
	 * Rewrites KEY_GROUP in full from the in-memory list and commits, so every group change goes
	 * through this one method.
	 */
	private static void saveGroup() {
		StringBuffer strData = new StringBuffer();
		
		for (int i = 0; i < m_arrGroupData.size(); i++) {
			strData 	= combineGroupData(strData, m_arrGroupData.get(i));
			// Records are joined by GUBUN_BIG with none after the last, which keeps split from
			// yielding an empty trailing record.
			if (i < m_arrGroupData.size() - 1) {
				strData.append(GUBUN_BIG);
			}
		}
		prefMain.setString(KEY_GROUP, strData.toString());
		prefMain.commit();
	}
	
	/**
	 * Appends one group as 19 SMALL-joined fields: twelve header values, the subject grid at index
	 * 12, lunch class, dinner time, dinner class, and three BLACK_NULL placeholders.
	 * passingGroupData reads the fields back by these positions.
	 */
	@SuppressWarnings("unused")
	private static StringBuffer combineGroupData(StringBuffer strData, GroupData data) {
		strData.append(data.type		+ GUBUN_SMALL);
		strData.append(data.title		+ GUBUN_SMALL);
		strData.append(data.startTime	+ GUBUN_SMALL);
		strData.append(data.startClass	+ GUBUN_SMALL);
		strData.append(data.endClass	+ GUBUN_SMALL);
		strData.append(data.endDay		+ GUBUN_SMALL);
		strData.append(data.classTime	+ GUBUN_SMALL);
		strData.append(data.breakTime	+ GUBUN_SMALL);
		strData.append(data.lunchTime	+ GUBUN_SMALL);
		strData.append(data.tableID		+ GUBUN_SMALL);
		strData.append((data.isSelect	? "1" : "0").concat(GUBUN_SMALL));
		strData.append(data.prefID		+ GUBUN_SMALL);
		
		// Grid layout: days are joined by DETAIL, the classes of a day by MILI, and each class
		// holds name, room, professor and color plus four placeholders joined by NANO.
		if (data.arrSub != null) {
			for (int dayIndex = 0; dayIndex < data.arrSub.length; dayIndex++) {
				for (int clIndex = 0; clIndex < data.arrSub[dayIndex].length; clIndex++) {
					strData.append(data.arrSub[dayIndex][clIndex].name		+ GUBUN_NANO);
					strData.append(data.arrSub[dayIndex][clIndex].room		+ GUBUN_NANO);
					strData.append(data.arrSub[dayIndex][clIndex].professor	+ GUBUN_NANO);
					strData.append(data.arrSub[dayIndex][clIndex].color		+ GUBUN_NANO);
					strData.append(BLACK_NULL		+ GUBUN_NANO);
					strData.append(BLACK_NULL		+ GUBUN_NANO);
					strData.append(BLACK_NULL		+ GUBUN_NANO);
					strData.append(BLACK_NULL);
					
					// Separators go only between items, never after the last class of a day or the
					// last day.
					if (clIndex < data.arrSub[dayIndex].length - 1) {
						strData.append(GUBUN_MILI);
					}
				}
				if (dayIndex < data.arrSub.length - 1) {
					strData.append(GUBUN_DETAIL);
				}
			}
			strData.append(GUBUN_SMALL);
		} else {
			// A group without a grid still takes one field, so lunchClass stays at index 13.
			strData.append(BLACK_NULL + GUBUN_SMALL);
		}
		strData.append(data.lunchClass	+ GUBUN_SMALL);
		strData.append(data.dinnerTime	+ GUBUN_SMALL);
		strData.append(data.dinnerClass	+ GUBUN_SMALL);
		// Three reserved trailing fields, which the parser does not read.
		strData.append(BLACK_NULL		+ GUBUN_SMALL);
		strData.append(BLACK_NULL		+ GUBUN_SMALL);
		strData.append(BLACK_NULL);
		return strData;
	}
	
	/**
	 * Parses one record written by combineGroupData, by field position. A record of five
	 * characters or less, or with five fields or fewer, yields a default GroupData and not null,
	 * so loadGroup adds it to the list.
	 */
	private static GroupData passingGroupData(String strGroup) {
		GroupData data = new GroupData();
		
		if (strGroup != null && strGroup.length() > 5) {
			String[] arrData 	= strGroup.split(GUBUN_SMALL);
			
			if (arrData != null && arrData.length > 5) {
				data.type			= BRUtil.parseInteger(arrData[0]);
				data.title			= arrData[1];
				data.startTime		= BRUtil.parseInteger(arrData[2]);
				data.startClass		= BRUtil.parseInteger(arrData[3]);
				data.endClass		= BRUtil.parseInteger(arrData[4]);
				data.endDay			= BRUtil.parseInteger(arrData[5]);
				data.classTime		= BRUtil.parseInteger(arrData[6]);
				data.breakTime		= BRUtil.parseInteger(arrData[7]);
				data.lunchTime		= BRUtil.parseInteger(arrData[8]);
				data.tableID		= BRUtil.parseInteger(arrData[9]);
				data.isSelect		= arrData[10].equals("1");
				data.prefID			= arrData[11];
				
				// These three fields may hold BLACK_NULL, which becomes 0 here and not a parse
				// result.
				data.lunchClass		= BLACK_NULL.equals(arrData[13]) ? 0 : BRUtil.parseInteger(arrData[13]);
				data.dinnerTime		= BLACK_NULL.equals(arrData[14]) ? 0 : BRUtil.parseInteger(arrData[14]);
				data.dinnerClass	= BLACK_NULL.equals(arrData[15]) ? 0 : BRUtil.parseInteger(arrData[15]);
				
				// Builds the empty subject grid before it is filled, so its size comes from the
				// parsed header values and not from the stored text.
				data.createSubData();
				
				if (!TIHeader.isEmpty(arrData[12])) {
					/***********************************************************
					 * arrData[12]
					 * 수업 입력 값
					 *
					 * 요일	>								요일 구별자				 = ";<;" 으로 구별
					 * 수업	>								수업 시간 구별자		 = "@&#@" 으로 구별 
					 * 과목 이름, 강의실, 교수명, 색상 >	상세 구별자		 = "&#@&" 으로 구별 
					 */
					String[] arrInDay = arrData[12].split(GUBUN_DETAIL);
					// The grid is read only when it has more than one day, and a day's classes
					// only when there are more than one.
					if (arrInDay != null && arrInDay.length > 1) {
						for (int day = 0; day < arrInDay.length; day++) {
							String[] arrInCl = arrInDay[day].split(GUBUN_MILI);
							
							if (arrInCl != null && arrInCl.length > 1) {
								for (int cl = 0; cl < arrInCl.length; cl++) {
									String[] arrInfo = arrInCl[cl].split(GUBUN_NANO);
									if (arrInfo != null && arrInfo.length > 0) {
										// Stored cells outside the grid built by createSubData are
										// skipped, so a grid saved with more days or classes loses
										// the extra cells.
										if (!(day < data.arrSub.length && cl < data.arrSub[day].length)) {
											continue;
										}
										data.arrSub[day][cl].name		= arrInfo[0];
										if (arrInfo.length > 1) {
											data.arrSub[day][cl].room		= arrInfo[1];
										}
										if (arrInfo.length > 2) {
											data.arrSub[day][cl].professor 	= arrInfo[2];
										}
										if (arrInfo.length > 3) {
											data.arrSub[day][cl].color 		= arrInfo[3];
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		
		return data;
	}
	
	/**
	 * Adds a group under a free store name and a new table ID, then saves the list. Example: with
	 * preference0 and preference2 in use, the new group gets preference1. Returns false when all
	 * ten names are taken, and nothing is added.
	 */
	public boolean addGroup(GroupData data, Context context) {
		ArrayList<String> arrName = new ArrayList<String>();
		
		// Collects every store name in gArrPreID that no loaded group uses, in array order.
		for (int n = 0; n < gArrPreID.length; n++) {
			boolean isSame = false;
			for (int i = 0; i < m_arrGroupData.size(); i++) {
				if (gArrPreID[n].equals(m_arrGroupData.get(i).prefID)) {
					isSame = true;
					break;
				}
			}
			
			if (!isSame) {
				arrName.add(gArrPreID[n]);
			}
		}
		
		if (arrName.size() > 0) {
			data.prefID 	= arrName.get(0);
			data.tableID	= createUniqueTableID();
			m_arrGroupData.add(data);
			
			data.pref		=  new BRPreferNC(context, data.prefID);
			saveGroup();
			
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Finds the group by table ID, wipes its store and drops it from the list. The group list is
	 * saved even when no group matched, and then false is returned.
	 */
	public boolean removeGroup(Context context, GroupData gData) {
		boolean isRemove = false;
		
		for (int i = 0; i < m_arrGroupData.size(); i++) {
			if (gData.tableID == m_arrGroupData.get(i).tableID) {
				// The store is opened if the passed object has none, so clearing works on a group
				// built outside loadGroup.
				if (gData.pref == null) {
					gData.pref		=  new BRPreferNC(context, gData.prefID);
				}
				gData.pref.clear();
				m_arrGroupData.remove(i);
				// Its cached days go too: the next new table reuses this prefID.
				for (MonthData month : m_arrMonthData) {
					month.dailyData.remove(gData.prefID);
				}
				
				// Runs after the group has left the list, so it finds a store only if another
				// loaded group still uses the same ID.
				BRPreferNC pref = getPFC(gData.prefID);
				if (pref != null) {
					pref.clear();
				}
				
				isRemove = true;
				break;
			}
		}

		saveGroup();
		
		return isRemove;
	}
	
	/**
	 * Replaces the group with the same table ID with the passed object, then saves. When nothing
	 * matches, the list is saved unchanged.
	 */
	public void modifyGroup(GroupData gData) {
		
		for (int i = 0; i < m_arrGroupData.size(); i++) {
			if (gData.tableID == m_arrGroupData.get(i).tableID) {
				m_arrGroupData.set(i, gData);
				break;
			}
		}
		
		saveGroup();
	}
	
	/**
	 * Returns the title of the first group with this ID, or an empty string.
	 */
	public String getNameForPrefID(String strPrefID) {
		
		for (GroupData data : m_arrGroupData) {
			if (data.prefID.equals(strPrefID)) {
				return data.title;
			}
		}
		
		return "";
	}
	
	/**
	 * Exactly the group with this ID is flagged and all others are cleared; an unknown ID leaves
	 * every group unselected, and that state is saved.
	 */
	public void selectGroup(String name) {
		for (GroupData data : m_arrGroupData) {
			if (data.prefID.equals(name)) {
				data.isSelect = true;
			} else {
				data.isSelect = false;
			}
		}
		
		saveGroup();
	}
	
	public ArrayList<GroupData> getGroupArray() {
		return m_arrGroupData;
	}
	
	public ArrayList<String> getGroupID() {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i< m_arrGroupData.size(); i++) {
			list.add(m_arrGroupData.get(i).prefID);
		}
		
		return list;
	}
	
	/**
	 * Null for a null ID or no match; with duplicate IDs the last matching group wins, since the
	 * loop does not stop.
	 */
	public GroupData findGroupData(String preID) {
		GroupData data = null;
		
		if (preID == null) {
			return null;
		}
		
		for (int i = 0; i < m_arrGroupData.size(); i++) {
			if (preID.equals(m_arrGroupData.get(i).prefID)) {
				data 	= m_arrGroupData.get(i);
			}
		}
		
		return data;
	}
	
	/**
	 * Table IDs below TIHeader.TABLE_UNIQUE_ID are rejected before the search; duplicates resolve
	 * to the last match.
	 */
	public GroupData findGroupData(int tableID) {
		GroupData data = null;
		
		if (tableID < TIHeader.TABLE_UNIQUE_ID) {
			return null;
		}
		
		for (int i = 0; i < m_arrGroupData.size(); i++) {
			if (tableID == m_arrGroupData.get(i).tableID) {
				data 	= m_arrGroupData.get(i);
			}
		}
		
		return data;
	}
	
	
	
	/**
	 * Stores name and url followed by three BLACK_NULL placeholders, all joined by GUBUN_SMALL.
	 */
	public void setProfile(ProfileData profile) {
		StringBuffer text = new StringBuffer();

		text.append(profile.name	+ GUBUN_SMALL);
		text.append(profile.url		+ GUBUN_SMALL);
		text.append(BLACK_NULL		+ GUBUN_SMALL);
		text.append(BLACK_NULL		+ GUBUN_SMALL);
		text.append(BLACK_NULL);
		
		prefMain.setString(KEY_PROFILE, text.toString());
		prefMain.commit();
	}
	
	/**
	 * Returns null when nothing is stored or fewer than two fields come back; only name and url
	 * are read.
	 */
	public ProfileData getProfile() {
		String text = prefMain.getString(KEY_PROFILE, "");
		
		if (text != null && text.length() > 0) {
			String[] arrProfile = text.split(GUBUN_SMALL);
			
			if (arrProfile != null && arrProfile.length > 1) {
				ProfileData data = new ProfileData();
				
				data.name 	= arrProfile[0];
				data.url	= arrProfile[1];
				
				return data;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Returns the live list for the group, creating and registering an empty one on first request,
	 * so additions are seen by saveRepeatData.
	 */
	public ArrayList<RegistData> getRepaetData(String prefID) {
		ArrayList<RegistData> arrRepaet = m_arrRepaetData.get(prefID);
		
		if (arrRepaet == null) {
			arrRepaet 	= new ArrayList<RegistData>();
			m_arrRepaetData.put(prefID, arrRepaet);
		}
		
		return arrRepaet;
	}
	
	/**
	 * Rebuilds the repeat map from each group's KEY_REPEAT; records with a blank first field are
	 * skipped, and groups without a store get no entry.
	 */
	private void loadRepeatData() {
		m_arrRepaetData 		= new HashMap<String, ArrayList<RegistData>>();
		
		for (int i = 0; i < m_arrGroupData.size(); i++) {
			BRPreferNC pref = m_arrGroupData.get(i).pref;
			
			if (pref != null) {
				String strRepaet 	= pref.getString(KEY_REPEAT, "");
				ArrayList<RegistData> arrRepaet = new ArrayList<RegistData>();
				if (strRepaet != null && strRepaet.length() > 0) {
					String[] arrRep = strRepaet.split(GUBUN_BIG);
					
					if (arrRep != null && arrRep.length > 0) {
						for (int r = 0; r < arrRep.length; r++) {
							String split[] = arrRep[r].split(GUBUN_SMALL);
							RegistData rData;
							// The first field holds the record's date text, which becomes the
							// RegistData date.
							if (split.length > 0 && split[0].trim().length() > 0) {
								rData = passingRegistData(new DateForm(split[0]), split);
								if (rData != null) {
									arrRepaet.add(rData);
								}
							}
						}
					}
				}
				m_arrRepaetData.put(m_arrGroupData.get(i).prefID, arrRepaet);
			}
		}
	}
	
	/**
	 * Rewrites the group's whole KEY_REPEAT from the live list and commits; each record's time is
	 * set to its date text before it is written.
	 */
	private void saveRepeatData(String prefID) {
		BRPreferNC pref		= getPFC(prefID);
		ArrayList<RegistData> arrData 	= getRepaetData(prefID);
		String text = "";
		
		for (int i = 0; i < arrData.size(); i++) {
			RegistData data = arrData.get(i);
			data.time 	= data.toString();
			text += combineRegData(arrData.get(i));
			if (i < arrData.size() - 1) {
				text += GUBUN_BIG;
			}
		}
		
		pref.setString(KEY_REPEAT, text);
		pref.commit();
	}
	
	/**
	 * Returns the month from the cache, reading it from the store the first time.
	 */
	public MonthData loadMonthData(String prefID, int year, int month) {
		return loadMonthData(prefID, year, month, true);
	}
	
	/**
	 * return month data
	 */
	public MonthData loadMonthData(String prefID, int year, int month, boolean isAddMonthData) {
		// Years of zero or below give null.
		if (year <= 0) {
			return null;
		}
		
		boolean isAdded			= false;
		MonthData monthData 	= null;
		
		// A cached month that already has this group's days is returned at once; one that lacks
		// them is reused, so one MonthData holds all groups.
		for (int i = 0; i < m_arrMonthData.size(); i++) {
			MonthData find = m_arrMonthData.get(i);
			if (find.year == year && find.month == month) {
				if (find.find(prefID) != null) {
					return find;
				} else {
					monthData = find;
				}
			}
		}
		
		// A new MonthData is needed only when no group has cached this month yet; it joins the
		// cache after its days are filled.
		if (monthData == null) {
			monthData 	= new MonthData(year, month, true);
			isAdded 	= true;
		}
		
		int y 							= monthData.year;
		int m 							= monthData.month;
		ArrayList<DailyData> tmpData 	= monthData.dailyData.get(prefID);
		
		// An existing list is cleared and refilled, so every day of the month is re-read from the
		// store in day order.
		if (tmpData == null) {
			tmpData 					= new ArrayList<DailyData>();
		} else {
			tmpData.clear();
		}
		for (int day = 1; day <= monthData.dateCnt; day++) {
			tmpData.add(loadDailyDataForOrigin(prefID,new DateForm(y, m, day)));
		}
		monthData.dailyData.put(prefID, tmpData);
			
		if (isAdded) {
			m_arrMonthData.add(monthData);
		}
		
		return monthData;
	}
	
	/**
	 * Looks in the cache first and falls back to the store. The caller gets a new DailyData filled
	 * by copy, not the cached object.
	 */
	public DailyData loadDailyData(String prefID, DateForm data) {
		
		DailyData dailyData = null;
		for (int i = 0; i < m_arrMonthData.size(); i++) {
			MonthData find = m_arrMonthData.get(i);
			if (find.year == data.year && find.month == data.month) {
				ArrayList<DailyData> arrDaily = find.dailyData.get(prefID);
				if (arrDaily != null) {
					for (int d = 0; d < arrDaily.size(); d++) {
						if (arrDaily.get(d).day == data.day) {
							dailyData	= arrDaily.get(d);
						}
					}
				}
			}
		}
		
		// A day not cached is read from the store without adding it to the cache.
		if (dailyData == null) {
			dailyData = loadDailyDataForOrigin(prefID, data);
		}
		
		DailyData daily = new DailyData(dailyData);
		daily.copy(dailyData);
		
		return daily;
	}
	
	/**
	 * Replaces, in the cache only, each record with the same registID on that day; nothing is
	 * written to the store, and a month not cached is left alone.
	 */
	public void modifyDailyData(String prefID, DateForm date, RegistData data) {
		for (int i = 0; i < m_arrMonthData.size(); i++) {
			MonthData find = m_arrMonthData.get(i);
			
			if (find.year == date.year && find.month == date.month) {
				ArrayList<DailyData> listData = find.dailyData.get(prefID);
				
				if (listData != null) {
					for (int j = 0; j < listData.size(); j++) {
						if (listData.get(j).day == date.day) {
							for (int k = 0; k < listData.get(j).arrData.size(); k++) {
								if (listData.get(j).arrData.get(k).registID == data.registID) {
									listData.get(j).arrData.set(k, data);
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Collects this group's cached records from start to end, inclusive; months not in the cache
	 * add nothing. Months and days are scanned from last to first, while records keep their order
	 * within a day.
	 */
	public ArrayList<RegistData> getSearchData(String prefID, DateForm start, DateForm end) {
		ArrayList<RegistData> arrRegData = new ArrayList<RegistData>();
		
		if (end.year == start.year) {
			if (end.month == start.month) {
				// Same month: only days between the start day and the end day count.
				for (int i = m_arrMonthData.size() - 1; i >= 0; i--) {
					MonthData find = m_arrMonthData.get(i);
					if (find.year == start.year && find.month == start.month) {
						ArrayList<DailyData> listData = find.dailyData.get(prefID);
						
						if (listData != null) {
							for (int j = listData.size() - 1; j >= 0; j--) {
								DailyData dailyData 	= listData.get(j);
								
								// Example: start day 5 and end day 9 take the records of days 9,
								// 8, 7, 6 and 5, in that order.
								if (dailyData.day >= start.day && dailyData.day <= end.day) {
									for (int k = 0; k < dailyData.arrData.size(); k++) {
										arrRegData.add(dailyData.arrData.get(k));
									}
								}
							}
						}
					}
				}
			} else {
				// Same year, different months: the start month from the start day on, the end
				// month up to the end day, and whole months in between.
				for (int i = m_arrMonthData.size() - 1; i >= 0; i--) {
					MonthData find = m_arrMonthData.get(i);
					
					// Months of any other year get a null list and are skipped.
					ArrayList<DailyData> listData = find.year == start.year ? find.dailyData.get(prefID) : null;
					
					if (listData != null) {
						if (find.month == start.month) {
							for (int j = listData.size() - 1; j >= 0; j--) {
								DailyData dailyData 	= listData.get(j);
								
								if (dailyData.day >= start.day && dailyData.day <= 31) {
									for (int k = 0; k < dailyData.arrData.size(); k++) {
										arrRegData.add(dailyData.arrData.get(k));
									}
								}
							}
						} else if (find.month == end.month) {
							for (int j = listData.size() - 1; j >= 0; j--) {
								DailyData dailyData 	= listData.get(j);
								
								if (dailyData.day >= 1 && dailyData.day <= end.day) {
									for (int k = 0; k < dailyData.arrData.size(); k++) {
										arrRegData.add(dailyData.arrData.get(k));
									}
								}
							}
						} else if (find.month > start.month && find.month < end.month) {
							for (int j = listData.size() - 1; j >= 0; j--) {
								DailyData dailyData 	= listData.get(j);
								
								if (dailyData.day >= 1 && dailyData.day <= 31) {
									for (int k = 0; k < dailyData.arrData.size(); k++) {
										arrRegData.add(dailyData.arrData.get(k));
									}
								}
							}
						}
					}
				}
			}
		} else {
			// Different years: the start year from the start month and day, the end year up to the
			// end month and day, and every month of the years in between.
			for (int i = m_arrMonthData.size() - 1; i >= 0; i--) {
				MonthData find = m_arrMonthData.get(i);
				
				ArrayList<DailyData> listData = find.dailyData.get(prefID);
				
				if (listData != null) {
					// The start-year test is made first, so a month of the start year never
					// reaches the end-year branch.
					if (find.year == start.year && find.month >= start.month) {
						if (find.month == start.month) {
							for (int j = listData.size() - 1; j >= 0; j--) {
								DailyData dailyData 	= listData.get(j);
								
								if (dailyData.day >= start.day && dailyData.day <= 31) {
									for (int k = 0; k < dailyData.arrData.size(); k++) {
										arrRegData.add(dailyData.arrData.get(k));
									}
								}
							}
						} else {
							for (int j = listData.size() - 1; j >= 0; j--) {
								DailyData dailyData 	= listData.get(j);
								
								for (int k = 0; k < dailyData.arrData.size(); k++) {
									arrRegData.add(dailyData.arrData.get(k));
								}
							}
						}
					} else if (find.year == end.year && find.month <= end.month) {
						if (find.month == end.month) {
							for (int j = listData.size() - 1; j >= 0; j--) {
								DailyData dailyData 	= listData.get(j);
								
								if (dailyData.day >= 1 && dailyData.day <= end.day) {
									for (int k = 0; k < dailyData.arrData.size(); k++) {
										arrRegData.add(dailyData.arrData.get(k));
									}
								}
							}
						} else {
							for (int j = listData.size() - 1; j >= 0; j--) {
								DailyData dailyData 	= listData.get(j);
								
								for (int k = 0; k < dailyData.arrData.size(); k++) {
									arrRegData.add(dailyData.arrData.get(k));
								}
							}
						}
					} else if (find.year > start.year && find.year < end.year) {
						for (int j = listData.size() - 1; j >= 0; j--) {
							DailyData dailyData 	= listData.get(j);
							
							if (dailyData.day >= 1 && dailyData.day <= 31) {
								for (int k = 0; k < dailyData.arrData.size(); k++) {
									arrRegData.add(dailyData.arrData.get(k));
								}
							}
						}
					}
				}
			}
		}
		
		return arrRegData;
	}
	
	
	/**
	 * Converts a day to local midnight in milliseconds; a date whose fields are all zero gives 0.
	 */
	@SuppressWarnings("deprecation")
	public static long getTimeToLong(DateForm date) {
		return getTimeToLong(new int[] { date.year, date.month, date.day, 0, 0 });
	}
	
	
	@SuppressWarnings("deprecation")
	public static long getTimeToLong(int[] arrTime) {
		
		// Any non-zero field makes the date real; only an all-zero array returns 0.
		boolean isEmptyData = true;
		for (int i = 0; i < arrTime.length; i++) {
			if (arrTime[i] != 0) {
				isEmptyData = false;
			}
		}
		
		if (isEmptyData) {
			return 0;
		}
		
		// The old Date constructor counts years from 1900 and months from 0, so year Y and month 3
		// become Y-1900 and 2, read in the device's time zone.
		return (new Date(arrTime[0] - 1900, arrTime[1] - 1, arrTime[2], arrTime[3], arrTime[4])).getTime();
	}
	
	
	/**
	 * Saves a day through the full path that updates the date range, the cache and the store.
	 */
	public void saveDailyData(String prefID, DailyData data) {
		saveDailyData(prefID, data, true);
	}
	
	/**
	 * Widens the saved range to cover this day, copies it into the cached month and writes it to
	 * the group store. Does nothing for an unknown group.
	 */
	public void saveDailyData(String prefID, DailyData data, boolean isAddMonthData) {
		BRPreferNC pref	= getPFC(prefID);
		if (pref == null) {
			return;
		}
		
		// A start year of -1 marks an unset range, so both bounds take this day first.
		if (m_startData.year == -1) {
			m_startData.copy(data);
			setDateDate(KEY_START_DATE, m_startData);
			
			m_endData.copy(data);
			setDateDate(KEY_END_DATE, m_endData);
		}
		
		// The start moves when checkSame reports -1 against it and the end moves when it reports
		// 1, so each bound only ever widens.
		if (m_startData.checkSame(data) == -1) {
			setDateDate(KEY_START_DATE, data);
			m_startData.copy(data);
		}
		if (m_endData.checkSame(data) == 1) {
			setDateDate(KEY_END_DATE, data);
			m_endData.copy(data);
		}
		
		// Loading the month first ensures the cached day exists for the copy; the store write
		// below then replaces the day's stored text.
		MonthData month = loadMonthData(prefID, data.year, data.month, isAddMonthData);
		month.find(prefID, data.day).copy(data);
		
		// Serializes the whole day under its year_month_day key, then commits the group store.
		combineDailyData(prefID, data);
		pref.commit();
	}
	
	
	/**
	 * Sets a day's sort value in the cache and in the stored text, without committing the store.
	 */
	public void setSortDataForDaily(String prefID, DateForm date, String sort) {
		BRPreferNC pref	= getPFC(prefID);
		if (pref == null) {
			return;
		}
		
		// MemoryData
		MonthData month = loadMonthData(prefID, date.year, date.month);
		DailyData daily	= month.find(prefID, date.day);
		daily.sort = sort;
		
		// FileData
		String key 		= getDailyKey(date.year, date.month, date.day);
		// The new sort entry replaces an existing one at the front, or is placed ahead of the
		// records. An empty day becomes the sort entry plus one trailing GUBUN_BIG.
		String text 	= "";
		String data 	= pref.getString(key, "");
		String arr[]	= data.split(GUBUN_BIG);
		
		if (arr != null && arr.length > 0) {
			// A sort entry is recognized by a leading S and the SORT_SIGN text, the same test
			// passingDailyData uses.
			if (arr[0].length() > 0 && arr[0].charAt(0) == 'S' && arr[0].contains(SORT_SIGN)) {
				// 정렬 셋팅이 있는 경우
				arr[0] 	= SORT_SIGN + sort;
			} else {
				text 	= SORT_SIGN + sort + GUBUN_BIG;
			}
			
			for (int i = 0; i < arr.length; i++) {
				text 	+= arr[i];
				if (i < arr.length - 1) {
					text += GUBUN_BIG;
				}
			}
		} else if (data.length() > 0) {
			text 	= SORT_SIGN + sort;
		} else {
			text 	= SORT_SIGN + sort + GUBUN_BIG + data;
		}
		pref.setString(getDailyKey(date.year, date.month, date.day), text);
	}
	
	private String combineRegData(RegistData rData) {
		return combineRegData(null, rData);
	}
	
	/**
	 * Appends one event record as 16 SMALL-joined fields: date text, seven text fields with
	 * BLACK_NULL for empty ones, index, registID and six placeholders.
	 */
	private String combineRegData(StringBuffer text, RegistData rData) {
		// Only a buffer created here is returned as a string; a given buffer is just filled.
		boolean isNewText = (text == null);
		if (isNewText) {
			text 		= new StringBuffer();
		}
		// The text fields must not be null, since length() is called on each of them.
		text.append(rData.toString()	+ GUBUN_SMALL);
		text.append(rData.title.length()	> 0 ? (rData.title			+ GUBUN_SMALL) : (BLACK_NULL	+ GUBUN_SMALL));
		text.append(rData.content.length()	> 0 ? (rData.content		+ GUBUN_SMALL) : (BLACK_NULL	+ GUBUN_SMALL));
		text.append(rData.time.length()		> 0 ? (rData.time			+ GUBUN_SMALL) : (BLACK_NULL	+ GUBUN_SMALL));
		text.append(rData.color.length()	> 0 ? (rData.color			+ GUBUN_SMALL) : (BLACK_NULL	+ GUBUN_SMALL));
		text.append(rData.type.length()		> 0 ? (rData.type			+ GUBUN_SMALL) : (BLACK_NULL	+ GUBUN_SMALL));
		text.append(rData.todo.length()		> 0 ? (rData.todo			+ GUBUN_SMALL) : (BLACK_NULL	+ GUBUN_SMALL));
		text.append(rData.imgPath.length()	> 0 ? (rData.imgPath		+ GUBUN_SMALL) : (BLACK_NULL	+ GUBUN_SMALL));
		// passingRegistData reads index and registID at positions 8 and 9, counting the date text
		// as 0.
		text.append(rData.index							+ GUBUN_SMALL);
		text.append(rData.registID						+ GUBUN_SMALL);
		text.append(BLACK_NULL	+ GUBUN_SMALL);
		text.append(BLACK_NULL	+ GUBUN_SMALL);
		text.append(BLACK_NULL	+ GUBUN_SMALL);
		text.append(BLACK_NULL	+ GUBUN_SMALL);
		text.append(BLACK_NULL	+ GUBUN_SMALL);
		text.append(BLACK_NULL);
		
		if (isNewText) {
			return text.toString();
		} else {
			return "";
		}
	}
	
	/**
	 * Builds a day's stored text: an optional sort entry, then each record, all joined by
	 * GUBUN_BIG. Writes without committing; saveDailyData commits afterwards.
	 */
	private void combineDailyData(String prefID, DailyData data) {
		BRPreferNC pref	= getPFC(prefID);
		if (pref == null) {
			return;
		}
		
		StringBuffer 		text		= new StringBuffer();
		
		// SORT
		if (!TIHeader.isEmpty(data.sort)) {
			// The sort entry has no SMALL fields, so the parser tells it apart only by its prefix.
			String strSort = SORT_SIGN + data.sort;
			text.append(strSort + GUBUN_BIG);
		}
		
		// A day with no records and no sort value is stored as an empty string, which readers
		// treat as no data.
		for (int i = 0; i < data.arrData.size(); i++) {
			combineRegData(text, data.arrData.get(i));
			
			if (i < data.arrData.size() - 1) {
				text.append(GUBUN_BIG);
			}
		}
		
		// The key comes from the day's own date, so a DailyData with a wrong date overwrites
		// another day.
		pref.setString(getDailyKey(data.year, data.month, data.day), text.toString());
	}

	/**
	 * Reads a month straight from the store into a new MonthData that never enters the cache.
	 */
	public MonthData loadMonthDataForOrigin(String prefID, int year, int month) {
		MonthData monData = new MonthData(year, month, true);
		int y = monData.year;
		int m = monData.month;
		
		ArrayList<DailyData> tmpData = monData.dailyData.get(prefID);
		
		// Days are read only when the new MonthData already holds a list for this group; otherwise
		// it comes back without this group's days.
		if (tmpData != null) {
			for (int day = 1; day <= monData.dateCnt; day++) {
				tmpData.add(loadDailyDataForOrigin(prefID, new DateForm(y, m, day)));
			}
		}
		return monData;
	}
	
	/**
	 * Reads one day from the group store, bypassing the cache; an unknown group or a blank stored
	 * string gives an empty day.
	 */
	public DailyData loadDailyDataForOrigin(String prefID, DateForm date) {
		String key 	= getDailyKey(date.year, date.month, date.day);
		BRPreferNC pref	= getPFC(prefID);
		DailyData 	dailyData 	= new DailyData(date.year, date.month, date.day);
		
		if (pref != null) {
			String strData 	= pref.getString(key, "");
			
			if (strData.trim().length() > 0) {
				passingDailyData(dailyData, strData);
			}
		}
		
		return dailyData;
	}
	
	/**
	 * Maps fields 1 to 9 onto a record; with a null date the record's date is parsed from field 0.
	 * Fewer than 10 fields throw ArrayIndexOutOfBoundsException, which both callers catch.
	 */
	private RegistData passingRegistData(DateForm date, String[] arr) {
		RegistData data	= null;
		
		if (date == null) {
			data	= new RegistData(new DateForm(arr[0]));
		} else {
			data	= new RegistData(date);
		}
		
		data.title		= arr[1];
		data.content	= arr[2];
		data.time		= arr[3];
		data.color		= arr[4];
		data.type		= arr[5];
		data.todo		= arr[6];
		data.imgPath	= arr[7];
		// Index and registID go through BRUtil.parseInteger; the text fields are taken as stored.
		data.index		= BRUtil.parseInteger(arr[8]);
		data.registID	= BRUtil.parseInteger(arr[9]);
		
		return data;
	}
	
	/**
	 * Parses a day's stored text into the given DailyData, adding records to its list and taking a
	 * sort value.
	 */
	private void passingDailyData(DailyData dailyData, String strData) {
		if (strData != null) {
			String[] arrData = strData.split(GUBUN_BIG);

			if (arrData != null && arrData.length != 0) {
				// An empty first entry means an empty day, and parsing stops there.
				if (arrData[0].length() <= 0) {
					return;
				}
				
				for (int d = 0; d < arrData.length; d++) {
					String oneTemp = arrData[d];
					
					if (oneTemp != null && oneTemp.trim().length() > 0) {
						// SORT
						if (oneTemp.charAt(0) == 'S' && oneTemp.contains(SORT_SIGN)) {
							// Removes every SORT_SIGN occurrence, leaving the sort value.
							dailyData.sort = oneTemp.replace(SORT_SIGN, "");
						} else {
							// Entries with a blank date field are skipped; a record that fails to
							// parse is logged and dropped, and the rest of the day still loads.
							String[] arr = oneTemp.split(GUBUN_SMALL);

							if (arr.length > 0) {
								if (arr[0].trim().length() > 0) {
									try {
										RegistData regData = passingRegistData(dailyData, arr);
						
										dailyData.arrData.add(regData);
									} catch (IndexOutOfBoundsException e) {
										e.printStackTrace();
									} catch (Exception e) {
										e.printStackTrace();
									}
								} else {
									continue;
								}
							} else {
								continue;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Writes a date to the main store without committing; saveDailyData and the import commit
	 * other stores.
	 */
	private static void setDateDate(String key, DateForm date) {
		String strData 	= CalendarUtils.getDataFromDate(date);
		prefMain.setString(key, strData);
	}
	
	
	
	/**
	 * Day key without zero padding, so month 3 day 5 of a year ends in _3_5; export and import
	 * split it on the underscores.
	 */
	public String getDailyKey(int year, int month, int day) {
		return year + "_" + month + "_" + day;
	}

	/**
	 * Stores the password as given and commits.
	 */
	public void savePassword(String pw) {
		prefMain.setString(KEY_PASSWORD, pw);
		prefMain.commit();
	}

	/**
	 * Replaces the memo list with the group's KEY_MEMO records; a null group leaves the list
	 * empty. Opens the group's store if the object has none, which saveRegData needs later.
	 */
	public void loadSubjectRegData(Context context, GroupData gData) {
		m_arrSubjectRegData 	= new ArrayList<RegistData>();
		
		if (gData == null) {
			return;
		}
		
		if (gData.pref == null) {
			gData.pref		=  new BRPreferNC(context, gData.prefID);
		}
		
		String strGroup 		= gData.pref.getString(KEY_MEMO, "");
		
		if (strGroup != null && strGroup.length() > 0) {
			String[] arrData 	= strGroup.split(GUBUN_BIG);
			
			if (arrData != null && arrData.length > 0) {
				for (int i = 0; i < arrData.length; i++) {
					String[] arr = arrData[i].split(GUBUN_SMALL);
					RegistData data;
					if (arr.length > 0) {
						if (arr[0].trim().length() > 0) {
							try {
								// Each memo record carries its own date in field 0, so a null date
								// is passed.
								data = passingRegistData(null, arr);
							
								m_arrSubjectRegData.add(data);
							} catch (IndexOutOfBoundsException e) {
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							continue;
						}
					} else {
						continue;
					}
				}
			}
		}
	}
	
	/**
	 * Gives the record a new ID, appends it and rewrites the whole memo list.
	 */
	public void addSubjectRegData(GroupData data, RegistData regData) {
		regData.registID	= createUniqueID();
		m_arrSubjectRegData.add(regData);
		saveRegData(data);
	}
	
	/**
	 * Each passed record replaces the first memo with the same registID; records without a match
	 * are dropped, and the list is saved once.
	 */
	public void modifySubjectRegData(GroupData data, ArrayList<RegistData> arrData) {
		for (int i = 0; i < arrData.size(); i++) {
			for (int j = 0; j < m_arrSubjectRegData.size(); j++) {
				if (m_arrSubjectRegData.get(j).registID == arrData.get(i).registID) {
					m_arrSubjectRegData.set(j, arrData.get(i));
					break;
				}
			}
		}
		
		saveRegData(data);
	}
	
	public void modifySubjectRegData(GroupData data, RegistData regData) {
		for (int i = 0; i < m_arrSubjectRegData.size(); i++) {
			if (m_arrSubjectRegData.get(i).registID == regData.registID) {
				m_arrSubjectRegData.set(i, regData);
				break;
			}
		}
		
		saveRegData(data);
	}
	
	/**
	 * Removes every memo whose title equals the given one; the loop runs backward so removals do
	 * not shift the indexes still to be checked.
	 */
	public void removeSubjectRegData(GroupData data, String title) {
		for (int i = m_arrSubjectRegData.size() - 1; i >= 0 ; i--) {
			if (m_arrSubjectRegData.get(i).title.equals(title)) {
				m_arrSubjectRegData.remove(i);
			}
		}
		
		saveRegData(data);
	}
	
	/**
	 * Removes only the first memo with a matching registID, then saves.
	 */
	public void removeSubjectRegData(GroupData data, RegistData regData) {
		for (int i = 0; i < m_arrSubjectRegData.size(); i++) {
			if (m_arrSubjectRegData.get(i).registID == regData.registID) {
				m_arrSubjectRegData.remove(i);
				break;
			}
		}
		
		saveRegData(data);
	}
	
	/**
	 * Writes the whole memo list to the given group's store and commits. The group's pref must be
	 * set, as loadGroup and loadSubjectRegData do.
	 */
	public void saveRegData(GroupData data) {
		StringBuffer text = new StringBuffer();
		
		for (int i = 0; i < m_arrSubjectRegData.size(); i++) {
			combineRegData(text, m_arrSubjectRegData.get(i));
			
			if (i < m_arrSubjectRegData.size() - 1) {
				text.append(GUBUN_BIG);
			}
		}
		
		data.pref.setString(KEY_MEMO, text.toString());
		data.pref.commit();
	}
	
	public ArrayList<RegistData> getSubjectRegArray() {
		return m_arrSubjectRegData;
	}
	
	/**
	 * Returns the memos whose title matches exactly, case included.
	 */
	public ArrayList<RegistData> getSubRegForClass(String eventName) {
		ArrayList<RegistData> arrSub = new ArrayList<RegistData>();
		
		for (RegistData data : m_arrSubjectRegData) {
			if (data.title.equals(eventName)) {
				arrSub.add(data);
			}
		}
		
		return arrSub;
	}

	public String getPassword() {
		return prefMain.getString(KEY_PASSWORD);
	}
	
	/**
	 * pw must not be null.
	 */
	public boolean checkPassword(String pw) {
		String checkPW = prefMain.getString(KEY_PASSWORD);
		
		if (pw.equals(checkPW)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Every category, the last one too, is followed by GUBUN_SMALL; split drops the trailing empty
	 * field, so reading it back gives the same list.
	 */
	public void setCateArray(ArrayList<String> arrCate) {
		String text = "";
		
		for (int i = 0; i < arrCate.size(); i++) {
			if (i == arrCate.size() - 1) {
				text	+= arrCate.get(i)	+ GUBUN_SMALL;
			} else {
				text	+= arrCate.get(i)	+ GUBUN_SMALL;
			}
		}

		prefMain.setString(KEY_CATE_ARR, text);
		prefMain.commit();
	}
	
	/**
	 * An empty or BLACK_NULL value installs and saves the nine default categories, so the first
	 * call always returns a non-empty list.
	 */
	public ArrayList<String> getCateArray() {
		String text = prefMain.getString(KEY_CATE_ARR, "");
		ArrayList<String> arrText = new ArrayList<String>();
		
		if (text.length() > 0 && !text.equals(BLACK_NULL)) {
			String[] arr = text.split(GUBUN_SMALL);
			
			arrText 	= BRUtil.getArrayListToString(arr);
		} else {
			String[] arrCate = { TIStr.ID_CATE_LIFE

							   , TIStr.ID_CATE_DATE
							   , TIStr.ID_CATE_FREN

							   , TIStr.ID_CATE_TRAB
							   , TIStr.ID_CATE_FOOD

							   , TIStr.ID_CATE_BIRTH
							   , TIStr.ID_CATE_SHOP
							   , TIStr.ID_CATE_HOBY
							   , TIStr.ID_CATE_ETC };
			
			arrText		= BRUtil.getArrayListToString(arrCate);
							
			setCateArray(arrText);
		}
		
		return arrText;
	}
	
	/**
	 * Copies bytes in 1024-byte chunks; any failure is logged and gives false, leaving a partly
	 * written target. Streams are also closed in the finally block.
	 */
	public boolean copyFile(String oldPath, String newPath) throws IOException {
		int byteread;

		InputStream inStream = null;
		FileOutputStream fs = null;
		try {
			inStream = new FileInputStream(oldPath);
			fs = new FileOutputStream(newPath);

			byte[] buffer = new byte[1024];

			while ((byteread = inStream.read(buffer, 0, 1024)) != -1) {
				fs.write(buffer, 0, byteread);
			}
			fs.close();
			inStream.close();

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fs);
			closeQuietly(inStream);
		}
		
		return false;
	}
	
	/**
	 * Copies a file into a MediaStore entry made for destFolderPath plus filename, so the folder
	 * path must end with a separator. Throws IOException when no entry could be made, and returns
	 * false when no stream opens or the copy fails.
	 */
	public boolean copyFileForKikat(String oldPath, String destFolderPath, String filename) throws IOException {
		Uri wallpaperUri = getURIForCopy(destFolderPath + filename);
		if (wallpaperUri == null) {
			throw new IOException("Internal error.");
		} else {
			// Get the output stream where to write the data.
			OutputStream os = this.contentResolver.openOutputStream(wallpaperUri);
			if (os != null) {
				int byteread;
				InputStream inStream = null;

				try {
					inStream = new FileInputStream(oldPath);

					byte[] buffer = new byte[1024];

					while ((byteread = inStream.read(buffer, 0, 1024)) != -1) {
						os.write(buffer, 0, byteread);
					}
					os.close();
					inStream.close();

					return true;
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					closeQuietly(os);
					closeQuietly(inStream);
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Reads a text file with the default charset and joins its lines without line breaks; a
	 * failure gives an empty string. Export stores line breaks as |n, so backups survive this
	 * join.
	 */
	public static String importFile(String filePath) {
		FileInputStream is = null;
		BufferedReader reader = null;
		try {
			is = new FileInputStream(filePath);
			reader = new BufferedReader(new InputStreamReader(is));
			StringBuffer fileData = new StringBuffer();
			String readData = null;
			
			while ((readData = reader.readLine()) != null) {
				fileData.append(readData);
			}

			return fileData.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(reader);
			closeQuietly(is);
		}
		
		return "";
	}
	
	/**
	 * Writes bytes to filePath through a MediaStore entry; any path containing BLACK_NULL is
	 * refused, so a missing path never becomes a file.
	 */
	public boolean exportFileForKikat(String filePath, String folderPath, byte[] decryptedData) {
		if (filePath.contains(BLACK_NULL)) {
			return false;
		}
		
		File exportDir = new File(folderPath);
		if (!(exportDir.exists())) {
			try {
				// The plain mkdir is the fallback when the MediaStore route does not create the
				// folder; an IOException from it ends the export with false.
				boolean isOK = mkdirForKikat(exportDir);
				if (!isOK) {
					exportDir.mkdir();
				}
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}
		
		// Any existing entry for the same path is deleted before a new one is made, so the file is
		// replaced and not appended to.
		Uri wallpaperUri = getURIForCopy(filePath);
		if (wallpaperUri == null) {
			return false;
		} else {
			// Get the output stream where to write the data.
			OutputStream os = null;
			try {
				os = this.contentResolver.openOutputStream(wallpaperUri);
				os.write(decryptedData);
				os.close();

				return true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeQuietly(os);
			}
		}
		
		return false;
	}
	
	/**
	 * Plain-file version of the export; any folder is made one level deep, and the file is
	 * overwritten.
	 */
	public boolean exportFile(String filePath, String folderPath, byte[] decryptedData) {
		if (filePath.contains(BLACK_NULL)) {
			return false;
		}
		
		if (folderPath != null) {
			File exportDir = new File(folderPath);
			if (!(exportDir.exists())) {
				exportDir.mkdir();
			}
		}
		
		File file = new File(filePath);
		FileOutputStream fout = null;
		try {
			fout = new FileOutputStream(file);
			fout.write(decryptedData);
			fout.close();
			return true;
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			closeQuietly(fout);
		}
		
		return false;
	}
	
	/**
	 * Deletes any image entry whose data path equals this absolute path, then inserts a new one
	 * and returns its Uri, which is null when the insert fails.
	 */
	private Uri getURIForCopy(String filePath) {
		File file = new File(filePath);
		String where = "_data=?";
		String[] selectionArgs = new String[]{file.getAbsolutePath()};

		//We remove any existent file.
		contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, selectionArgs);

		//Create a new value and resolver.
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}
	
	/**
	 * A missing file counts as removed; otherwise the result is that of File.delete.
	 */
	public boolean removeFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return true;
		}
		
		return file.delete();
	}
	
	/**
	 * Removes a file or empty folder through MediaStore: a folder with children gives false at
	 * once, and the result is whether the path is gone afterwards.
	 */
	public boolean removeFileForKikat(String path) throws IOException {
		File file = new File(path);
		if (!file.exists()) {
			return true;
		} else if (file.isDirectory()) {
			String[] children = file.list();
			if (children != null && children.length > 0) {
				return false;
			}
		}
		
		String where = MediaStore.Images.Media.DATA + "=?";
		String[] selectionArgs = new String[]{file.getAbsolutePath()};
		contentResolver.delete(MediaStore.Files.getContentUri("external"), where, selectionArgs);

		// If the file outlived the first delete, it is registered as an image and deleted again
		// through its media row.
		if (file.exists()) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
			contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			contentResolver.delete(MediaStore.Files.getContentUri("external"), where, selectionArgs);
		}
		
		return !file.exists();
	}
	
	/**
	 * Makes a folder by registering its path with MediaStore and then inserting and deleting a
	 * temp.bak image inside it; the result is whether the path exists. An existing path gives true
	 * only when it is a directory.
	 */
	public boolean mkdirForKikat(File file) throws IOException {
		if (file.exists()) {
			return file.isDirectory();
		}
		
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		contentResolver.insert(MediaStore.Files.getContentUri("external"), values);
		
		ContentValues values2 = new ContentValues();
		try {
			values2.put(MediaStore.Images.Media.DATA, file.getAbsolutePath() + "/temp.bak");
			Uri uri2 = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values2);
			contentResolver.delete(uri2, null, null);
		} catch (IllegalStateException e) {
			// If the insert throws IllegalStateException, the temporary file is removed by path.
			removeFileForKikat(file.getAbsolutePath() + "/temp.bak");
		}
		
		return file.exists();
	}
	
	
	public interface OnSearchTaskListener {
		void searching(String filename);
		void find(String filePath);
		void ended(Object result);
	}
	
	/**
	 * Searches external storage on a background task; the listener gets searching and find calls
	 * from that task, then ended with null.
	 */
	public void searhchFile(final OnSearchTaskListener listener) {
		new CustomTask(new CustomTask.OnCustomTaskListener() {
			
			@Override
			public void ended(Object result) {
				listener.ended(result);
			}
			
			@Override
			public Object doing(Object... params) {
				// The listener travels as the task parameter, and the search starts at the
				// external storage root.
				File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
				TIDataCtrl.this.searchOneByOne(dir, (OnSearchTaskListener) params[0]);
				
				return null;
			}
		}).execute(listener);
	}
	
	
	/**
	 * Depth-first walk: each directory is reported through searching before its children are
	 * visited. Folders that cannot be listed are skipped.
	 */
	public void searchOneByOne(File parent, OnSearchTaskListener listener){
		listener.searching(parent.getPath());

		File[] sub = parent.listFiles();
		if (sub != null) {
			for (File file : sub){
				if (file.isDirectory()){
					searchOneByOne (new File(file.getPath()), listener);
				} else if (file.getName().endsWith(".srt") || file.getName().endsWith(".gyv")){
					if (file.getName().indexOf("backup_ti") >= 0) {
						listener.find(file.getAbsolutePath());
					}
				}
			}
		}
	}
	
	/**
	 * Orders months by negating MonthData.checkSame; getAllDataList uses it to sort months
	 * ascending.
	 */
	static class AscMonthCompare implements Comparator<MonthData> {
        @Override
        public int compare(MonthData d1, MonthData d2){

        	int rst = d1.checkSame(d2) * -1;
        	
        	return rst;
        }
    }
	
	/**
	 * Appends every stored day of the month in day order, in the per-day export format.
	 */
	private void exportMonthData(String prefID, int year, int month, StringBuffer text) {
		MonthForm data = CalendarUtils.getMonthData(year, month);
		
		for (int date = 1; date <= data.dateCnt; date++) {
			loadDailyExportData(prefID, year, month, date, text);
		}
	}
	
	/**
	 * Appends one stored day as key>>>data<>< and returns true. An unknown group, a blank string
	 * or an empty first record writes nothing and gives false.
	 */
	public boolean loadDailyExportData(String prefID, int year, int month, int date, StringBuffer text) {
		BRPreferNC pref	= getPFC(prefID);
		if (pref == null) {
			return false;
		}
		
		String key 	= getDailyKey(year, month, date);
		String data 	= pref.getString(key, "");
		String arr[]	= data.split(GUBUN_BIG);
		
		if (data.trim().length() > 0 && arr != null && arr.length > 0) {
			if (arr[0].trim().length() <= 0) {
				return false;
			}
		} else {
			return false;
		}
		text.append(key + GUBUN_KEY + data + GUBUN_EXPORT);
		
		return true;
	}
	
	
	/**
	 * Restores one exported day: the key before GUBUN_KEY gives year, month and day, and the text
	 * after it is parsed. dataStr must contain GUBUN_KEY, or reading arr[1] throws.
	 */
	private void saveDailyImfortData(String prefID, String dataStr, int stateSE) {
		String[] arr = dataStr.split(GUBUN_KEY);
		String[] arr2 = arr[0].split("_");
		String realData = arr[1];
		
		if (arr2 != null && arr2.length > 2) {
			DailyData dailyData = new DailyData(BRUtil.parseInteger(arr2[0]), BRUtil.parseInteger(arr2[1]), BRUtil.parseInteger(arr2[2])); 
			
			// A stateSE of 0 stores the day as the range start; any other value stores it as the
			// end.
			if (stateSE == 0) {
				// Start
				setDateDate(KEY_START_DATE, dailyData);
			} else {
				// End
				setDateDate(KEY_END_DATE, dailyData);
			}
			
			passingDailyData(dailyData, realData);
			// saveDailyData can still widen the range past this day, and it writes the cache and
			// the group store.
			saveDailyData(prefID, dailyData);
		}
	}
	
	
	public void exportBackupData(final String[] errMsg, final OnDataTaskListener listener) {
		exportBackupData(errMsg, false, listener);
	}
	

	/**
	 * Sections are joined by GUBUN_EXPORT in a fixed order: 0 sign with init flag, 1 password
	 * switch, 2 password, 3 unique ID, 4 table ID, 5 profile, 6 start date, 7 end date, 8 to 11
	 * reserved, 12 images, 13 error text, 14 group list, and 15 onward one section per group.
	 * Reordering breaks importBackupDataDetail. The file lands on shared storage, so sections 1 and
	 * 2 always hold FALSE and BLACK_NULL: the lock PIN is never written, and a restore leaves the
	 * lock off.
	 */
	public void exportBackupData(final String[] errMsg, final boolean isImg, final OnDataTaskListener listener) {
		// Builds the whole backup on a background task and hands the file name to the listener
		// when text was built.
		new CustomTask(new CustomTask.OnCustomTaskListener() {
			@Override
			public void ended(Object result) {
				listener.ended(result);
			}
			
			@Override
			public Object doing(Object... params) {
				StringBuffer totalData = new StringBuffer();
				
				// The sign and the init flag share the first section; import strips the sign
				// before reading the flag.
				totalData.append(BACKUP_SIGN + (prefMain.getBoolean(KEY_SET_INIT, false) ? TRUE : FALSE) + GUBUN_EXPORT);
				totalData.append(FALSE + GUBUN_EXPORT);
				
				totalData.append(BLACK_NULL + GUBUN_EXPORT);
				
				totalData.append(prefMain.getInt(KEY_UNIQUE_ID, 1) + GUBUN_EXPORT);
				totalData.append(prefMain.getInt(KEY_UNIQUE_TABLE_ID, TIHeader.TABLE_UNIQUE_ID) + GUBUN_EXPORT);
				
				totalData.append(prefMain.getString(KEY_PROFILE, BLACK_NULL) + GUBUN_EXPORT);
				totalData.append(prefMain.getString(KEY_START_DATE, BLACK_NULL) + GUBUN_EXPORT);
				totalData.append(prefMain.getString(KEY_END_DATE, BLACK_NULL) + GUBUN_EXPORT);
				
				// Resevation #1
				totalData.append(BLACK_NULL + GUBUN_EXPORT);
				// Resevation #2
				totalData.append(BLACK_NULL + GUBUN_EXPORT);
				// Resevation #3
				totalData.append(BLACK_NULL + GUBUN_EXPORT);
				
				// Resevation #4
				totalData.append(BLACK_NULL + GUBUN_EXPORT);
				
				// Images are included only on request; otherwise their section holds BLACK_NULL.
				if (isImg) {
					totalData.append(getImgExportText() + GUBUN_EXPORT);
				} else {
					totalData.append(BLACK_NULL + GUBUN_EXPORT);
				}

				// A supplied error text is prefixed with BLACK_NULL; import ignores this section.
				if (errMsg != null && errMsg.length > 0) {
					totalData.append(BLACK_NULL + errMsg[0] + GUBUN_EXPORT);
				} else {
					totalData.append(BLACK_NULL + GUBUN_EXPORT);
				}

				
				// Group
				totalData.append(prefMain.getString(KEY_GROUP, BLACK_NULL) + GUBUN_EXPORT);
				
				// Group data
				for (int i = 0; i < m_arrGroupData.size(); i++) {
					String dataForExport = m_arrGroupData.get(i).pref.getString(KEY_MEMO);
					dataForExport = TIHeader.isEmpty(dataForExport) ? BLACK_NULL : m_arrGroupData.get(i).prefID + GUBUN_KEY + dataForExport;
					totalData.append(dataForExport + GUBUN_EXPORT);
				}
				
				String text = totalData.toString();
				// Line breaks become |n because importFile joins lines without breaks, and import
				// turns |n back into line breaks.
				text = text.replace("\n", "|n");
				
				
				// The name ends with the local time, down to seconds, and .srt; App.gIsKitkat
				// picks the MediaStore path or plain files.
				String fileName = TIHeader.BACKUPFILE_PATH + getTodayFileString() + ".srt";
				
				if (text.length() > 0) {
					if (App.gIsKitkat) {
						exportFileForKikat(fileName, TIHeader.BACKUPFOLDER_PATH, text.getBytes());
					} else {
						exportFile(fileName, TIHeader.BACKUPFOLDER_PATH, text.getBytes());
					}
					return fileName;
				}
				
				return null;
			}
		}).start();
	}
	
	/**
	 * Joins every file in the diarypic folder as name;<;text;>;, reading each one through
	 * importFile, so line breaks are dropped and the bytes are decoded with the default charset.
	 * No files, or only failures, give BLACK_NULL.
	 */
	public String getImgExportText() {
		StringBuffer sb = new StringBuffer();
		File picDir = null;
		
		picDir =new File(App.getDefURL(App.getMainActivity()) + "/diarypic/");
		File[] files = picDir.listFiles();

		if (files != null && files.length > 0) {
			for (int i = 0; i < files.length; i++) {
				try {
					File file = files[i];
					if (file != null) {
						// A file that fails to read is skipped and the rest are still added.
						sb.append(file.getName() + GUBUN_DETAIL + importFile(files[i].getPath()) + GUBUN_BIG);
					}
				} catch (Exception e) {
				}
			}
		}

		String total = sb.toString();
		
		if (total.length() <= 0) {
			total = BLACK_NULL;
		}
		
		return total;
	}
	
	
	/**
	 * Reads a backup from a path; an empty read ends with TIHeader.ERROR and nothing changes.
	 */
	public void importBackupData(Context context, String file_path, OnDataTaskListener listener) {
		String inFileData = importFile(file_path);

		if (TIHeader.isEmpty(inFileData)) {
			listener.ended(TIHeader.ERROR);
			return;
		}
		
		importBackupDataDetail(context, inFileData, listener);
	}
	
	/**
	 * The stream is read 1024 bytes at a time and decoded at the end with the default charset. A
	 * read failure leaves whatever was read so far.
	 */
	public void importBackupDataUri(Context context, Uri resultUri, OnDataTaskListener listener) {
		String inFileData = "";
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		InputStream is = null;
		try {
			is = App.getMainActivity().getContentResolver().openInputStream(resultUri);
			if (is != null) {
				byte[] buf = new byte[1024];
			    int len = 0;
			    while ((len = is.read(buf)) != -1) {
			         bos.write(buf, 0, len);
			    }
				is.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(is);
		}
		// Bytes are decoded with the default charset; a stream that never opened gives an empty
		// string and the error result.
		inFileData = new String(bos.toByteArray());
		
		if (TIHeader.isEmpty(inFileData)) {
			listener.ended(TIHeader.ERROR);
			return;
		}
		
		importBackupDataDetail(context, inFileData, listener);
	}
	
	
	
	
	/**
	 * Content that is neither a backup nor hex text ends with "_error_" and nothing is cleared.
	 * Otherwise every store and the cached lists are wiped before parsing, so a malformed file
	 * still leaves the app empty. The group list in memory stays empty; only the stores are
	 * restored here.
	 */
	public void importBackupDataDetail(final Context context, final String inFileData, final OnDataTaskListener listener) {
		new CustomTask(new CustomTask.OnCustomTaskListener() {
			
			@Override
			public void ended(Object result) {
				listener.ended(result);
			}
			
			@Override
			public Object doing(Object... params) {
				String txtData;
				// Content starting with the sign is plain text; anything else is read as one
				// base-16 number through hexToString.
				if (inFileData.indexOf(BACKUP_SIGN) == 0) {
					txtData = inFileData.replace("|n", "\n");
				} else {
					try {
						txtData = hexToString(inFileData);
					} catch (NumberFormatException e) {
						e.printStackTrace();
						return TIHeader.ERROR;
					}
				}
				clearAllData(null);
				
				// Sections are used by position, so a value containing GUBUN_EXPORT shifts every
				// later section.
				String backupFileString[] = txtData.split(GUBUN_EXPORT);
			
				if (txtData.trim().length() > 0 && backupFileString != null && backupFileString.length > 0 && backupFileString[0].trim().length() > 0) {
					// The sign is removed, leaving only TRUE or FALSE for the init flag.
					if (backupFileString[0].indexOf(BACKUP_SIGN) >= 0) {
						backupFileString[0] 	= backupFileString[0].replace(BACKUP_SIGN, "");
					}
					for (int i = 0; i < backupFileString.length; i++) {
						switch (i) {
						case 0:
							prefMain.setBoolean(KEY_SET_INIT, backupFileString[i].equals(TRUE));
							break;
						case 1:
							prefMain.setBoolean(KEY_SWIDTH_PW, backupFileString[i].equals(TRUE));
							break;
						case 2:
							prefMain.setString(KEY_PASSWORD, backupFileString[i].equals(BLACK_NULL) ? "" : backupFileString[i]);
							break;
						case 3:
							prefMain.setInt(KEY_UNIQUE_ID, BRUtil.parseInteger(backupFileString[i]));
							break;
						case 4:
							prefMain.setInt(KEY_UNIQUE_TABLE_ID, backupFileString[i].equals(BLACK_NULL) ? TIHeader.TABLE_UNIQUE_ID : BRUtil.parseInteger(backupFileString[i]));
							break;
						case 5:
							prefMain.setString(KEY_PROFILE, backupFileString[i].equals(BLACK_NULL) ? "" : backupFileString[i]);
							break;
						case 6:
							prefMain.setString(KEY_START_DATE, backupFileString[i].equals(BLACK_NULL) ? "" : backupFileString[i]);
							// The in-memory range is reparsed from what was just stored, so it
							// matches the restored text.
							m_startData	= CalendarUtils.getDateFromData(prefMain.getString(KEY_START_DATE, ""));
							break;
						case 7:
							prefMain.setString(KEY_END_DATE, backupFileString[i].equals(BLACK_NULL) ? "" : backupFileString[i]);
							m_endData	= CalendarUtils.getDateFromData(prefMain.getString(KEY_END_DATE, ""));
							break;
							
					    // 예약 1
						case 8:
							break;
						// 예약 2
						case 9:
							break;
						// 예약 3
						case 10:
							break;
						// 이미지 데이터 복원
						case 12:
							importImageFile(backupFileString[i]);
							break;
						// 예약 4
						case 13:
							break;
						// Sections 8 to 11 and 13 are read but not applied.
						case 11:
							break;
						case 14:
							prefMain.setString(KEY_GROUP, backupFileString[i]);
							break;
						default:
							// Each group section is prefID>>>memo, written straight into the named
							// store. BLACK_NULL sections and ones starting with the separator have
							// no name and are skipped.
							if (!TIHeader.isEmpty(backupFileString[i])) {
								// Group Temp data
								int inData = backupFileString[i].indexOf(GUBUN_KEY);
								
								if (inData > 0) {
									String prefName = backupFileString[i].substring(0, inData);
									String memoData	= backupFileString[i].substring(inData + GUBUN_KEY.length());

									// Each store is committed at once; the main store is committed
									// once, after the loop.
									BRPreferNC pref = new BRPreferNC(context, prefName);
									pref.setString(KEY_MEMO, memoData);
									pref.commit();
								}
							}
							
							break;
						}
			        }
					
				}
				
				prefMain.commit();
				
				return null;
			}
		}
		).execute(new Object[]{null});
	}
	
	/**
	 * Restores the images section: each record is name;<;text, written as a file in diarypic.
	 * Records without text, or that fail, are skipped silently.
	 */
	public void importImageFile(String imgData) {
		if (!TIHeader.isEmpty(imgData)) {
			try {
				String[] arr = imgData.split(GUBUN_BIG);

				for (int i = 0; i < arr.length; i++) {
					String detailData = arr[i];

					if (detailData != null) {
						String[] detailArr = detailData.split(GUBUN_DETAIL);

						if (detailArr != null) {
							try {
								if (detailArr.length > 1) {
									String folderPath = App.getDefURL(App.getMainActivity()) + "/diarypic/";
									// The name is resolved against the folder, and the file is
									// written only when its canonical path lies inside it, so a
									// name like ../x is skipped.
									if (isInsideFolder(new File(folderPath), new File(folderPath, detailArr[0]))) {
										// The text is written back with the default charset.
										exportFile(folderPath + detailArr[0], folderPath, detailArr[1].getBytes());
									}
								}
							} catch (Exception e) {
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}
	

	/**
	 * A separator is appended to the base, so a sibling folder whose name merely starts with the
	 * same characters is not counted as inside.
	 */
	private static boolean isInsideFolder(File folder, File file) throws IOException {
		String base = folder.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(base);
	}

	/**
	 * A null stream is ignored, and a failing close is logged and never thrown.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * With a null listener the wipe runs on the calling thread and is done on return; otherwise it
	 * runs as a background task and the listener gets null.
	 */
	public void clearAllData(final OnDataTaskListener listener) {
		if (listener == null) {
			clearData();
		} else {
			new CustomTask(new CustomTask.OnCustomTaskListener() {
				
				@Override
				public void ended(Object result) {
					listener.ended(result);
				}
				
				@Override
				public Object doing(Object... params) {
					clearData();
					
					return null;
				}
			}
			).start();
		}
	}
	
	/**
	 * Empties the main store, every loaded group store and all caches; groups are then unknown
	 * until loadGroup runs again.
	 */
	private void clearData() {
		prefMain.clear();
		
		for (int i = 0; i < m_arrGroupData.size(); i++) {
			try {
				// A group without a store is logged and skipped, so the remaining stores are still
				// cleared.
				m_arrGroupData.get(i).pref.clear();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
		
		m_arrMonthData.clear();
		
		
		m_arrGroupData.clear();

		if (m_arrRepaetData != null) {
			m_arrRepaetData.clear();
		}
	}
	
	/**
	 * Blanks each day key of the month in the group store, without committing and without touching
	 * the cache.
	 */
	private void clearMonthData(String prefID, int year, int month) {
		BRPreferNC pref	= getPFC(prefID);
		if (pref == null) {
			return;
		}
		
		MonthForm data = CalendarUtils.getMonthData(year, month);
		for (int date = 1; date <= data.dateCnt; date++) {
			String key 	= getDailyKey(year, month, date);
			pref.setString(key, "");
		}
	}
	
	/**
	 * Formats the current local time with a leading underscore, second by second, so two exports
	 * within the same second get the same name.
	 */
	public String getTodayFileString() {
		long now					= System.currentTimeMillis();
		Date date					= new Date(now);
		SimpleDateFormat sdfNow		= new SimpleDateFormat("_yyyy_MM_dd_HH_mm_ss");
		
		return sdfNow.format(date);
	}
	
	
	/**
	 * Reads the text's default-charset bytes as one signed number and prints it in base 16.
	 */
	public static String stringToHex(String origin) {
		return new BigInteger(origin.getBytes()).toString(16);
	}
	
	/**
	 * The whole text must be valid base 16, with an optional sign; anything else throws
	 * NumberFormatException, which importBackupDataDetail turns into its error result.
	 */
	public static String hexToString(String hexStr) {
		byte[] bytes = (new BigInteger(hexStr, 16)).toByteArray();
	    return new String(bytes);
	}
}
